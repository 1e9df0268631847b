/*
 * Loads the current team summary: MyTeamPresenter calls the parameterless myTeam endpoint through
 * a ServiceFactory service, applies DefaultTransformer, and passes the MyTeamBean to
 * MyTeamView.myTeam.
 */
package com.branetra.bigtree.presenter;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.MyTeamBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

public interface MyTeamCollection {

    interface MyTeamView extends BaseView {
        void myTeam(MyTeamBean bean);
    }

    class MyTeamPresenter extends BasePresenter<MyTeamView> {

        public MyTeamPresenter() {
        }

        /**
         * No arguments are sent, so nothing this presenter passes decides which team is returned;
         * the view simply receives whatever bean the call emits.
         */
        public void myTeam() {
            ServiceFactory.createService(FactoryInters.class).myTeam()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MyTeamBean>(mView) {
                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(MyTeamBean bean) {
                            mView.myTeam(bean);
                        }
                    });
        }

    }
}
