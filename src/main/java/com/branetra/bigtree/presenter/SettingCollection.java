/*
 * Loads settings data for one screen through a single presenter making two independent requests.
 * SettingPresenter.config fetches a ConfigBean and SettingPresenter.getUpdaInfo fetches an
 * UpdateBean, each with no parameters, through a ServiceFactory service wrapped by
 * DefaultTransformer. Both replies go to the same SettingView, to config and getUpdataInfo
 * respectively. Neither request depends on the other's result.
 */
package com.branetra.bigtree.presenter;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.ConfigBean;
import com.branetra.bigtree.bean.UpdateBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

public interface SettingCollection {

    interface SettingView extends BaseView {
        void config(ConfigBean bean);
        void getUpdataInfo(UpdateBean updateBean);
    }

    class SettingPresenter extends BasePresenter<SettingView> {

        public SettingPresenter() {
        }

        public void config() {
            ServiceFactory.createService(FactoryInters.class).config()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ConfigBean>(mView) {
                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(ConfigBean bean) {
                            mView.config(bean);
                        }
                    });
        }

        /**
         * Calls the updata endpoint. The presenter method is spelled getUpdaInfo while the view
         * callback is getUpdataInfo, so search for both spellings when tracing this flow.
         */
        public void getUpdaInfo() {
            ServiceFactory.createService(FactoryInters.class).updata()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<UpdateBean>(mView) {
                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(UpdateBean bean) {
                            mView.getUpdataInfo(bean);
                        }
                    });
        }


    }
}
