/*
 * Shows the login screen. On start it asks the presenter for config, which delivers the service
 * hotline into mobile. If a login is already stored, it fills both fields and submits them again.
 * A commit tap checks the phone and password before calling presenter.login. The presenter answers
 * through login(LoginBean), which stores the result, closes every open activity and opens the home
 * screen that matches the user's grade.
 */
package com.branetra.bigtree.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.ConfigBean;
import com.branetra.bigtree.bean.LoginBean;
import com.branetra.bigtree.presenter.LoginCollection;
import com.branetra.bigtree.ui.MainActivity;
import com.branetra.bigtree.ui.stay.StayHomeAty;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.HUtil;
import com.ixvirel.basemvp.BaseMvpActivity;

public class LoginAty extends BaseMvpActivity<LoginCollection.LoginView, LoginCollection.LoginPresenter> implements LoginCollection.LoginView {


    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_call)
    TextView tvCall;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Config is requested first so the hotline is ready for the call button; until
        // config(ConfigBean) arrives, mobile stays null.
        presenter.config();

        // Auto-login with the stored credentials. The result comes back through login(LoginBean),
        // the same path as a manual submit.
        if (LoginManager.getInstance().isLogin()) {
            LoginBean bean = LoginManager.getInstance().getLogin();
            edtMobile.setText(bean.getMobile());
            edtPwd.setText(bean.getPwd());
            presenter.login(bean.getMobile(), bean.getPwd());
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.img_close, R.id.tv_call, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_call:
                // mobile is null until config() has run, so a tap before the config reply, or
                // after it fails, only shows a warning.
                if (TextUtils.isEmpty(mobile)) {
                    showWarningMessage("获取平台信息失败");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mobile);
                callIntent.setData(data);
                startActivity(callIntent);
                break;
            case R.id.tv_commit:
                String mobileStr = HUtil.ValueOf(edtMobile);
                String pwd = HUtil.ValueOf(edtPwd);
                // The phone is checked before the password, so only the first empty field is
                // reported.
                if (TextUtils.isEmpty(mobileStr)) {
                    showWarningMessage("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showWarningMessage("请输入密码");
                    return;
                }
                presenter.login(mobileStr, pwd);
                break;
        }
    }

    @Override
    public void login(LoginBean bean) {
        // The login is stored before any activity is finished, so the next screen can read it from
        // LoginManager.
        LoginManager.getInstance().setLogin(bean);

        // Clears the back stack, this screen included, so pressing back on the new home screen
        // does not return to login.
        AppManager.getAppManager().finishAllActivity();
        // Grade 4 goes to StayHomeAty; every other grade goes to MainActivity.
        if (bean.getGrade() == 4) {
            backHelper.forward(StayHomeAty.class);
        } else {
            backHelper.forward(MainActivity.class);
        }
    }

    /**
     * Hotline number taken from the config reply; null until config(ConfigBean) is called.
     */
    String mobile;

    @Override
    public void config(ConfigBean bean) {
        mobile = bean.cserviceHotline;
    }

    @Override
    public LoginCollection.LoginPresenter initPresenter() {
        return new LoginCollection.LoginPresenter();
    }
}
