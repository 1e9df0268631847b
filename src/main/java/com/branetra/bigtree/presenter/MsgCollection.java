/*
 * Drives a message screen and a new-message counter through two presenter/view pairs. MsgPresenter
 * pages the message list by page and type, loads one message by id and deletes one by id. Each of
 * these calls builds a small HashMap, sends it through a ServiceFactory service with
 * DefaultTransformer, and passes the response to the matching MsgView method. CountPresenter calls
 * newMsgCount with no parameters and reports a MsgCountBean to CountView. The presenters share no
 * state beyond the view each holds through BasePresenter.
 */
package com.branetra.bigtree.presenter;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.MsgBean;
import com.branetra.bigtree.bean.MsgCountBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.CommonSubscriber;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;

public interface MsgCollection {

    interface MsgView extends BaseView {
        void getList(List<MsgBean> list);
        void getInfo(MsgBean bean);
        void deleteMsg();
    }

    class MsgPresenter extends BasePresenter<MsgView> {

        public MsgPresenter() {
        }

        /**
         * Both page and type are always sent as ints, and the decoded List<MsgBean> is passed to
         * MsgView.getList unchanged.
         */
        public void getList(int page, int type) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("page", page);
            paramsMap.put("type", type);
            ServiceFactory.createService(FactoryInters.class).msgList(paramsMap)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<MsgBean>>(mView) {
                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(List<MsgBean> list) {
                            mView.getList(list);

                        }
                    });
        }

        /**
         * Sends only the id; the single MsgBean reply goes to getInfo on the same view that
         * receives the list.
         */
        public void getDetail(String id) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("id", id);
            ServiceFactory.createService(FactoryInters.class).msgInfo(paramsMap)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MsgBean>(mView) {
                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(MsgBean bean) {
                            mView.getInfo(bean);
                        }
                    });
        }

        /**
         * The delete response body is ignored, and deleteMsg() on the view only signals that
         * onNext fired. It carries no id, so the view must remember which message it asked to
         * remove.
         */
        public void deleteMsg(String id) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("id", id);
            ServiceFactory.createService(FactoryInters.class).deleteMsg(paramsMap)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Object o) {
                            mView.deleteMsg();
                        }
                    });
        }
    }



    interface CountView extends BaseView {
        void getCount(MsgCountBean bean);
    }

    class CountPresenter extends BasePresenter<CountView> {

        public CountPresenter() {
        }

        /**
         * Uses CommonSubscriber, which, unlike the RxSubscriber used everywhere else here, is
         * built without mView. onNext still reads mView, so a view that is not set when the
         * response arrives causes a NullPointerException.
         */
        public void getCount() {
            ServiceFactory.createService(FactoryInters.class).newMsgCount()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new CommonSubscriber<MsgCountBean>() {
                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(MsgCountBean bean) {
                            mView.getCount(bean);
                        }
                    });
        }
    }


}
