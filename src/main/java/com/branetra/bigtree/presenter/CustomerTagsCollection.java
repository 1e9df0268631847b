/*
 * Manages the customer tag list: CustomerPresenter adds and deletes tags and reloads the full
 * list, which it delivers through bindTags. Only getAllTags calls a view method. addCustomerTags
 * and remove each call getAllTags from their onNext, so after a successful change the screen is
 * rebuilt from a fresh server list rather than patched locally.
 */
package com.branetra.bigtree.presenter;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.LablesManagerBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.List;

public interface CustomerTagsCollection {

    interface CustomerView extends BaseView {
        void bindTags(List<LablesManagerBean> list);
    }

    class CustomerPresenter extends BasePresenter<CustomerView> {

        /**
         * The tag text is passed straight to addCustomerTags, with no map and no empty check. The
         * reload starts only after the add has succeeded, so the fetched list reflects the
         * server's state after the add.
         */
        public void addCustomerTags(String content) {
            ServiceFactory.createService(FactoryInters.class).addCustomerTags(content)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber(mView) {
                        @Override
                        public void onNext(Object o) {
                            getAllTags();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }

        public void getAllTags() {
            ServiceFactory.createService(FactoryInters.class).getAllTags()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<LablesManagerBean>>(mView) {
                        @Override
                        public void onNext(List<LablesManagerBean> bean) {
                            mView.bindTags(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }

        /**
         * Deletes the tag by id and then reloads all tags the same way. If the delete fails, no
         * reload is issued and bindTags is not called.
         */
        public void remove(String id) {
            ServiceFactory.createService(FactoryInters.class).deleteTag(id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber(mView) {
                        @Override
                        public void onNext(Object o) {
                            getAllTags();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }
    }
}
