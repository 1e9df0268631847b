/*
 * Uploads an authentication form directly with OkHttpUtils rather than the shared service factory,
 * and turns the reply into a LoginBean for the view. The request carries the current session id
 * from LoginManager, the name, the company name, and a portrait file when the icon path points to
 * an existing file. The loading indicator is shown before sending and hidden on both the error and
 * the response path.
 */
package com.branetra.bigtree.presenter;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.bean.LoginBean;
import com.google.gson.Gson;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.basemvp.BaseView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public interface AuthCollection {


    interface AuthView extends BaseView {

        void auth(LoginBean bean);
    }


    class AuthPresenter extends BasePresenter<AuthView> {

        public void auth(String name,String companyName, String icon) {
            mView.showLoading();
            PostFormBuilder builder= OkHttpUtils
                    .post();
            builder.url("https://backend.example/public/member/app/home/auth");
            builder.addParams("sessionid",LoginManager.getInstance().getLogin().getSessionid());
            builder.addParams("name",name);
            builder.addParams("companyName",companyName);
            File file=new File(icon);
            // A path that does not exist just omits the portrait part; the form is still posted.
            if(file.exists()){
                builder.addFile("portrait",file.getName(),file);
            }
            builder.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mView.hideLoading();
                    mView.showErrorMessage(e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    mView.hideLoading();
                    LoginBean loginBean=null;
                    // Only the data member of the JSON reply is parsed; if the reply is not JSON
                    // or has no data member, the JSONException is caught and the view receives
                    // null.
                    try {
                        JSONObject jsonObject=new JSONObject(response);
                        Gson gson=new Gson();
                        loginBean= gson.fromJson(jsonObject.getString("data"),LoginBean.class);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mView.auth(loginBean);

                }

            });
        }
    }

}
