/*
 * Submits a password change: PwdPresenter sends the current password, the new one and its
 * confirmation to updatePass, and once a response is emitted it calls PwdView.setSuccess.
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

public interface PwdCollection {

    interface PwdView extends BaseView {
        void setSuccess();
    }

    class PwdPresenter extends BasePresenter<PwdView> {

        public PwdPresenter() {
        }

        /**
         * All three values are put as given; nothing here compares newPass with surePass or checks
         * for empty input.
         */
        public void updatePass(String loginPass, String newPass, String surePass) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("loginPass", loginPass);
            paramsMap.put("newPass", newPass);
            paramsMap.put("surePass", surePass);
            ServiceFactory.createService(FactoryInters.class).updatePass(paramsMap)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        // The reply body is ignored, and reaching onNext alone is reported as
                        // success.
                        @Override
                        public void onNext(Object o) {
                            mView.setSuccess();
                        }
                    });
        }

    }
}
