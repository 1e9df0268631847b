/*
 * Defines two view and presenter pairs for housing listings: one for adding a listing and one for
 * browsing and viewing listings. Most requests take the shared path of a FactoryInters service
 * from ServiceFactory, one endpoint call, DefaultTransformer, and an RxSubscriber whose onNext
 * forwards the result to one view callback. Image upload is the exception: it goes through
 * OKHttpRequest with a listener instead of the service. Neither presenter declares fields, so
 * every filter or form value must be passed in on each call.
 */
package com.branetra.bigtree.presenter;

import android.app.Activity;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.api.OKHttpRequest;
import com.branetra.bigtree.bean.AreaBean;
import com.branetra.bigtree.bean.BuildBean;
import com.branetra.bigtree.bean.HouseBean;
import com.branetra.bigtree.bean.HouseDetailBean;
import com.branetra.bigtree.bean.HouseOptionBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public interface HouseCollection {

    /**
     * addSuccess carries no data. getArea and uploadImg deliver the area list and the strings
     * returned by the upload.
     */
    interface AddView extends BaseView {
        void addSuccess();

        void getArea(List<AreaBean> list);

        void uploadImg(List<String> list);
    }

    class AddPresenter extends BasePresenter<AddView> {


        /**
         * Builds a new OKHttpRequest from the activity and the view on every call, then uploads
         * the whole file list through one uploadAllImage call. On success the returned strings go
         * to uploadImg.
         */
        public void upLoadImgs(List<File> fileslist, Activity activity) {
            OKHttpRequest request = new OKHttpRequest(activity, mView);


            request.uploadAllImage(fileslist, new OKHttpRequest.OnUpLoadImgListener() {
                @Override
                public void onSuccess(List<String> data) {
                    mView.uploadImg(data);
                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        }

        /**
         * Makes the same getAreaList call as HousePresenter.getArea, but delivers the result to
         * this presenter's view.
         */
        public void getArea() {
            ServiceFactory.createService(FactoryInters.class)
                    .getAreaList()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<AreaBean>>(mView) {
                        @Override
                        public void onNext(List<AreaBean> list) {

                            mView.getArea(list);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }

        /**
         * Copies all thirteen string arguments into the saveSource map under the server's keys.
         * For example, building goes under building_id, buld under areas, url under images and
         * jiage under price. Nothing is validated here, and null arguments are stored as null.
         */
        public void add(String id, String building, String buld, String url,
                        String jiage, String ting, String tang, String wei,
                        String jiazhaomianji, String address,
                        String musuo, String name, String tel) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("building_id", building);
            map.put("areas", buld);
            map.put("images", url);
            map.put("price", jiage);
            map.put("rooms", ting);
            map.put("halls", tang);
            map.put("guards", wei);
            map.put("area", jiazhaomianji);
            map.put("address", address);
            map.put("description", musuo);
            map.put("owner_name", name);
            map.put("owner_phone", tel);
            ServiceFactory.createService(FactoryInters.class)
                    .saveSource(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        // The reply body is not read; each emission simply calls addSuccess.
                        @Override
                        public void onNext(Object obj) {
                            mView.addSuccess();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }

    }


    /**
     * Callbacks for the browsing screen's areas, options, buildings, listing pages and listing
     * detail.
     */
    interface HouseView extends BaseView {
        void getArea(List<AreaBean> list);


        void getList(List<HouseBean> list);

        void getOption(HouseOptionBean houseOptionBean);

        void getBuildingList(List<BuildBean> list);

        void getInfo(HouseDetailBean info);
    }

    /**
     * getBuildList and getList take the area and other filter values as arguments and keep none of
     * them, so the caller passes each chosen value again on every call.
     */
    class HousePresenter extends BasePresenter<HouseView> {

        public void getArea() {
            ServiceFactory.createService(FactoryInters.class)
                    .getAreaList()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<AreaBean>>(mView) {
                        @Override
                        public void onNext(List<AreaBean> list) {

                            mView.getArea(list);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }

        /**
         * Fetches a HouseOptionBean from getSourceOption with no parameters.
         */
        public void getOption() {
            ServiceFactory.createService(FactoryInters.class)
                    .getSourceOption()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<HouseOptionBean>(mView) {
                        @Override
                        public void onNext(HouseOptionBean houseBean) {
                            mView.getOption(houseBean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }

        /**
         * Requests the buildings for one area string; a null area is stored in the map as null.
         */
        public void getBuildList(String area) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("area", area);

            ServiceFactory.createService(FactoryInters.class)
                    .getBuildingList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<BuildBean>>(mView) {
                        @Override
                        public void onNext(List<BuildBean> list) {
                            mView.getBuildingList(list);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }

        /**
         * Combines four string filters with paging at a fixed 10 per page. For example, page 2
         * adds page=2 and pageSize=10 next to area, building_id, rooms and price_range.
         */
        public void getList(String area, String buildingId, String rooms, String price_range, int page) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("area", area);
            map.put("building_id", buildingId);
            map.put("rooms", rooms);
            map.put("price_range", price_range);
            map.put("page", page);
            map.put("pageSize", 10);
            ServiceFactory.createService(FactoryInters.class)
                    .getSourceList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<HouseBean>>(mView) {
                        @Override
                        public void onNext(List<HouseBean> list) {
                            mView.getList(list);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }

        /**
         * Fetches one listing's detail through getSourceInfo, with the id wrapped in a map.
         */
        public void getInfo(String id) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .getSourceInfo(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<HouseDetailBean>(mView) {
                        @Override
                        public void onNext(HouseDetailBean bean) {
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
