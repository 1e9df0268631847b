/*
 * Pairs two view contracts with presenters for a building's detail screens. InfoPresenter loads
 * one building's information by map id, and ProjectPresenter pages through that building's
 * documents and loads one document's detail. Every method creates the FactoryInters service,
 * composes the response with DefaultTransformer and subscribes an RxSubscriber bound to mView.
 * That subscriber's onNext hands the decoded bean or list to the view. No presenter keeps state
 * between calls, so the requests are independent of each other.
 */
package com.branetra.bigtree.presenter;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.BuildingInfoBean;
import com.branetra.bigtree.bean.ProjectBean;
import com.branetra.bigtree.bean.ProjectDetailBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;

public interface BuildingCollection {

    interface InfoView extends BaseView {
        void getInfo(BuildingInfoBean buildingInfo);
    }

    class InfoPresenter extends BasePresenter<InfoView> {

        public void getInfo(String mapId) {
            ServiceFactory.createService(FactoryInters.class).getBuildingInfo(mapId)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<BuildingInfoBean>(mView) {
                        @Override
                        public void onNext(BuildingInfoBean bean) {
                            // Unlike the list callbacks, this one runs the superclass onNext
                            // before the view is given the bean, so whatever RxSubscriber does on
                            // success happens first.
                            super.onNext(bean);
                            mView.getInfo(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }
    }

    interface ProjectView extends BaseView {
        void getList(List<ProjectBean> list);

        void getInfo(ProjectDetailBean bean);
    }

    class ProjectPresenter extends BasePresenter<ProjectView> {

        /**
         * Sends page as an int and buildId under the snake_case key building_id. The view receives
         * just that page's ProjectBean list, with nothing accumulated across pages.
         */
        public void getList(int page, String buildId) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("page", page);
            map.put("building_id", buildId);
            ServiceFactory.createService(FactoryInters.class).getDocList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<ProjectBean>>(mView) {
                        @Override
                        public void onNext(List<ProjectBean> bean) {
                            mView.getList(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }

        /**
         * Requests one document's detail by its id. As in InfoPresenter, super.onNext runs before
         * the view gets the ProjectDetailBean.
         */
        public void getInfo(String docId) {
            ServiceFactory.createService(FactoryInters.class).getDocInfo(docId)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ProjectDetailBean>(mView) {
                        @Override
                        public void onNext(ProjectDetailBean bean) {
                            super.onNext(bean);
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
