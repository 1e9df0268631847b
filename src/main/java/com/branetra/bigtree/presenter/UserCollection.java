/*
 * Loads the current user's profile and uploads a new portrait image. getInfo fetches a LoginBean
 * through the service interface and passes it to the view. saveHead posts a multipart form with
 * the session id from LoginManager and the image file, then parses the JSON reply itself. Only a
 * status of 1 passes the reply's data string to setHead; any other status, or a reply that fails
 * to parse, shows an error message instead.
 */
package com.branetra.bigtree.presenter;

import android.util.Log;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.LoginBean;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public interface UserCollection {

    interface UserView extends BaseView {
        void getInfo(LoginBean data);

        void setHead(String url);
    }

    class UserPresenter extends BasePresenter<UserView> {

        public void getInfo() {
            ServiceFactory.createService(FactoryInters.class)
                    .getUser()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<LoginBean>(mView) {
                        @Override protected void onError(ApiException e) {
                            super.onError(e);
                        }

                        @Override public void onNext(LoginBean data) {
                            mView.getInfo(data);
                        }
                    });
        }

        /**
         * url is a local file path; if no file exists there, the form is sent with only the
         * session id.
         */
        public void saveHead(String url) {
            mView.showLoading();
            PostFormBuilder builder = OkHttpUtils
                    .post();
            builder.url("https://api.example/public/member/app/user/savePortrait");
            builder.addParams("sessionid", LoginManager.getInstance().getLogin().getSessionid());
            File file = new File(url);
            if (file.exists()) {
                builder.addFile("portrait", file.getName(), file);
            }
            // The loader is hidden first on both paths, so it never stays on after a reply or a
            // failure.
            builder.build().execute(new StringCallback() {
                @Override public void onError(Call call, Exception e, int id) {
                    mView.hideLoading();
                    mView.showErrorMessage(e.toString());
                }

                @Override public void onResponse(String response, int id) {
                    mView.hideLoading();
                    Log.e("ok", response);
                    try {
                        JSONObject object = new JSONObject(response);
                        // On status 1 the data string goes to setHead; otherwise the message field
                        // is shown, and JSON that cannot be parsed shows a fixed prefix plus the
                        // exception text.
                        if (object.getInt("status") == 1) {
                            mView.setHead(object.getString("data"));
                        } else {
                            mView.showErrorMessage(object.getString("message"));
                        }
                    } catch (JSONException e) {
                        mView.showErrorMessage("返回格式异常" + e.toString());
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
