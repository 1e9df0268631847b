/*
 * Sends the user's feedback text through the service's feedback call and tells the view once it
 * succeeds. The presenter puts content into a one-field map and subscribes with an RxSubscriber
 * built with the view, and onNext calls setSuccess. The onError override only defers to
 * RxSubscriber's own handling and adds no view callback.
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

public interface SuggestCollection {

    interface SuggestView extends BaseView {
        void setSuccess();
    }

    class SuggestPresenter extends BasePresenter<SuggestView> {
        /**
         * content is sent as given; an empty or null value is not checked here.
         */
        public void suggest(String content) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("content", content);
            ServiceFactory.createService(FactoryInters.class)
                    .feedback(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override public void onNext(Object data) {
                            mView.setSuccess();
                        }
                    });
        }
    }
}
