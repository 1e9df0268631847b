/*
 * Groups seven view contracts with their presenters for the home screen and its ranking, win,
 * fight, life and star lists. Each presenter asks a FactoryInters service for data and hands the
 * result to its attached view. Every request takes the same path: ServiceFactory.createService
 * builds the service, one endpoint call yields an observable, DefaultTransformer is composed onto
 * it, and the subscriber's onNext passes the parsed result to a single view callback. Methods
 * return nothing, so results reach the caller only through those callbacks. The presenter reads
 * mView both when it subscribes and when a result arrives. Errors go straight to the base
 * subscriber's onError with no local handling.
 */
package com.branetra.bigtree.presenter;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.AchievementBean;
import com.branetra.bigtree.bean.FightBean;
import com.branetra.bigtree.bean.FightInfoBean;
import com.branetra.bigtree.bean.HomeBean;
import com.branetra.bigtree.bean.LifeBean;
import com.branetra.bigtree.bean.LifeInfoBean;
import com.branetra.bigtree.bean.LifeInfoNewBean;
import com.branetra.bigtree.bean.LifeNewBean;
import com.branetra.bigtree.bean.MsgCountBean;
import com.branetra.bigtree.bean.PKTeamInfo;
import com.branetra.bigtree.bean.StarBean;
import com.branetra.bigtree.bean.StarInfoBean;
import com.branetra.bigtree.bean.UpdateBean;
import com.branetra.bigtree.bean.WinBean;
import com.branetra.bigtree.bean.WinProBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.CommonSubscriber;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves only as a namespace for the nested view and presenter pairs and declares no members of
 * its own.
 */
public interface HomeCollection {

    /**
     * Callbacks that HomePresenter drives, one for each kind of reply. getHome receives the result
     * of both managerHome and directorHome.
     */
    interface HomeView extends BaseView {
        void getHome(HomeBean bean);

        void getUpdataInfo(UpdateBean bean);
        void bindNoticeInfo(LifeInfoNewBean bean);
        void getLifeList(List<LifeNewBean> list);

        void getCount(MsgCountBean bean);
    }

    /**
     * Declares no fields, so each method starts one independent request. Repeated calls each
     * deliver their own result to the view.
     */
    class HomePresenter extends BasePresenter<HomeView> {

        /**
         * Fetches the message count through newMsgCount and passes it to the view's getCount.
         * Unlike every other request in this file it uses CommonSubscriber, which is built without
         * the view, so the view is touched only inside onNext.
         */
        public void getCount() {
            ServiceFactory.createService(FactoryInters.class)
                    .newMsgCount()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new CommonSubscriber<MsgCountBean>() {
                        @Override
                        public void onNext(MsgCountBean bean) {
                            mView.getCount(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }
        /**
         * Requests one notice through getLifeInfo, which takes the id directly rather than in a
         * parameter map. onNext runs the base RxSubscriber handling first and then gives the bean
         * to bindNoticeInfo. LifeCollection.Presenter.getNoticeInfo makes the same call for a
         * different view.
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
        /**
         * Requests one page of notices at a fixed page size of 10 and sends no category key, so
         * page 3 sends {page=3, pageSize=10}. The base onNext runs before the list reaches
         * getLifeList.
         */
        public void getNoticeList(int page) {
            Map<String, Object> map = new HashMap<>();
            map.put("page", page);
            map.put("pageSize", 10);
            ServiceFactory.createService(FactoryInters.class)
                    .getLifeList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<LifeNewBean>>(mView) {
                        @Override
                        public void onNext(List<LifeNewBean> list) {
                            super.onNext(list);
                            mView.getLifeList(list);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }

        /**
         * Loads home data from the managerHome endpoint. directorHome below differs only in the
         * endpoint it calls, and both feed getHome, so the view cannot tell which request produced
         * a given bean.
         */
        public void managerHome() {
            ServiceFactory.createService(FactoryInters.class)
                    .managerHome()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<HomeBean>(mView) {
                        @Override
                        public void onNext(HomeBean bean) {
                            mView.getHome(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }

        /**
         * If this and managerHome both run, getHome fires twice, in the order the replies arrive.
         */
        public void directorHome() {
            ServiceFactory.createService(FactoryInters.class)
                    .directorHome()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<HomeBean>(mView) {
                        @Override
                        public void onNext(HomeBean bean) {
                            mView.getHome(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }

        /**
         * Sends no parameters to the updata endpoint and passes the UpdateBean unchanged to
         * getUpdataInfo.
         */
        public void getUpdaInfo(){
            ServiceFactory.createService(FactoryInters.class)
                    .updata()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<UpdateBean>(mView) {
                        @Override
                        public void onNext(UpdateBean bean) {
                            mView.getUpdataInfo(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });
        }

    }

    /**
     * List and detail callbacks that WinTeamPresenter fills.
     */
    interface WinTeamView extends BaseView {
        void getList(List<WinBean> list);

        void getInfo(PKTeamInfo info);
    }

    /**
     * getList and getInfo each build a fresh HashMap per call and send it to the winning and
     * winninginfo endpoints respectively.
     */
    class WinTeamPresenter extends BasePresenter<WinTeamView> {

        /**
         * Boxes type into an Integer and stores pid as given, so type 1 with pid "7" maps to
         * {type=1, pid=7}. A null pid is stored in the map as null.
         */
        public void getList(int type, String pid) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("pid", pid);
            ServiceFactory.createService(FactoryInters.class)
                    .winning(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<WinBean>>(mView) {
                        @Override
                        public void onNext(List<WinBean> list) {
                            mView.getList(list);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }


        /**
         * Looks up one entry by id through winninginfo and forwards the PKTeamInfo to the view's
         * getInfo.
         */
        public void getInfo(String id) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .winninginfo(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PKTeamInfo>(mView) {
                        @Override
                        public void onNext(PKTeamInfo info) {

                            mView.getInfo(info);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }

    }

    /**
     * Single callback that receives each page WinProPresenter loads.
     */
    interface WinProView extends BaseView {
        void getList(List<WinProBean> list);
    }

    class WinProPresenter extends BasePresenter<WinProView> {

        /**
         * Sends only the page number. Unlike getNoticeList, it adds no pageSize key to the
         * winningpro request.
         */
        public void getList(int page) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("page", page);
            ServiceFactory.createService(FactoryInters.class)
                    .winningpro(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<WinProBean>>(mView) {
                        @Override
                        public void onNext(List<WinProBean> list) {
                            mView.getList(list);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }

    }

    /**
     * List and detail callbacks that FightPresenter fills.
     */
    interface FightView extends BaseView {
        void getList(List<FightBean> list);

        void getInfo(FightInfoBean info);
    }

    /**
     * Wraps the weakList and weakInfo endpoints.
     */
    class FightPresenter extends BasePresenter<FightView> {


        /**
         * Pages through weakList with only page in the map.
         */
        public void getList(int page) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("page", page);
            ServiceFactory.createService(FactoryInters.class)
                    .weakList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<FightBean>>(mView) {
                        @Override
                        public void onNext(List<FightBean> list) {
                            mView.getList(list);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }

        /**
         * Fetches one item through weakInfo, with the id wrapped in a map.
         */
        public void getInfo(String id) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .weakInfo(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<FightInfoBean>(mView) {
                        @Override
                        public void onNext(FightInfoBean bean) {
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
     * List and detail callbacks that LifePresenter fills.
     */
    interface LifeView extends BaseView {
        void getList(List<LifeBean> list);

        void getInfo(LifeInfoBean info);
    }

    class LifePresenter extends BasePresenter<LifeView> {


        /**
         * Boxes three integer filters into the map, so (2, 1, 0) sends type=2, page=1, travel=0 to
         * treeLife.
         */
        public void getList(int type, int page, int travel) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("page", page);
            map.put("travel", travel);
            ServiceFactory.createService(FactoryInters.class)
                    .treeLife(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<LifeBean>>(mView) {
                        @Override
                        public void onNext(List<LifeBean> list) {
                            mView.getList(list);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }

        /**
         * Uses the lifeInfo endpoint with the id in a map. This is a different call from
         * getLifeInfo(id), which HomePresenter uses for notices.
         */
        public void getInfo(String id) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .lifeInfo(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<LifeInfoBean>(mView) {
                        @Override
                        public void onNext(LifeInfoBean bean) {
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
     * Receives one page of AchievementBean entries.
     */
    interface RankView extends BaseView {
        void getRankList(List<AchievementBean> list);
    }

    class RankPresenter extends BasePresenter<RankView> {


        /**
         * rankYear and rankMonth are passed as strings without any checking, so the caller must
         * format them. type and page are boxed integers.
         */
        public void getRankList(int type, int page, String rankYear, String rankMonth) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("page", page);
            map.put("rankYear", rankYear);
            map.put("rankMonth", rankMonth);
            ServiceFactory.createService(FactoryInters.class)
                    .achievementList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<AchievementBean>>(mView) {
                        @Override
                        public void onNext(List<AchievementBean> list) {
                            mView.getRankList(list);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }

    }


    /**
     * getStarList receives a single StarBean rather than a list, even though its request is paged.
     */
    interface StarPersonView extends BaseView {
        void getStarList(StarBean bean);

        void getStarInfo(StarInfoBean info);
    }

    class StarPersonPresenter extends BasePresenter<StarPersonView> {


        /**
         * Sends type, page and ranktime to starList, and the whole StarBean reply goes to the view
         * in one call.
         */
        public void getStarList(int type, int page, String ranktime) {
            HashMap<String, Object> map = new HashMap<>();

            map.put("type", type);
            map.put("page", page);
            map.put("ranktime", ranktime);
            ServiceFactory.createService(FactoryInters.class)
                    .starList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<StarBean>(mView) {
                        @Override
                        public void onNext(StarBean bean) {
                            mView.getStarList(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }

        /**
         * Fetches one entry through starInfo, with the id wrapped in a map.
         */
        public void getStarInfo(String id) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .starInfo(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<StarInfoBean>(mView) {
                        @Override
                        public void onNext(StarInfoBean bean) {
                            mView.getStarInfo(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }

    }

}
