/*
 * Holds the view contracts and presenters for the order list screen, the order detail screen, the
 * deal upload and the customer detail commit. Each presenter sends one request per call and
 * reports the outcome through the callbacks of its own view interface. Calls that send only fields
 * use a map with the service interface from ServiceFactory, composed with DefaultTransformer.
 * Calls that send image files build a multipart form with OkHttpUtils instead. They add the
 * session id from LoginManager, parse the JSON reply themselves and treat a status of 1 as
 * success.
 */
package com.branetra.bigtree.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.BuildBean;
import com.branetra.bigtree.bean.OrderBean;
import com.branetra.bigtree.bean.OrderDetailBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.CommonSubscriber;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public interface StayHomeCollection {

    /**
     * Callbacks for the list screen: getList receives one page of orders, and getBuildingList
     * receives buildings whose id can be passed as buildId to the six-argument getList.
     */
    interface StayHomeView extends BaseView {
        void getList(List<OrderBean> data);

        void getBuildingList(List<BuildBean> data);
    }

    /**
     * Detail screen callbacks; delete and setStatus carry no data and only signal that the server
     * accepted the change.
     */
    interface StayOrderDetailView extends BaseView {
        void getInfo(OrderDetailBean data);

        void delete();

        void setStatus();
    }

    /**
     * Called after either deal upload in StaySignPresenter succeeds.
     */
    interface StaySignView extends BaseView {
        void sign();
    }

    interface StayCommitView extends BaseView {
        void commitInfo();
    }

    /**
     * Both getList overloads send their map through the same stayHome call and pass the result to
     * the view's getList; they differ only in the extra buildId and order fields.
     */
    class StayHomePresenter extends BasePresenter<StayHomeView> {
        public void getList(int tabPosition, String stype, int page, String content) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ttype", tabPosition);
            map.put("type", stype);
            map.put("page", page);
            // With keywords the loader is not shown, yet hideLoading still runs on both outcomes;
            // empty or null content leaves the keywords field out, since TextUtils.isEmpty treats
            // null as empty.
            if (!TextUtils.isEmpty(content)) {
                map.put("keywords", content);
            } else {
                mView.showLoading();
            }
            ServiceFactory.createService(FactoryInters.class)
                    .stayHome(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new CommonSubscriber<List<OrderBean>>() {
                        @Override protected void onError(ApiException e) {
                            super.onError(e);
                            mView.hideLoading();
                        }

                        @Override public void onNext(List<OrderBean> data) {
                            mView.getList(data);
                            mView.hideLoading();
                        }
                    });
        }

        public void getList(int type, String status, int page, String content, String buildId, int selectType) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ttype", type);
            map.put("type", status);
            map.put("page", page);
            // buildId is put as given, null included, and selectType goes out as order; otherwise
            // the map matches the four-argument overload.
            map.put("buildId", buildId);
            map.put("order", selectType);
            if (!TextUtils.isEmpty(content)) {
                map.put("keywords", content);
            } else {
                mView.showLoading();
            }
            ServiceFactory.createService(FactoryInters.class)
                    .stayHome(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new CommonSubscriber<List<OrderBean>>() {
                        @Override protected void onError(ApiException e) {
                            super.onError(e);
                            mView.hideLoading();
                        }

                        @Override public void onNext(List<OrderBean> data) {
                            mView.getList(data);
                            mView.hideLoading();
                        }
                    });
        }

        /**
         * Requests the building list without showing a loader; only the error path calls
         * hideLoading, and onNext just forwards the list.
         */
        public void getBuildingList() {
            ServiceFactory.createService(FactoryInters.class)
                    .getMyBuildings()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new CommonSubscriber<List<BuildBean>>() {
                        @Override public void onNext(List<BuildBean> data) {
                            mView.getBuildingList(data);
                        }

                        @Override protected void onError(ApiException e) {
                            super.onError(e);
                            mView.hideLoading();
                        }
                    });
        }
    }

    /**
     * getInfo and delete use an RxSubscriber built with the view, while setStatus uploads a
     * multipart form and shows and hides the loader itself.
     */
    class StayOrderDetailPresenter extends BasePresenter<StayOrderDetailView> {
        /**
         * Loads one order's detail by id through the reportInfo call and hands the bean to the
         * view.
         */
        public void getInfo(String id) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .reportInfo(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrderDetailBean>(mView) {
                        @Override protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override public void onNext(OrderDetailBean data) {
                            mView.getInfo(data);
                        }
                    });
        }

        /**
         * Deletes by id; the reply object is ignored, and only a successful reply triggers the
         * view's delete callback.
         */
        public void delete(String id) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .delete(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override public void onNext(Object o) {
                            mView.delete();
                        }
                    });
        }


        /**
         * Each element of images must be a String file path, because it is cast directly and any
         * other type throws ClassCastException; number is sent as quantity and remark as adviser.
         */
        public void setStatus(String id, String type, List<Object> images, String number, String remark) {
            mView.showLoading();
            PostFormBuilder builder = OkHttpUtils
                    .post();
            builder.url("https://api.example/public/member/app/report/setStatus");
            // The session id is read from LoginManager's current login each time this runs.
            builder.addParams("sessionid", LoginManager.getInstance().getLogin().getSessionid());
            builder.addParams("id", id);
            builder.addParams("type", type);
            builder.addParams("quantity", number);
            builder.addParams("adviser", remark);
            // Field names come from the list index plus one, and missing files are skipped without
            // renumbering, so for paths [a, gone, c] with gone absent only img_1 and img_3 are
            // sent.
            for (int i = 0; i < images.size(); i++) {
                File file = new File((String) images.get(i));
                if (file.exists()) {
                    builder.addFile("img_" + (i + 1), file.getName(), file);
                }
            }
            // Transport failures reach onError with the exception text; a reply that arrives is
            // judged by its status field instead.
            builder.build().execute(new StringCallback() {
                @Override public void onError(Call call, Exception e, int id) {
                    mView.hideLoading();
                    mView.showErrorMessage(e.toString());
                }

                @Override public void onResponse(String response, int id) {
                    mView.hideLoading();
                    Log.e("ok", "response = " + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        // Only status 1 counts as success; any other value shows the server's
                        // message field. A body that is not JSON, or that lacks status or message,
                        // raises JSONException and shows a fixed prefix plus the exception text.
                        if (object.getInt("status") == 1) {
                            mView.setStatus();
                        } else {
                            mView.showErrorMessage(object.getString("message"));
                        }
                    } catch (JSONException e) {
                        mView.showErrorMessage("返回格式异常" + e.toString());
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Two deal uploads that report to the same view callback and post to different endpoints, with
     * nearly the same fields.
     */
    class StaySignPresenter extends BasePresenter<StaySignView> {

        /**
         * price is sent as totleprice. setpoint goes out as commis before basepoint goes out as
         * point, which is the reverse of their order in the parameter list.
         */
        public void sign(List<Object> images, String rid, String name, String phone, String address, String idCard, String time, String area,
                String price,
                String remarks, String salereward, String shoffbase, String clinchUserName, String novice, String basepoint, String setpoint, String shopNumber) {
            mView.showLoading();
            PostFormBuilder builder = OkHttpUtils
                    .post();
            builder.url("https://api.example/public/member/app/report/deal");
            builder.addParams("sessionid", LoginManager.getInstance().getLogin().getSessionid());
            builder.addParams("rid", rid);
            builder.addParams("username", name);
            builder.addParams("telephone", phone);
            builder.addParams("address", address);
            builder.addParams("idcard", idCard);
            builder.addParams("dealtime", time);
            builder.addParams("area", area);
            builder.addParams("totleprice", price);
            builder.addParams("remarks", remarks);
            builder.addParams("achievement", salereward);
            builder.addParams("commissionpoint", shoffbase);
            builder.addParams("membername", clinchUserName);
            builder.addParams("ission", novice);
            builder.addParams("commis", setpoint);
            builder.addParams("point", basepoint);
            builder.addParams("shopnum", shopNumber);
            // Same image rule as setStatus: String paths only, fields numbered by list position,
            // and absent files skipped.
            for (int i = 0; i < images.size(); i++) {
                File file = new File((String) images.get(i));
                if (file.exists()) {
                    builder.addFile("img_" + (i + 1), file.getName(), file);
                }
            }
            builder.build().execute(new StringCallback() {
                @Override public void onError(Call call, Exception e, int id) {
                    mView.hideLoading();
                    mView.showErrorMessage(e.toString());
                }

                @Override public void onResponse(String response, int id) {
                    mView.hideLoading();
                    Log.e("ok", "response = " + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        // Status 1 means the deal was accepted; otherwise the server message is
                        // shown, and a malformed reply shows a fixed prefix with the exception
                        // text.
                        if (object.getInt("status") == 1) {
                            mView.sign();
                        } else {
                            mView.showErrorMessage(object.getString("message"));
                        }
                    } catch (JSONException e) {
                        mView.showErrorMessage("数据格式异常" + e.toString());
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Same form as sign but sent to a different endpoint; price is sent as price rather than
         * totleprice, and deaddate adds a dead_line field.
         */
        public void signHouse(List<Object> images, String rid, String name, String phone, String address, String idCard, String time, String area,
                String price,
                String remarks, String salereward, String shoffbase, String clinchUserName, String novice, String basepoint, String setpoint, String shopNumber, String deaddate) {
            mView.showLoading();
            PostFormBuilder builder = OkHttpUtils
                    .post();
            builder.url("https://api.example/public/member/app/report/dealSource");
            builder.addParams("sessionid", LoginManager.getInstance().getLogin().getSessionid());
            builder.addParams("rid", rid);
            builder.addParams("username", name);
            builder.addParams("telephone", phone);
            builder.addParams("address", address);
            builder.addParams("idcard", idCard);
            builder.addParams("dealtime", time);
            builder.addParams("area", area);
            builder.addParams("price", price);
            builder.addParams("remarks", remarks);
            builder.addParams("achievement", salereward);
            builder.addParams("commissionpoint", shoffbase);
            builder.addParams("membername", clinchUserName);
            builder.addParams("ission", novice);
            builder.addParams("commis", setpoint);
            builder.addParams("point", basepoint);
            builder.addParams("shopnum", shopNumber);
            builder.addParams("dead_line", deaddate);
            for (int i = 0; i < images.size(); i++) {
                File file = new File((String) images.get(i));
                if (file.exists()) {
                    builder.addFile("img_" + (i + 1), file.getName(), file);
                }
            }
            builder.build().execute(new StringCallback() {
                @Override public void onError(Call call, Exception e, int id) {
                    mView.hideLoading();
                    mView.showErrorMessage(e.toString());
                }

                @Override public void onResponse(String response, int id) {
                    mView.hideLoading();
                    Log.e("ok", "response = " + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        // Success reuses the view's sign callback, so the view gets the same
                        // signal from both uploads.
                        if (object.getInt("status") == 1) {
                            mView.sign();
                        } else {
                            mView.showErrorMessage(object.getString("message"));
                        }
                    } catch (JSONException e) {
                        mView.showErrorMessage("数据格式异常" + e.toString());
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Sends only the customer fields, with no images, through the deal service call and calls
     * commitInfo when it succeeds.
     */
    class StayCommitPresenter extends BasePresenter<StayCommitView> {
        public void commit(String rid, String name, String phone, String address, String idCard) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("rid", rid);
            map.put("username", name);
            map.put("telephone", phone);
            map.put("address", address);
            map.put("idcard", idCard);
            ServiceFactory.createService(FactoryInters.class)
                    .deal(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override public void onNext(Object o) {
                            mView.commitInfo();
                        }
                    });
        }

    }

}
