/*
 * Holds the app's single login state. It is a LoginBean restored from shared preferences under
 * Constants.LOGIN_CONFIG when the instance is first built, and its session id is handed to
 * ParamsInterceptor so later requests carry it. setLogin, syncLoginInfo and saveLogin write the
 * bean back to storage. loginOut drops it from memory and storage, calls JPushTool's clearJpush
 * and blanks the interceptor session. The instance is created on the first getInstance call and
 * reads App.getInstance(), so App must be set up before then.
 */
package com.branetra.bigtree;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.branetra.bigtree.bean.LoginBean;
import com.branetra.bigtree.bean.UserInfoBean;
import com.branetra.bigtree.ui.login.LoginAty;
import com.branetra.bigtree.utils.jpush.JPushTool;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.ixvirel.interceptor.ParamsInterceptor;

import java.util.HashSet;

/**
 * 登录管理类
 */
public class LoginManager {

    private Context context;
    /**
     * Kept in memory only. syncLoginInfo stores this field but saves loginBean, so after a restart
     * it stays null until synced again.
     */
    private UserInfoBean userInfoBean;
    private LoginBean loginBean;

    /**
     * Created lazily by getInstance. The synchronized method keeps two threads from each building
     * an instance.
     */
    private static LoginManager loginManager;

    /**
     * 只创建一个实例
     *
     * @return LoginManager
     */
    public static synchronized LoginManager getInstance() {
        if (loginManager == null) {
            loginManager = new LoginManager();
        }
        return loginManager;
    }

    private LoginManager() {
        this.context = App.getInstance().getApplicationContext();
        // If no bean is read, or its session id is empty, the interceptor is left as it was.
        loginBean = (LoginBean) SharedPreferencesUtils.readObject(context, Constants.LOGIN_CONFIG);
        if (loginBean != null && !TextUtils.isEmpty(loginBean.getSessionid()))
            ParamsInterceptor.setSessionid(loginBean.getSessionid());
    }

    /**
     * 判断是否登录
     */
    public boolean isLogin() {
        // True only when a bean exists and its session id is non-empty.
        return loginBean != null && !TextUtils.isEmpty(loginBean.getSessionid());
    }

    /**
     * Needs a current activity. The login screen is launched from it before finishAllActivity
     * closes the stack, so there is still a context to start from.
     */
    public void loginOutToLoginActivity() {
        loginOut();
        AppManager.getAppManager().currentActivity()
                .startActivity(new Intent(AppManager.getAppManager().currentActivity(), LoginAty.class));
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * 退出登录
     */
    public void loginOut() {
        loginBean = null;
        JPushTool.getInstance(context).clearJpush();
        SharedPreferencesUtils.clearData(context, Constants.LOGIN_CONFIG);
        // Resets the session with an empty string rather than null.
        ParamsInterceptor.setSessionid("");
    }

    /**
     * 同步用户信息
     */
    public void syncLoginInfo(UserInfoBean userInfoBean) {
        // Persists the current loginBean, not the UserInfoBean passed in.
        this.userInfoBean = userInfoBean;
        SharedPreferencesUtils.saveObject(context, Constants.LOGIN_CONFIG, loginBean);
    }

    /**
     * 保存登录信息
     */
    public void setLogin(LoginBean loginBean) {
        // Keeps the previous mobile and password so they survive. For example, if the old bean has
        // a mobile and the new bean's mobile is empty, both are copied over. With no previous bean
        // they become empty strings. The argument must not be null, because getMobile is called on
        // it before any check.
        String m = "", p = "";
        if (this.loginBean != null) {
            m = this.loginBean.getMobile();
            p = this.loginBean.getPwd();
        }
        this.loginBean = loginBean;
        if (TextUtils.isEmpty(this.loginBean.getMobile())) {
            this.loginBean.setMobile(m);
            this.loginBean.setPwd(p);
        }

        if (loginBean != null && !TextUtils.isEmpty(loginBean.getSessionid()))
            ParamsInterceptor.setSessionid(loginBean.getSessionid());
        SharedPreferencesUtils.saveObject(context, Constants.LOGIN_CONFIG, loginBean);
        // Registers the push alias from the bean's unique code, with an empty tag set.
        JPushTool.getInstance(context).setAlias(loginBean.getUniqueCode(), new HashSet<String>());
    }

    /**
     * Persists the current bean as it is, for example after its fields were changed through
     * getLogin.
     */
    public void saveLogin() {
        SharedPreferencesUtils.saveObject(context, Constants.LOGIN_CONFIG, loginBean);
    }

    public LoginBean getLogin() {
        return loginBean;
    }

    public UserInfoBean getUserInfo() {
        return userInfoBean;
    }
}
