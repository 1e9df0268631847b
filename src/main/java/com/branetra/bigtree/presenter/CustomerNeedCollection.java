/*
 * Backs three screens for customers' stated needs: a filtered list, a single detail and an entry
 * form, each with its own view interface and presenter. ListPresenter and AddPresenter both load
 * the same option data: the NeedConfigBean from config and the area list from getAreaList.
 * AddPresenter also posts the form, and DetailPresenter fetches one record by id. Every request
 * builds a parameter map, calls FactoryInters through ServiceFactory, composes with
 * DefaultTransformer and passes the result to mView in onNext. The presenters share no state, so
 * the config and area requests may run in either order.
 */
package com.branetra.bigtree.presenter;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.AreaBean;
import com.branetra.bigtree.bean.CustomerNeedBean;
import com.branetra.bigtree.bean.CustomerNeedDetailBean;
import com.branetra.bigtree.bean.NeedConfigBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.CommonSubscriber;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;

public interface CustomerNeedCollection {

    /**
     * ListView receives three independent results, each through its own callback, so the list, the
     * config and the areas may arrive in any order.
     */
    interface ListView extends BaseView {
        void getList(List<CustomerNeedBean> list);

        void getConfig(NeedConfigBean config);

        void getArea(List<AreaBean> list);
    }

    class ListPresenter extends BasePresenter<ListView> {

        /**
         * The server keys differ from the parameter names. type is sent as "need", square as
         * "areas", pro as "profession" and area as "area". Callers must pass values in this
         * position order.
         */
        public void getList(String type, String square, String pro, String area) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("need", type);
            map.put("areas", square);
            map.put("profession", pro);
            map.put("area", area);
            // The whole result arrives as one list in a single response. Unlike
            // BuildPresenter.getList, this method takes no page argument.
            ServiceFactory.createService(FactoryInters.class).getAllIntentionCustomer(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<CustomerNeedBean>>(mView) {
                        @Override
                        public void onNext(List<CustomerNeedBean> bean) {
                            mView.getList(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }

        /**
         * Sends an empty map, so the config request carries no parameters. It uses a
         * CommonSubscriber that, unlike the RxSubscribers in this class, is not handed mView.
         */
        public void getConfig() {
            HashMap<String, Object> map = new HashMap<>();
            ServiceFactory.createService(FactoryInters.class).config(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new CommonSubscriber<NeedConfigBean>() {
                        @Override
                        public void onNext(NeedConfigBean bean) {
                            mView.getConfig(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }

        /**
         * Makes the same area request as BuildPresenter.getArea and AddPresenter.getArea, and
         * delivers the result to this screen's getArea callback.
         */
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

    interface DetailView extends BaseView {
        void getInfo(CustomerNeedDetailBean bean);
    }

    class DetailPresenter extends BasePresenter<DetailView> {

        /**
         * Wraps the single id in a map under the key id and hands back one CustomerNeedDetailBean.
         */
        public void getInfo(String id) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class).getIntentionCustomer(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<CustomerNeedDetailBean>(mView) {
                        @Override
                        public void onNext(CustomerNeedDetailBean bean) {
                            mView.getInfo(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * Callbacks for the entry form: config and areas supply the form's option data, and addSuccess
     * fires once the add request succeeds.
     */
    interface AddView extends BaseView {
        void getConfig(NeedConfigBean config);

        void getArea(List<AreaBean> list);

        void addSuccess();
    }

    class AddPresenter extends BasePresenter<AddView> {

        /**
         * Works the same as ListPresenter.getConfig, including the empty map and the
         * CommonSubscriber without mView, but delivers the result to AddView.
         */
        public void getConfig() {
            HashMap<String, Object> map = new HashMap<>();
            ServiceFactory.createService(FactoryInters.class).config(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new CommonSubscriber<NeedConfigBean>() {
                        @Override
                        public void onNext(NeedConfigBean bean) {
                            mView.getConfig(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }

        /**
         * Loads the areas for the form through the same endpoint and subscriber type as
         * ListPresenter.getArea.
         */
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

        /**
         * The key mapping here differs from ListPresenter.getList. This method sends area as areas
         * and priceAreas as area, whereas getList sends square as areas and area as area. name
         * goes out as username, number as telephone and isMe as private, all as strings.
         */
        public void add(String name, String number, String type, String remark, String isMe,
                        String area, String pro, String priceAreas) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("need", type);
            map.put("username", name);
            map.put("telephone", number);
            map.put("remark", remark);
            map.put("private", isMe);
            map.put("areas", area);
            map.put("profession", pro);
            map.put("area", priceAreas);
            // No field is validated before sending. The response body is ignored, and each
            // successful emission triggers addSuccess.
            ServiceFactory.createService(FactoryInters.class).addIntentionCustomer(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object bean) {
                            mView.addSuccess();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }
    }

}
