// Stand-in for the com.loper7 base library (not served): the base screen. onCreate registers with
// AppManager, sets getContentViewId() as the content, binds the Butterknife fields, then runs
// setStatusBar(), initData(), initView() and initListener() in that order.
package com.loper7.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.BackHelper;

import butterknife.ButterKnife;
import com.loper7.base.utils.UIHelper;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * This screen while it is alive; null once it is destroyed.
     */
    protected AppCompatActivity activity;
    protected Context context;
    protected BackHelper backHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        context = this;
        backHelper = new BackHelper(this);
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        setStatusBar();
        initData();
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        activity = null;
        super.onDestroy();
    }

    protected abstract int getContentViewId();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    /**
     * Screens that draw under the status bar override this; by default the theme's bar stays.
     */
    protected void setStatusBar() {
    }

    public void showMessage(String message) {
        UIHelper.makeToast(this, message).show();
    }

    public void showSuccessMessage(String message) {
        UIHelper.makeToast(this, message).show();
    }

    public void showWarningMessage(String message) {
        UIHelper.makeToast(this, message).show();
    }

    public void showErrorMessage(String message) {
        UIHelper.makeToast(this, message).show();
    }
}
