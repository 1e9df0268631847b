/*
 * Pairs a view contract with a presenter that posts one free-text record against a customer and
 * tells the view when the server accepts it. The presenter builds a two-entry request map, sends
 * it through the addRecord service call, unwraps the reply with DefaultTransformer and calls
 * addSuccess from onNext; failures go only to the inherited RxSubscriber error handling.
 */
package com.branetra.bigtree.presenter;

import com.branetra.bigtree.api.FactoryInters;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.HashMap;

public interface AddRecordCollection {
    interface AddRecordView extends BaseView {

        void addSuccess();
    }


    class AddRecordPresenter extends BasePresenter<AddRecordView> {

        public void addRecord(String customerId,String content){
            HashMap<String,Object> map = new HashMap<>();
            map.put("customerId",customerId);
            map.put("content",content);
            ServiceFactory.createService(FactoryInters.class)
                    .addRecord(map)
                    .compose(new DefaultTransformer<Object>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            // The reply body is ignored; any value that reaches onNext counts as
                            // success.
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
