/*
 * Serves a building list screen: BuildView is the callback contract and BuildPresenter issues the
 * network requests behind it. Each presenter method creates the FactoryInters service through
 * ServiceFactory, composes the response with DefaultTransformer and subscribes an RxSubscriber
 * bound to mView. On success that subscriber's onNext forwards the decoded list to the matching
 * BuildView method. The two requests share no state, so getList and getArea can be called in any
 * order.
 */
package com.branetra.bigtree.presenter;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.AreaBean;
import com.branetra.bigtree.bean.BuildBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;

public interface BuildCollection {

    interface BuildView extends BaseView {
        void getList(List<BuildBean> list);

        void getArea(List<AreaBean> list);
    }

    class BuildPresenter extends BasePresenter<BuildView> {

        /**
         * Sends keywords, area and page in one map and hands the view only the list for that page.
         * The presenter keeps nothing between calls, so earlier pages are not merged here.
         */
        public void getList(String key, int page, String area) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("keywords", key);
            map.put("area", area);
            map.put("page", page);
            ServiceFactory.createService(FactoryInters.class).buildList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<BuildBean>>(mView) {
                        @Override
                        public void onNext(List<BuildBean> bean) {
                            mView.getList(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }

        public void getArea() {
            ServiceFactory.createService(FactoryInters.class).getAreaList()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<AreaBean>>(mView) {
                        @Override
                        public void onNext(List<AreaBean> bean) {
                            mView.getArea(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }
    }
}
