// Stand-in for the com.loper7 base library (not served): the base fragment. It inflates
// getLayout(), and once the view exists binds the Butterknife fields and runs initData(),
// initView() and initListener() in that order. backHelper starts activities through this fragment.
package com.loper7.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loper7.base.utils.BackHelper;

import butterknife.ButterKnife;
import com.loper7.base.utils.UIHelper;

public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected BackHelper backHelper = new BackHelper(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initData();
        initView();
        initListener();
    }

    protected abstract int getLayout();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    public void showMessage(String message) {
        toast(message);
    }

    public void showSuccessMessage(String message) {
        toast(message);
    }

    public void showWarningMessage(String message) {
        toast(message);
    }

    public void showErrorMessage(String message) {
        toast(message);
    }

    private void toast(String message) {
        if (context != null) {
            UIHelper.makeToast(context, message).show();
        }
    }
}
