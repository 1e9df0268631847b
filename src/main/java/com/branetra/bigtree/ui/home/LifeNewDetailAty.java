/*
 * Shows one LifeInfoNewBean passed in through the "data" intent extra. initData reads the
 * serialized bean, and initView, which depends on that having run first, copies its title,
 * category, view count and time into text views and renders its content as HTML in the WebView.
 * With no extra, all views keep their layout defaults.
 */
package com.branetra.bigtree.ui.home;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.LifeInfoNewBean;
import com.loper7.base.ui.BaseActivity;

/**
 * 大树生活详情
 */
public class LifeNewDetailAty extends BaseActivity {

    LifeInfoNewBean data;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_watch)
    TextView tvWatch;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void initData() {
        data = (LifeInfoNewBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        if (data != null) {
            tvTitle.setText(data.getTitle());
            tvMark.setText(data.getCategoryName());
            tvWatch.setText(data.getViewsNumber() + "浏览");
            tvTime.setText(data.getAddtime());
            webView.loadDataWithBaseURL("", data.getContent(), "text/html", "utf-8", "");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_life_detail;
    }
}
