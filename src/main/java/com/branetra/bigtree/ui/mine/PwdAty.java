/*
 * Changes the user's password. On submit it reads three fields, stops with a warning at the first
 * empty one, and otherwise passes all three values to the presenter. When the presenter reports
 * success through setSuccess, the user is logged out, every activity is finished and the login
 * screen opens.
 */
package com.branetra.bigtree.ui.mine;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.branetra.bigtree.presenter.PwdCollection;
import com.branetra.bigtree.ui.login.LoginAty;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.HUtil;
import com.ixvirel.basemvp.BaseMvpActivity;

public class PwdAty extends BaseMvpActivity<PwdCollection.PwdView, PwdCollection.PwdPresenter> implements PwdCollection.PwdView {

    @BindView(R.id.edt_old)
    EditText edtOld;
    @BindView(R.id.edt_new)
    EditText edtNew;
    @BindView(R.id.edt_confirm)
    EditText edtConfirm;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Checks only for empty input, in the order old, new, confirm. It does not compare new and
     * confirm; all three values are passed on.
     */
    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        String oldPwd = HUtil.ValueOf(edtOld);
        String newPwd = HUtil.ValueOf(edtNew);
        String confirmPwd = HUtil.ValueOf(edtConfirm);
        if (TextUtils.isEmpty(oldPwd)) {
            showWarningMessage("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            showWarningMessage("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            showWarningMessage("请重复密码");
            return;
        }
        presenter.updatePass(oldPwd, newPwd, confirmPwd);
    }

    @Override
    public void setSuccess() {
        showSuccessMessage("修改密码成功,请重新登录");
        // Clears the login before finishing every activity, so the login screen opens with no
        // session.
        LoginManager.getInstance().loginOut();
        AppManager.getAppManager().finishAllActivity();

        backHelper.forward(LoginAty.class);
    }

    @Override
    public PwdCollection.PwdPresenter initPresenter() {
        return new PwdCollection.PwdPresenter();
    }

}
