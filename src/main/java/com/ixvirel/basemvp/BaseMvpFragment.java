/*
 * Fragment counterpart of the activity base: it binds a presenter to the fragment from onCreate to
 * onDestroy, owns a loading dialog, and maps request errors to messages or a forced logout. The
 * presenter comes from the subclass's initPresenter and receives the fragment as its view, so
 * subclasses must implement V. Error handling follows the activity version and sets the same
 * static logout flag on BaseMvpActivity.
 */
package com.ixvirel.basemvp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.loper7.base.ui.BaseFragment;
import com.loper7.base.utils.AppManager;
import com.loper7.base.widget.dialog.SweetAlertDialog;
import com.orhanobut.logger.Logger;
import com.ixvirel.http.exception.ApiException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class BaseMvpFragment<V, T extends BasePresenter<V>> extends BaseFragment {
    /**
     * 代表一个presenter
     */
    public T presenter;

    public boolean isFirst = true;
    public int page = 1;
    public SweetAlertDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // onCreate runs after onAttach, so getContext() has a host for the dialog here; the
        // presenter is attached before super.onCreate so that it exists for the base class's
        // creation steps.
        presenter = initPresenter();
        presenter.attach((V) this);
        loadingDialog = new SweetAlertDialog(getContext());
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back on the dialog cancels it and, unless onDialogBackPressed is overridden to
                // return false, also goes back through backHelper. Repeats of a held key are
                // ignored, and returning false lets the dialog handle the key as usual.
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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        presenter.dettach(); //当Fragment被销毁时，解除Presenter与View的关联
        super.onDestroy();
    }

    /**
     * 加载框
     */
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
        // The dialog is dismissed on stop so it is not left showing over a stopped fragment.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onStop();
    }

    /**
     * 创建presenter
     */
    public abstract T initPresenter();

    /**
     * True only while the fragment is attached to an activity.
     */
    public boolean disposeHttp() {
        if (getActivity() != null)
            return true;
        return false;
    }

    protected boolean onDialogBackPressed() {
        return true;
    }

    /**
     * 功能：请求异常时的提示
     */

    public void requestException(ApiException ex) {
        int code = ex.code;
        switch (code) {
            // Forced logout: clear the session, set the shared flag, open the login screen from
            // the host activity with type=true, then finish the current activity unless it is the
            // main screen. A class that cannot be loaded is only printed, and the rest of the
            // steps are skipped.
            case 121: {
                try {
                    loginOut();
                    Intent intent = new Intent(AppManager.getAppManager().currentActivity(),
                            Class.forName("com.branetra.bigtree.ui.login.LoginAty"));
                    BaseMvpActivity.LOGIN_PUSH_OUT = true;
                    intent.putExtra("type", true);
                    getActivity().startActivity(intent);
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
            // Codes 1002 and 1003 show as warnings and 1001 and 1004 as errors; any other code,
            // 122 included, shows nothing.
            case 1003:
            case 1002:
                showWarningMessage(ex.message);
                break;
            case 1000:
                // Messages of 28 characters or more are not shown, so a 30-character one is
                // dropped.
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
     * Reflection call of the login manager's static getInstance and then loginOut; any failure is
     * printed and swallowed, and only success is logged.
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
