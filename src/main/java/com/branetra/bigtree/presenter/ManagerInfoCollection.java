/*
 * Fetches one ManagerInfoBean page for a user from either of two endpoints and hands it to the
 * view. ManagerInfoPresenter builds a parameter map in which uid and page are always set, while
 * type, ptime, stime and etime are added only when non-empty. It sends the map through a service
 * created by ServiceFactory, applies DefaultTransformer and subscribes, and the result lands in
 * ManagerInfoView.getInfo. Both request methods share that one callback, so a view that issues
 * both cannot tell from the call which endpoint answered.
 */
package com.branetra.bigtree.presenter;

import android.text.TextUtils;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.ManagerInfoBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.HashMap;

public   interface ManagerInfoCollection {

    interface ManagerInfoView extends BaseView {
        void getInfo(ManagerInfoBean bean);
    }

    class ManagerInfoPresenter extends BasePresenter<ManagerInfoView> {

        public ManagerInfoPresenter() {
        }

        /**
         * Builds the filter map and posts it to managerInfo. TextUtils.isEmpty treats null and ""
         * alike, so getManagerInfo("5", 2, "", null, "x", "y") sends only uid, page, stime and
         * etime.
         */
        public void getManagerInfo(String uid, int page, String type, String ptime, String stime, String etime) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("uid", uid);
            paramsMap.put("page", page);
            if (!TextUtils.isEmpty(type)) {
                paramsMap.put("type", type);
            }
            if (!TextUtils.isEmpty(ptime)) {
                paramsMap.put("ptime", ptime);
            }
            if (!TextUtils.isEmpty(stime)) {
                paramsMap.put("stime", stime);
            }
            if (!TextUtils.isEmpty(etime)) {
                paramsMap.put("etime", etime);
            }
            // RxSubscriber receives mView at construction, and onNext then calls mView directly,
            // so the view must still be set when the response arrives or that call throws
            // NullPointerException.
            ServiceFactory.createService(FactoryInters.class).managerInfo(paramsMap)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ManagerInfoBean>(mView) {
                        @Override
                        protected void onError(ApiException e) {
                            // Only delegates to RxSubscriber's error handling; the code here calls
                            // no view method on failure, so getInfo is never reached for a failed
                            // request.
                            super.onError(e);
                        }

                        @Override
                        public void onNext(ManagerInfoBean bean) {
                            mView.getInfo(bean);
                        }
                    });
        }

        /**
         * Builds the same map as getManagerInfo but sends it to salesmanInfo instead; the bean
         * goes to the same getInfo callback.
         */
        public void getSaleInfo(String uid, int page, String type, String ptime, String stime, String etime) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("uid", uid);
            paramsMap.put("page", page);
            if (!TextUtils.isEmpty(type)) {
                paramsMap.put("type", type);
            }
            if (!TextUtils.isEmpty(ptime)) {
                paramsMap.put("ptime", ptime);
            }
            if (!TextUtils.isEmpty(stime)) {
                paramsMap.put("stime", stime);
            }
            if (!TextUtils.isEmpty(etime)) {
                paramsMap.put("etime", etime);
            }
            ServiceFactory.createService(FactoryInters.class).salesmanInfo(paramsMap)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ManagerInfoBean>(mView) {
                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(ManagerInfoBean bean) {
                            mView.getInfo(bean);
                        }
                    });
        }
    }
}
