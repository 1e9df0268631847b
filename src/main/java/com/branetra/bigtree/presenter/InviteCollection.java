/*
 * Fetches the invitation content from the invitation endpoint with no parameters and passes the
 * returned string to InviteView.getInfo. The request takes the shared path of a ServiceFactory
 * service, DefaultTransformer and an RxSubscriber that is given the view.
 */
package com.branetra.bigtree.presenter;

import com.branetra.bigtree.api.FactoryInters;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

public interface InviteCollection {
    interface InviteView extends BaseView {
        void getInfo(String str);
    }

    class InvitePresenter extends BasePresenter<InviteView> {

        /**
         * Each call starts a new request, and the string reply is forwarded unchanged.
         */
        public void getInfo() {
            ServiceFactory.createService(FactoryInters.class)
                    .invitation()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<String>(mView) {
                        @Override
                        public void onNext(String bean) {
                            mView.getInfo(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }
    }
}
