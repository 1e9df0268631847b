/*
 * Drives a notice screen through three requests that the view can combine: the category list, one
 * page of notices in a category, and one notice's detail. Each method gets FactoryInters through
 * ServiceFactory and composes DefaultTransformer. In onNext, each method runs the base
 * RxSubscriber handling before binding the result to the view.
 */
package com.branetra.bigtree.presenter;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.LifeInfoNewBean;
import com.branetra.bigtree.bean.LifeNewBean;
import com.branetra.bigtree.bean.TypeBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface LifeCollection {
    interface View extends BaseView {
        void bindNoticeCate(List<TypeBean> list);

        void bindNoticeList(List<LifeNewBean> list);

        void bindNoticeInfo(LifeInfoNewBean bean);
    }

    class Presenter extends BasePresenter<View> {

        /**
         * Takes no parameters; the TypeBean list goes to bindNoticeCate.
         */
        public void getLiftCategory() {
            ServiceFactory.createService(FactoryInters.class)
                    .getLiftCategory()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<TypeBean>>(mView) {
                        @Override
                        public void onNext(List<TypeBean> list) {
                            super.onNext(list);
                            mView.bindNoticeCate(list);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }

        /**
         * Adds categoryId to the same getLifeList map that HomePresenter sends without one. For
         * example, category "5" and page 1 send categoryId=5, page=1, pageSize=10.
         */
        public void getNoticeList(String categoryId, int page) {
            Map<String, Object> map = new HashMap<>();
            map.put("categoryId", categoryId);
            map.put("page", page);
            map.put("pageSize", 10);
            ServiceFactory.createService(FactoryInters.class)
                    .getLifeList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<LifeNewBean>>(mView) {
                        @Override
                        public void onNext(List<LifeNewBean> list) {
                            super.onNext(list);
                            mView.bindNoticeList(list);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }

        /**
         * Passes the id straight to getLifeInfo rather than through a map.
         */
        public void getNoticeInfo(String id) {
            ServiceFactory.createService(FactoryInters.class)
                    .getLifeInfo(id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<LifeInfoNewBean>(mView) {
                        @Override
                        public void onNext(LifeInfoNewBean bean) {
                            super.onNext(bean);

                            mView.bindNoticeInfo(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }


    }
}
