/*
 * Shows one news item: the id from the launching intent is handed to the presenter, and its
 * getInfo callback fills in the title, the time and an HTML body. initData must run before
 * initView, because the request uses the id that initData reads.
 */
package com.branetra.bigtree.ui.home;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.NewsBean;
import com.branetra.bigtree.presenter.NewsCollection;
import com.ixvirel.basemvp.BaseMvpActivity;

public class NewsDetailAty extends BaseMvpActivity<NewsCollection.NewsDetailView, NewsCollection.NewsDetailPresenter> implements NewsCollection.NewsDetailView {
    String id;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public NewsCollection.NewsDetailPresenter initPresenter() {
        return new NewsCollection.NewsDetailPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initData() {
        // This is the "id" extra that NewsFragement puts in the intent when a list row is tapped;
        // it is null if the launcher set no such extra.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        presenter.getDetail(id);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void getInfo(NewsBean.News resp) {
        tvTitle.setText(resp.title);
        tvTime.setText(resp.addtime);
        // The body is rendered from an HTML string with an empty base URL, so the page has no
        // origin of its own; the final null leaves no history URL.
        webView.loadDataWithBaseURL("", resp.content, "text/html", "utf-8", null);
    }
}
