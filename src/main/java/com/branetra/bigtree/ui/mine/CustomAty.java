/*
 * Reads the hotline number in initData and shows it, with the QQ value, in initView. The call
 * button dials the stored number.
 */
package com.branetra.bigtree.ui.mine;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.R;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.HUtil;

/**
 * Customer service: the hotline ("mobile") and QQ ("qq") from the platform config; the button
 * dials the hotline.
 */
public class CustomAty extends BaseActivity {
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_qq)
    TextView tvQq;

    /**
     * Kept in a field because the click handler needs it after initView.
     */
    String mobile;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_custom;
    }

    @Override
    protected void initData() {
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    protected void initView() {
        tvMobile.setText(mobile);
        tvQq.setText(getIntent().getStringExtra("qq"));
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_call)
    public void onViewClicked() {
        // A null or empty number gives a warning instead of a call. The QQ value is shown as given
        // and never checked.
        if (TextUtils.isEmpty(mobile)) {
            showWarningMessage("获取客服信息异常");
            return;
        }
        HUtil.call(this, mobile);
    }
}
