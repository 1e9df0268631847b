/*
 * Backs a form that registers a client report: the presenter loads the area list and a
 * configuration object for the form's choices, checks a name and phone pair against the server,
 * and submits either of two report shapes. Each public method starts its own independent request,
 * so the view may receive getArea, getConfig, check and addSuccess in any order. Every call goes
 * through the FactoryInters service, and successful results reach the view only through the
 * methods declared here.
 */
package com.branetra.bigtree.presenter;

import android.text.TextUtils;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.AreaBean;
import com.branetra.bigtree.bean.NeedConfigBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.bean.HttpResult;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.CommonSubscriber;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;
import com.ixvirel.transformer.SchedulerTransformer;

import java.util.HashMap;
import java.util.List;

public interface AddRemarkCollection {
    /**
     * Callbacks the presenter invokes from onNext; check also receives the name and phone that
     * were sent, so the view can act on them without keeping its own copy.
     */
    interface AddRemarkView extends BaseView {

        void getArea(List<AreaBean> areaBeans);

        void getConfig(NeedConfigBean bean);

        void check(HttpResult result, String name, String telephone);

        void addSuccess();
    }


    class AddRemarkPresenter extends BasePresenter<AddRemarkView> {

        /**
         * Fetches the area list with no parameters and hands the unwrapped List<AreaBean> straight
         * to the view.
         */
        public void getArea() {
            ServiceFactory.createService(FactoryInters.class)
                    .getAreaList()
                    .compose(new DefaultTransformer<List<AreaBean>>())
                    .subscribe(new RxSubscriber<List<AreaBean>>(mView) {
                        @Override
                        public void onNext(List<AreaBean> areaBeans) {
                            mView.getArea(areaBeans);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Sends an empty parameter map to the config call and passes the unwrapped NeedConfigBean
         * to getConfig; it uses CommonSubscriber, which unlike the other calls here is built
         * without the view.
         */
        public void getConfig() {
            HashMap<String, Object> map = new HashMap<>();
            ServiceFactory.createService(FactoryInters.class)
                    .config(map)
                    .compose(new DefaultTransformer<NeedConfigBean>())
                    .subscribe(new CommonSubscriber<NeedConfigBean>() {
                        @Override
                        public void onNext(NeedConfigBean needConfigBean) {
                            mView.getConfig(needConfigBean);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Every field except customerId goes into the map as given, null or empty values included,
         * while customerId is left out when TextUtils.isEmpty reports it null or zero-length.
         */
        public void addReport(String customerId,String username, String telephone, String buildingId,
                              String huxingId, String residentId, String seeTime, String remarks
        ) {
            HashMap<String, Object> map = new HashMap<>();
            if (!TextUtils.isEmpty(customerId)) {
                map.put("customerId", customerId);
            }
            map.put("username", username);
            map.put("telephone", telephone);
            map.put("buildingId", buildingId);
            map.put("huxingId", huxingId);
            map.put("residentId", residentId);
            map.put("seeTime", seeTime);
            map.put("remarks", remarks);
            ServiceFactory.createService(FactoryInters.class)
                    .addReport(map)
                    .compose(new DefaultTransformer<Object>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            mView.addSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Unlike the other calls here it composes SchedulerTransformer typed on HttpResult, so
         * onNext receives the whole HttpResult rather than an unwrapped payload.
         */
        public void checkPhone(String username, String telephone) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("username", username);
            map.put("telephone", telephone);
            ServiceFactory.createService(FactoryInters.class)
                    .checkPhone(map)
                    .compose(new SchedulerTransformer<HttpResult>())
                    .subscribe(new RxSubscriber<HttpResult>(mView) {
                        @Override
                        public void onNext(HttpResult o) {
                            mView.check(o, username, telephone);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Submits a fuller report through the same addReport service call as addReport, carrying
         * sourceId instead of huxingId plus need, areas, profession and area; success reaches the
         * same addSuccess callback, so the view cannot tell which of the two methods completed.
         */
        public void addHouseReport(String customerId,String username, String telephone, String buildingId, String sourceId, String residentId, String seeTime,
                                   String remarks, String need, String areas, String profession, String area) {
            HashMap<String, Object> map = new HashMap<>();
            // Same rule as in addReport: an empty customerId is omitted, not sent.
            if (!TextUtils.isEmpty(customerId)) {
                map.put("customerId", customerId);
            }
            map.put("username", username);
            map.put("telephone", telephone);
            map.put("buildingId", buildingId);
            map.put("sourceId", sourceId);
            map.put("residentId", residentId);
            map.put("seeTime", seeTime);
            map.put("remarks", remarks);
            map.put("need", need);
            map.put("areas", areas);
            map.put("profession", profession);
            map.put("area", area);
            ServiceFactory.createService(FactoryInters.class)
                    .addReport(map)
                    .compose(new DefaultTransformer<Object>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            mView.addSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }
}
