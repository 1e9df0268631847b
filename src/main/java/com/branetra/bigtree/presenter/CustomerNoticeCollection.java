/*
 * Supports creating reminders and follow-up records for a customer, uploading follow-up photos,
 * and listing or deleting reminders. Presenter checks its input before sending: in add a missing
 * date or remark, and in followUp a missing remark or location, stops the request and shows a
 * prompt through mView.showMessage instead. Photos are uploaded through OKHttpRequest rather than
 * ServiceFactory, and the resulting list reaches the view via uploadImg. followUp takes its images
 * as one string rather than that list. ListPresenter fetches reminders by customer id and deletes
 * one by id, telling the view through a delete callback that carries no data.
 */
package com.branetra.bigtree.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.api.OKHttpRequest;
import com.branetra.bigtree.bean.RemindBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CustomerNoticeCollection {

    interface View extends BaseView {
        void addSuccess();

        void uploadImg(List<String> list);
    }

    class Presenter extends BasePresenter<View> {

        /**
         * The checks run in order, date before remark, so when both are missing only the date
         * prompt appears. The date is formatted with the default time zone to minute precision as
         * yyyy-MM-dd HH:mm, on a 24-hour clock with seconds dropped.
         */
        public void add(String customerId, Date date, String remark) {
            if (date == null) {
                mView.showMessage("请选择提醒时间");
                return;
            }
            if (TextUtils.isEmpty(remark)) {
                mView.showMessage("请输入备注");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            // This endpoint uses the snake_case key customer_id, while followUp sends customerId.
            map.put("customer_id", customerId);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            map.put("notice_time", simpleDateFormat.format(date));
            map.put("content", remark);
            ServiceFactory.createService(FactoryInters.class).addNotice(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber(mView) {
                        @Override
                        public void onNext(Object o) {
                            mView.addSuccess();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }

        /**
         * Requires non-empty content and a non-null location. Latitude and longitude are sent as
         * numbers, and address is read from the location's Address object. img is sent as given,
         * with no check.
         */
        public void followUp(String id, String content, BDLocation location, String img) {
            if (TextUtils.isEmpty(content)) {
                mView.showMessage("请输入备注");
                return;
            }
            if (location == null) {
                mView.showMessage("未获取到当前位置信息");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("customerId", id);
            map.put("content", content);
            map.put("lat", location.getLatitude());
            map.put("lng", location.getLongitude());
            map.put("address", location.getAddress().address);
            map.put("images", img);
            ServiceFactory.createService(FactoryInters.class).followUp(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber(mView) {
                        @Override
                        public void onNext(Object o) {
                            mView.addSuccess();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }

        /**
         * A new OKHttpRequest is built on each call from the activity and the view. The whole
         * files list goes to uploadAllImage in one call, and on success the view gets a single
         * callback with the resulting list.
         */
        public void upLoadImgs(final List<File> files, Activity activity) {
            new OKHttpRequest(activity, mView).uploadAllImage(files, new OKHttpRequest.OnUpLoadImgListener() {
                @Override
                public void onSuccess(List<String> list) {
                    mView.uploadImg(list);
                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        }
    }

    interface ListView extends BaseView {
        void getList(List<RemindBean> list);

        void delete();
    }

    class ListPresenter extends BasePresenter<ListView> {

        /**
         * Fetches the reminders for one customer under the key customer_id, all in one list with
         * no paging.
         */
        public void getList(String customerId) {
            Map<String, Object> map = new HashMap<>();
            map.put("customer_id", customerId);
            ServiceFactory.createService(FactoryInters.class).remindList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<RemindBean>>(mView) {
                        @Override
                        public void onNext(List<RemindBean> bean) {
                            mView.getList(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }

        /**
         * Deletes one reminder by id. The view's delete callback receives no id back.
         */
        public void delete(String id) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class).remindDelete(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber(mView) {
                        @Override
                        public void onNext(Object o) {
                            mView.delete();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }
    }
}
