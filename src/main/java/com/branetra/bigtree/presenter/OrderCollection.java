/*
 * Backs three order screens, each with its own view interface and presenter. OrderListPresenter
 * pages orders by status through reportList, and OrderDetailPresenter loads one OrderDetailBean by
 * id through reportInfo. OrderCountPresenter fetches OrderCountBean statistics for a type and time
 * window through statistical. Every method builds a HashMap, sends it through a service created by
 * ServiceFactory, applies DefaultTransformer and forwards the decoded reply to the view's single
 * callback. The three presenters share no state.
 */
package com.branetra.bigtree.presenter;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.OrderBean;
import com.branetra.bigtree.bean.OrderCountBean;
import com.branetra.bigtree.bean.OrderDetailBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;

public interface OrderCollection {

    interface OrderListView extends BaseView {
       void getList(List<OrderBean> list);
    }

    class OrderListPresenter extends BasePresenter<OrderListView> {

        public OrderListPresenter() {
        }

        /**
         * status is sent unchanged, null or empty included, next to the int page, and the
         * List<OrderBean> reply goes straight to getList.
         */
        public void getList(String status, int page) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("status", status);
            paramsMap.put("page", page);
            ServiceFactory.createService(FactoryInters.class).reportList(paramsMap)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<OrderBean>>(mView) {
                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(List<OrderBean> list) {
                            mView.getList(list);
                        }
                    });
        }

    }

    interface OrderDetailView extends BaseView {
        void getInfo(OrderDetailBean bean);

    }

    class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

        public OrderDetailPresenter() {
        }

        /**
         * Only the id is sent. The reply type OrderDetailBean differs from the list's OrderBean,
         * so detail and list rows are decoded into separate types.
         */
        public void getInfo(String id) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("id", id);
            ServiceFactory.createService(FactoryInters.class).reportInfo(paramsMap)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrderDetailBean>(mView) {
                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(OrderDetailBean bean) {
                            mView.getInfo(bean);
                        }
                    });
        }

    }

    interface OrderCountView extends BaseView {
        void getCount(OrderCountBean bean);


    }

    class OrderCountPresenter extends BasePresenter<OrderCountView> {

        public OrderCountPresenter() {
        }

        /**
         * Unlike ManagerInfoPresenter, all four filters are put unconditionally. HashMap accepts
         * null values, so getCount("1", null, "", null) builds a map with four keys holding two
         * nulls and one empty string.
         */
        public void getCount(String type, String ptime, String stime, String etime) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("type", type);
            paramsMap.put("ptime", ptime);
            paramsMap.put("stime", stime);
            paramsMap.put("etime", etime);
            ServiceFactory.createService(FactoryInters.class).statistical(paramsMap)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrderCountBean>(mView) {
                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(OrderCountBean bean) {
                            mView.getCount(bean);
                        }
                    });
        }

    }
}
