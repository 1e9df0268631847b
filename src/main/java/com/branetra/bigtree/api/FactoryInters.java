/*
 * Declares the app's Retrofit HTTP API: each method maps to one server path, resolved against the
 * Retrofit instance's base URL, and returns an Rx Observable whose item is an HttpResult carrying
 * the typed payload for that call. Most calls are form-encoded POSTs whose field map the caller
 * builds, some are POSTs with no body parameters, and a few are GETs driven by query parameters.
 * Retrofit's Rx adapter sends a request only when its Observable is subscribed. Three absolute URL
 * constants sit outside Retrofit's path mapping, and OKHttpRequest posts multipart uploads to one
 * of them.
 */
package com.branetra.bigtree.api;

import com.branetra.bigtree.bean.AchievementBean;
import com.branetra.bigtree.bean.AmountBean;
import com.branetra.bigtree.bean.AreaBean;
import com.branetra.bigtree.bean.BankBean;
import com.branetra.bigtree.bean.BuildBean;
import com.branetra.bigtree.bean.BuildingInfoBean;
import com.branetra.bigtree.bean.ConfigBean;
import com.branetra.bigtree.bean.CustomerBean;
import com.branetra.bigtree.bean.CustomerNeedBean;
import com.branetra.bigtree.bean.CustomerNeedDetailBean;
import com.branetra.bigtree.bean.DepartmentBean;
import com.branetra.bigtree.bean.FightBean;
import com.branetra.bigtree.bean.FightInfoBean;
import com.branetra.bigtree.bean.HomeBean;
import com.branetra.bigtree.bean.HouseBean;
import com.branetra.bigtree.bean.HouseDetailBean;
import com.branetra.bigtree.bean.HouseOptionBean;
import com.branetra.bigtree.bean.LablesManagerBean;
import com.branetra.bigtree.bean.LifeBean;
import com.branetra.bigtree.bean.LifeInfoBean;
import com.branetra.bigtree.bean.LifeInfoNewBean;
import com.branetra.bigtree.bean.LifeNewBean;
import com.branetra.bigtree.bean.LoginBean;
import com.branetra.bigtree.bean.ManagerInfoBean;
import com.branetra.bigtree.bean.MemberBean;
import com.branetra.bigtree.bean.MsgBean;
import com.branetra.bigtree.bean.MsgCountBean;
import com.branetra.bigtree.bean.MyBankBean;
import com.branetra.bigtree.bean.MyTeamBean;
import com.branetra.bigtree.bean.NeedConfigBean;
import com.branetra.bigtree.bean.NewsBean;
import com.branetra.bigtree.bean.OrderBean;
import com.branetra.bigtree.bean.OrderCountBean;
import com.branetra.bigtree.bean.OrderDetailBean;
import com.branetra.bigtree.bean.PKTeamInfo;
import com.branetra.bigtree.bean.ProjectBean;
import com.branetra.bigtree.bean.ProjectDetailBean;
import com.branetra.bigtree.bean.RemindBean;
import com.branetra.bigtree.bean.StarBean;
import com.branetra.bigtree.bean.StarInfoBean;
import com.branetra.bigtree.bean.StayCountBean;
import com.branetra.bigtree.bean.TypeBean;
import com.branetra.bigtree.bean.UpdateBean;
import com.branetra.bigtree.bean.WinBean;
import com.branetra.bigtree.bean.WinProBean;
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.ixvirel.bean.HttpResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Interface fields are implicitly public static final, so the three URLs below are shared
 * constants rather than per-instance state.
 */
public interface FactoryInters {

    /**
     * Absolute URLs are used as they stand and are not joined to the Retrofit base URL, so code
     * outside Retrofit can use them directly.
     */
    String privateUrl = "https://api.example/public/member/app/home/privacy_policy";
    String appUpdate = "https://api.example/public/member/app/home/version";
    /**
     * OKHttpRequest.upLoad posts one multipart image to this URL and expects a JSON reply whose
     * data object holds a path.
     */
    String uploadImge = "https://api.example/public/member/app/home/uploadImge";

    @FormUrlEncoded
    @POST("member/app/home/config")
    Observable<HttpResult<NeedConfigBean>> config(@FieldMap Map<String, Object> params);

    //登陆
    @FormUrlEncoded
    @POST("member/app/login/index")
    Observable<HttpResult<LoginBean>> login(@FieldMap Map<String, Object> params);

    //登录成功查-接口
    @FormUrlEncoded
    @POST("member/app/home/auth")
    Observable<HttpResult<LoginBean>> auth(@FieldMap Map<String, Object> params);

    //更新
    @POST("member/app/home/version")
    Observable<HttpResult<UpdateBean>> updata();


    @POST("member/app/user/userCenter")
    Observable<HttpResult<LoginBean>> getUser();

    //历史记录
    @FormUrlEncoded
    @POST("member/app/report/history")
    Observable<HttpResult<StayCountBean>> history(@FieldMap Map<String, Object> params);

    /**
     * The payload is a list of the phone-book widget's ConnecterData, so the result can go to that
     * widget without conversion; directorTeamList returns the same type.
     */
    @FormUrlEncoded
    @POST("member/app/user/customerList")
    Observable<HttpResult<List<ConnecterData>>> customerList(@FieldMap Map<String, Object> params);

    //联系客户
    @FormUrlEncoded
    @POST("member/app/user/contactCustomer")
    Observable<HttpResult<Object>> contactCustomer(@FieldMap Map<String, Object> params);

    //客户详情
    @FormUrlEncoded
    @POST("member/app/user/customerInfo")
    Observable<HttpResult<CustomerBean>> customerInfo(@FieldMap Map<String, Object> params);

    //加入意向客户
    @FormUrlEncoded
    @POST("member/app/customer/addIntentionCustomer")
    Observable<HttpResult<Object>> addIntentionCustomer(@FieldMap Map<String, Object> params);

    /**
     * Returns a single LifeInfoBean for one entry, while treeLife on the neighbouring bigtree path
     * returns the list of LifeBean.
     */
    @FormUrlEncoded
    @POST("member/app/home/bigtreeinfo")
    Observable<HttpResult<LifeInfoBean>> lifeInfo(@FieldMap Map<String, Object> params);

    /**
     * directorHome and managerHome post to different paths but both produce HomeBean, so one home
     * screen model can show either response.
     */
    @POST("member/app/home/director")
    Observable<HttpResult<HomeBean>> directorHome();

    @FormUrlEncoded
    @POST("member/app/user/directorTeamList")
    Observable<HttpResult<List<ConnecterData>>> directorTeamList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/user/managerInfo")
    Observable<HttpResult<ManagerInfoBean>> managerInfo(@FieldMap Map<String, Object> params);

    /**
     * The manager and salesman detail calls both return ManagerInfoBean, and this home call shares
     * HomeBean with directorHome.
     */
    @POST("member/app/home/index")
    Observable<HttpResult<HomeBean>> managerHome();

    @FormUrlEncoded
    @POST("member/app/user/salesmanInfo")
    Observable<HttpResult<ManagerInfoBean>> salesmanInfo(@FieldMap Map<String, Object> params);

    /**
     * Yields the same List<OrderBean> shape as reportList and getOtherOrder, so all three lists
     * can be handled by one item type.
     */
    @FormUrlEncoded
    @POST("member/app/home/resident")
    Observable<HttpResult<List<OrderBean>>> stayHome(@FieldMap Map<String, Object> params);

    /**
     * Creating a report returns an OrderDetailBean, the same type reportInfo returns, so the
     * caller gets back the stored report in detail form.
     */
    @FormUrlEncoded
    @POST("member/app/report/index")
    Observable<HttpResult<OrderDetailBean>> addReport(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/report/reportInfo")
    Observable<HttpResult<OrderDetailBean>> reportInfo(@FieldMap Map<String, Object> params);

    /**
     * msgList, deleteMsg, newMsgCount and msgInfo share the message path prefix; the list and the
     * single-message call both use MsgBean.
     */
    @FormUrlEncoded
    @POST("member/app/message/getList")
    Observable<HttpResult<List<MsgBean>>> msgList(@FieldMap Map<String, Object> params);
    //删除
    @FormUrlEncoded
    @POST("member/app/message/delete")
    Observable<HttpResult<Object>> deleteMsg(@FieldMap Map<String, Object> params);

    /**
     * Takes no parameters, so the server decides whose unread messages to count; the result is a
     * MsgCountBean rather than a bare number.
     */
    @POST("member/app/message/newMsgCount")
    Observable<HttpResult<MsgCountBean>> newMsgCount();

    @FormUrlEncoded
    @POST("member/app/message/getInfo")
    Observable<HttpResult<MsgBean>> msgInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/news/getList")
    Observable<HttpResult<NewsBean>> newsList(@FieldMap Map<String, Object> params);

    /**
     * The list call returns the NewsBean wrapper, while the detail call returns one nested
     * NewsBean.News item.
     */
    @FormUrlEncoded
    @POST("member/app/news/getInfo")
    Observable<HttpResult<NewsBean.News>> newsDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/report/statistical")
    Observable<HttpResult<OrderCountBean>> statistical(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/report/reportList")
    Observable<HttpResult<List<OrderBean>>> reportList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/home/figurespage")
    Observable<HttpResult<StarBean>> starList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/home/weakpage")
    Observable<HttpResult<List<FightBean>>> weakList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/home/figuresinfo")
    Observable<HttpResult<StarInfoBean>> starInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/home/weakinfo")
    Observable<HttpResult<FightInfoBean>> weakInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/user/noticeList")
    Observable<HttpResult<List<RemindBean>>> remindList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/user/noticeDelete")
    Observable<HttpResult<Object>> remindDelete(@FieldMap Map<String, Object> params);

    /**
     * Declared with a raw HttpResult, so the payload type is not checked and callers must cast
     * whatever data they read.
     */
    @FormUrlEncoded
    @POST("member/app/report/checkPhone")
    Observable<HttpResult> checkPhone(@FieldMap Map<String, Object> params);

    /**
     * A GET: Retrofit appends each map entry to the query string using the value's string form,
     * instead of sending a form body.
     */
    @GET("member/app/achievement/getList")
    Observable<HttpResult<List<AchievementBean>>> achievementList(@QueryMap Map<String, Object> params);

    @POST("member/app/user/myTeam")
    Observable<HttpResult<MyTeamBean>> myTeam();

    @FormUrlEncoded
    @POST("member/app/user/addNotice")
    Observable<HttpResult<Object>> addNotice(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/user/updatePass")
    Observable<HttpResult<Object>> updatePass(@FieldMap Map<String, Object> params);

    /**
     * addRecord and followUp both post to user/followUp with a field map, so either method sends
     * the same request.
     */
    @FormUrlEncoded
    @POST("member/app/user/followUp")
    Observable<HttpResult<Object>> addRecord(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/user/followUp")
    Observable<HttpResult<Object>> followUp(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/report/deal")
    Observable<HttpResult<Object>> deal(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/report/delete")
    Observable<HttpResult<Object>> delete(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/report/setStatus")
    Observable<HttpResult<Object>> setStatus(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/user/allocateCustomer")
    Observable<HttpResult<Object>> allocateCustomer(@FieldMap Map<String, Object> params);

    /**
     * allocateCustomer, allocateCustomerAvg and allocateCustomerBatch use three separate paths
     * with the same signature; the map contents must match whichever path is called.
     */
    @FormUrlEncoded
    @POST("member/app/user/allocateCustomerAvg")
    Observable<HttpResult<Object>> allocateCustomerAvg(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/user/allocateCustomerBatch")
    Observable<HttpResult<Object>> allocateCustomerBatch(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/user/feedback")
    Observable<HttpResult<Object>> feedback(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/building/getList")
    Observable<HttpResult<List<BuildBean>>> buildList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/home/bigtree")
    Observable<HttpResult<List<LifeBean>>> treeLife(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/home/winning")
    Observable<HttpResult<List<WinBean>>> winning(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/home/winninginfo")
    Observable<HttpResult<PKTeamInfo>> winninginfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/home/winningpro")
    Observable<HttpResult<List<WinProBean>>> winningpro(@FieldMap Map<String, Object> params);

    /**
     * Takes no parameters and returns the full area list in one response.
     */
    @GET("member/app/area/getList")
    Observable<HttpResult<List<AreaBean>>> getAreaList();

    @GET("member/app/building/getInfo")
    Observable<HttpResult<BuildingInfoBean>> getBuildingInfo(@Query("id") String id);

    @FormUrlEncoded
    @POST("member/app/building/getDocList")
    Observable<HttpResult<List<ProjectBean>>> getDocList(@FieldMap Map<String, Object> params);

    @GET("member/app/building/getDocInfo")
    Observable<HttpResult<ProjectDetailBean>> getDocInfo(@Query("id") String id);

    @GET("member/app/life/getInfo")
    Observable<HttpResult<LifeInfoNewBean>> getLifeInfo(@Query("id") String id);

    @FormUrlEncoded
    @POST("member/app/report/historyMemberReportList")
    Observable<HttpResult<List<OrderBean>>> getOtherOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/user/commissionInfo")
    Observable<HttpResult<AmountBean>> getAmount(@FieldMap Map<String, Object> params);

    /**
     * Posts to applyPutforward; the reply is untyped Object, so callers only learn whether it
     * succeeded from the HttpResult wrapper.
     */
    @FormUrlEncoded
    @POST("member/app/user/applyPutforward")
    Observable<HttpResult<Object>> withDraw(@FieldMap Map<String, Object> params);

    @POST("member/app/user/bankList")
    Observable<HttpResult<List<BankBean>>> getBankList();

    @POST("member/app/user/myBank")
    Observable<HttpResult<List<MyBankBean>>> getMyBankList();

    @FormUrlEncoded
    @POST("member/app/user/saveBank")
    Observable<HttpResult<Object>> saveBank(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/user/deleteBank")
    Observable<HttpResult<Object>> deleteBank(@FieldMap Map<String, Object> params);

    /**
     * The payload is a plain String, not a bean.
     */
    @POST("member/app/user/invitation")
    Observable<HttpResult<String>> invitation();

    @POST("member/app/user/config")
    Observable<HttpResult<ConfigBean>> config();

    @FormUrlEncoded
    @POST("member/app/customer/getAllIntentionCustomer")
    Observable<HttpResult<List<CustomerNeedBean>>> getAllIntentionCustomer(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/customer/getIntentionCustomer")
    Observable<HttpResult<CustomerNeedDetailBean>> getIntentionCustomer(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/building/findBuildings")
    Observable<HttpResult<List<BuildBean>>> getBuildingList(@FieldMap Map<String, Object> params);

    /**
     * House option lists come from a bodiless POST, while saveSource, getSourceList and
     * getSourceInfo take form maps on the same building path prefix.
     */
    @POST("member/app/building/getSourceOption")
    Observable<HttpResult<HouseOptionBean>> getSourceOption();

    @POST("member/app/user/getMyBuildingList")
    Observable<HttpResult<List<BuildBean>>> getMyBuildings();

    @FormUrlEncoded
    @POST("member/app/building/saveSource")
    Observable<HttpResult<Object>> saveSource(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/building/getSourceList")
    Observable<HttpResult<List<HouseBean>>> getSourceList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/building/getSourceInfo")
    Observable<HttpResult<HouseDetailBean>> getSourceInfo(@FieldMap Map<String, Object> params);

    @POST("member/app/user/getAllTags")
    Observable<HttpResult<List<LablesManagerBean>>> getAllTags();

    @FormUrlEncoded
    @POST("member/app/user/saveTags")
    Observable<HttpResult<Object>> saveTags(@FieldMap Map<String, Object> params);

    @POST("member/app/user/groupByDepartment")
    Observable<HttpResult<List<DepartmentBean>>> groupByDepartment();

    /**
     * Declared as ArrayList rather than List, so callers receive the concrete type without
     * casting.
     */
    @FormUrlEncoded
    @POST("member/app/user/getAllMemberByDepartment")
    Observable<HttpResult<ArrayList<MemberBean>>> getAllMemberByDepartment(@FieldMap Map<String, Object> params);

    /**
     * A bodiless GET whose TypeBean list supplies the categories for getLifeList.
     */
    @GET("member/app/life/getCategory")
    Observable<HttpResult<List<TypeBean>>> getLiftCategory();

    @FormUrlEncoded
    @POST("member/app/life/getList")
    Observable<HttpResult<List<LifeNewBean>>> getLifeList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/app/user/addCustomerMarker")
    Observable<HttpResult<Object>> addCustomerMarker(@FieldMap Map<String, Object> params);

    /**
     * Sends a single form field named name; Retrofit leaves out a null value, which would leave
     * the form with no fields.
     */
    @FormUrlEncoded
    @POST("member/app/user/addCustomerTags")
    Observable<HttpResult<Object>> addCustomerTags(@Field("name") String name);

    /**
     * Sends only the id field, so the tag is identified by that value alone.
     */
    @FormUrlEncoded
    @POST("member/app/user/deleteTag")
    Observable<HttpResult<Object>> deleteTag(@Field("id") String id);
}
