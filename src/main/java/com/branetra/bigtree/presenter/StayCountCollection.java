/*
 * Groups a stay-count statistic and a member-filtered order list, each with its own view and
 * presenter. StayCountPresenter sends type, ptime, stime and etime to history and passes the
 * StayCountBean to StayCountView.getCount. OtherOrderPresenter adds memberId to the same four
 * filters, calls getOtherOrder and passes a List<OrderBean> to OtherOrderView.getList. Both build
 * their map the same way, so a screen showing the count and the list can pass identical filter
 * values to each.
 */
package com.branetra.bigtree.presenter;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.OrderBean;
import com.branetra.bigtree.bean.StayCountBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;

public interface StayCountCollection {

    interface StayCountView extends BaseView {
        void getCount(StayCountBean bean);
    }

    class StayCountPresenter extends BasePresenter<StayCountView> {

        public StayCountPresenter() {
        }

        /**
         * Every filter is put even when null or empty, so the map always holds all four keys. The
         * reply is a StayCountBean rather than the OrderCountBean used by OrderCollection.
         */
        public void getCount(String type, String ptime, String stime, String etime) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("type", type);
            paramsMap.put("ptime", ptime);
            paramsMap.put("stime", stime);
            paramsMap.put("etime", etime);
            ServiceFactory.createService(FactoryInters.class).history(paramsMap)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<StayCountBean>(mView) {
                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(StayCountBean bean) {
                            mView.getCount(bean);
                        }
                    });
        }

    }

    interface OtherOrderView extends BaseView {
       void getList(List<OrderBean> list);
    }

    class OtherOrderPresenter extends BasePresenter<OtherOrderView> {

        public OtherOrderPresenter() {
        }

        /**
         * memberId, type, ptime and the stime/etime range are always sent, null or empty included,
         * as in the count requests.
         */
        public void getList(String memberId, String type, String ptime, String stime, String etime) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("memberId", memberId);
            paramsMap.put("type", type);
            paramsMap.put("ptime", ptime);
            paramsMap.put("stime", stime);
            paramsMap.put("etime", etime);
            // The reply uses the same OrderBean element type as OrderCollection's list request,
            // and onNext forwards it unchanged.
            ServiceFactory.createService(FactoryInters.class).getOtherOrder(paramsMap)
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
}
