/*
 * Handles sign-in and config loading. login posts the name and password and returns a LoginBean to
 * the view, and config fetches a ConfigBean with no parameters. Both take the shared path of a
 * ServiceFactory service, DefaultTransformer and an RxSubscriber that is given the view.
 */
package com.branetra.bigtree.presenter;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.ConfigBean;
import com.branetra.bigtree.bean.LoginBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.HashMap;

public interface LoginCollection {
    interface LoginView extends BaseView {
        void login(LoginBean loginBean);

        void config(ConfigBean bean);
    }

    class LoginPresenter extends BasePresenter<LoginView> {

        /**
         * Sends loginName and loginPass exactly as given, with no trimming or empty check.
         */
        public void login(String loginName, String loginPass) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("loginName", loginName);
            map.put("loginPass", loginPass);
            ServiceFactory.createService(FactoryInters.class)
                    .login(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<LoginBean>(mView) {
                        // Before the view sees the bean, the submitted name and password are
                        // copied into it as mobile and pwd, so the view gets them together with
                        // the server's reply. A null bean skips the copy and is still passed to
                        // login.
                        @Override
                        public void onNext(LoginBean loginBean) {
                            if (loginBean != null) {
                                loginBean.setMobile(loginName);
                                loginBean.setPwd(loginPass);
                            }

                            mView.login(loginBean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }

        /**
         * Takes no parameters and forwards the ConfigBean to the view's config.
         */
        public void config() {
            ServiceFactory.createService(FactoryInters.class)
                    .config()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ConfigBean>(mView) {
                        @Override
                        public void onNext(ConfigBean bean) {

                            mView.config(bean);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                        }
                    });

        }
    }
}
