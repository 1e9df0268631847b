/*
 * Serves a news list screen and a news detail screen with separate presenter/view pairs.
 * NewsListPresenter sends categoryId and page to newsList and hands the whole NewsBean to
 * NewsListView.getList. NewsDetailPresenter sends an id to newsDetail and hands back a single
 * NewsBean.News. The list and the detail therefore share the NewsBean type, with the detail reply
 * being its nested News item.
 */
package com.branetra.bigtree.presenter;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.NewsBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.HashMap;

public interface NewsCollection {

    interface NewsListView extends BaseView {
       void getList(NewsBean newsBean);
    }

    class NewsListPresenter extends BasePresenter<NewsListView> {

        public NewsListPresenter() {
        }

        /**
         * categoryId is put even when null or empty, next to the int page. The listener receives a
         * NewsBean rather than a List, so the view unpacks the items from that bean itself.
         */
        public void getList(String categoryId, int page) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("categoryId", categoryId);
            paramsMap.put("page", page);
            ServiceFactory.createService(FactoryInters.class).newsList(paramsMap)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<NewsBean>(mView) {
                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(NewsBean newsBean) {
                            mView.getList(newsBean);
                        }
                    });
        }

    }

    interface NewsDetailView extends BaseView {
        void getInfo(NewsBean.News bean);

    }

    class NewsDetailPresenter extends BasePresenter<NewsDetailView> {

        public NewsDetailPresenter() {
        }

        /**
         * The reply is decoded as the nested NewsBean.News type, so the detail endpoint must
         * return one item in that shape.
         */
        public void getDetail(String id) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("id", id);
            ServiceFactory.createService(FactoryInters.class).newsDetail(paramsMap)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<NewsBean.News>(mView) {
                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(NewsBean.News bean) {
                            mView.getInfo(bean);
                        }
                    });
        }

    }
}
