/*
 * Gives each MVP screen a presenter bound to it for the activity's lifetime, a shared loading
 * dialog and one place to turn request errors into messages or a forced logout. onCreate builds
 * the presenter through the subclass's initPresenter, attaches the activity as its view and
 * prepares the dialog, and onDestroy detaches the presenter. requestException routes by error
 * code: one code logs out by reflection and opens a login screen, and others show warning or error
 * text.
 */
package com.ixvirel.basemvp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.AppManager;
import com.loper7.base.widget.dialog.SweetAlertDialog;
import com.orhanobut.logger.Logger;
import com.ixvirel.http.exception.ApiException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * V is the view type the presenter talks to; the activity passes itself as V, so a subclass has to
 * implement it.
 */
public abstract class BaseMvpActivity<V, T extends BasePresenter<V>> extends BaseActivity {
    /**
     * 代表一个presenter
     */
    public T presenter;
    public V view;
    public int page = 1;
    public boolean isFirst = true;
    public SweetAlertDialog loadingDialog;
    /**
     * Static, so it is shared by every instance and by BaseMvpFragment; this class only ever sets
     * it to true.
     */
    public static boolean LOGIN_PUSH_OUT;

    /**
     * Hook for subclasses: returning false lets Back close the loading dialog without also going
     * back from the screen.
     */
    protected boolean onDialogBackPressed() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter and dialog are created before super.onCreate, so they already exist when
        // the base class's own creation steps run.
        presenter = initPresenter();
        presenter.attach((V) this);
        loadingDialog = new SweetAlertDialog(this);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first Back event counts, so repeats from a held key are ignored;
                // returning false below leaves the key to the dialog's normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    loadingDialog.cancel();
                    if (onDialogBackPressed()) {
                        backHelper.backward();
                    }
                }
                return false;
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        presenter.dettach(); //当activity被销毁时，解除Presenter与View的关联
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 创建presenter
     */
    public abstract T initPresenter();

    /**
     * True only while the activity reference held by the base class is set.
     */
    public boolean disposeHttp() {
        if (activity != null)
            return true;
        return false;
    }

    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onStop() {
        // Dismissing on stop keeps the dialog from staying up on a screen that is no longer
        // visible.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onStop();
    }

    public void requestException(ApiException ex) {
        int code = ex.code;
        switch (code) {
            // Forced logout: clear the session, open the login screen with type=true, then finish
            // the current activity unless it is the main screen. If either class name cannot be
            // loaded, the exception is only printed and nothing after it runs.
            case 121: {
                try {
                    loginOut();
                    Intent intent = new Intent(AppManager.getAppManager().currentActivity(),
                            Class.forName("com.branetra.bigtree.ui.login.LoginAty"));
                    LOGIN_PUSH_OUT = true;
                    intent.putExtra("type", true);
                    AppManager.getAppManager().currentActivity().startActivity(intent);
                    //结束主页以外的Activity
                    if(!(AppManager.getAppManager().currentActivity().getClass()
                            .equals(Class.forName("com.branetra.bigtree.ui.MainActivity")))){
                        AppManager.getAppManager().finishActivity();
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1003:
            case 1002:
                showWarningMessage(ex.message);
                break;
            case 122:
                break;
            case 1000:
                // Messages of 28 characters or more are dropped rather than shown; a 10-character
                // message is displayed.
                if (ex.message.length() < 28) {
                    showErrorMessage(ex.getMessage());
                }
                break;
            case 1004:
            case 1001:
                showErrorMessage(ex.message);
                break;
            default:
                break;
        }
    }

    /**
     * Calls the static getInstance of the login manager found by name, then calls loginOut on that
     * instance; every reflection failure is printed and swallowed, so callers continue either way.
     */
    private void loginOut() {
        try {
            Class<?> clazz = Class.forName("com.branetra.bigtree.LoginManager");
            Method m = clazz.getDeclaredMethod("getInstance");
            Object invoke = m.invoke(null);
            Method loginOut = clazz.getDeclaredMethod("loginOut");
            loginOut.invoke(invoke);
            Logger.e("loginOutSuccess");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
