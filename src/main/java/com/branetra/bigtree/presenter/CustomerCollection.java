/*
 * Drives a customer detail screen: CustomerPresenter loads the customer's data, records that the
 * customer was contacted and saves marker text, and it reports back through CustomerView. Each
 * request goes from a parameter map through the FactoryInters service and DefaultTransformer to a
 * subscriber. getInfo uses an RxSubscriber tied to mView and passes the CustomerBean to the view's
 * getInfo. contactCustomer and addMark instead use a CommonSubscriber that is built without the
 * view. Only addMark reports success to the view, through the no-argument addMark callback.
 */
package com.branetra.bigtree.presenter;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.CustomerBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.CommonSubscriber;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.HashMap;

public interface CustomerCollection {

    interface CustomerView extends BaseView {
        void getInfo(CustomerBean bean);

        void addMark();
    }

    class CustomerPresenter extends BasePresenter<CustomerView> {

        /**
         * 获取客户基本信息
         *
         * @param customerId
         * @param memberId
         * @param page
         */
        public void getInfo(String customerId, String memberId, int page) {
            // customerId, memberId and page are sent together, so one call returns the
            // CustomerBean for that customer, member and page.
            HashMap<String, Object> map = new HashMap<>();
            map.put("customerId", customerId);
            map.put("memberId", memberId);
            map.put("page", page);
            ServiceFactory.createService(FactoryInters.class).customerInfo(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<CustomerBean>(mView) {
                        @Override
                        public void onNext(CustomerBean bean) {
                            mView.getInfo(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }

        /**
         * 联系了客户
         *
         * @param customerId
         */
        public void contactCustomer(String customerId) {
            // Sends only customerId, and the value in the response is not used.
            HashMap<String, Object> map = new HashMap<>();
            map.put("customerId", customerId);
            ServiceFactory.createService(FactoryInters.class).contactCustomer(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new CommonSubscriber() {
                        @Override
                        public void onNext(Object o) {

                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }

        /**
         * The text is sent under the key markers, next to customerId. On success the view's
         * addMark callback carries no data, so the saved marker is not echoed back to the screen.
         */
        public void addMark(String content, String customerId) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("customerId", customerId);
            map.put("markers", content);
            ServiceFactory.createService(FactoryInters.class).addCustomerMarker(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new CommonSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            mView.addMark();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }
    }
}
