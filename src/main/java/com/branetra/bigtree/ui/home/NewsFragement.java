/*
 * Shows one news category as a paged list with pull-to-refresh. The category arrives through
 * setType and is also kept in the arguments, so a recreated fragment gets it back. Every getList
 * request sends the category with a page number. getList appends each page and advances page, the
 * load-more listener asks for the next page, and a refresh starts again from page 1. Tapping a row
 * opens NewsDetailAty with that row's id.
 */
package com.branetra.bigtree.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.NewsAdapter;
import com.branetra.bigtree.bean.NewsBean;
import com.branetra.bigtree.presenter.NewsCollection;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.http.exception.ApiException;

public class NewsFragement extends BaseMvpFragment<NewsCollection.NewsListView, NewsCollection.NewsListPresenter> implements NewsCollection.NewsListView {
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    NewsAdapter adapter;
    String type;

    @Override
    public NewsCollection.NewsListPresenter initPresenter() {
        return new NewsCollection.NewsListPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.view_easyrecyclerview;
    }

    @Override
    protected void initData() {
        // A fragment the pager restored after recreation gets its category back from here.
        if (getArguments() != null)
            type = getArguments().getString("type");
    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBorder),
                DisplayUtil.dip2px(context, 0.5f),
                DisplayUtil.dip2px(context, 16),
                DisplayUtil.dip2px(context, 16)));
        // The adapter is created here, so initListener, which attaches the adapter's click
        // listener, must run after initView.
        easyRecyclerView.setAdapter(adapter = new NewsAdapter(getActivity()));
        // With page set before the request, showLoading and getList both treat this load as a
        // fresh first page.
        page = 1;
        presenter.getList(type, 1);
    }

    @Override
    protected void initListener() {
        adapter.setClick(new NewsAdapter.MyClick() {
            @Override
            public void onDetail(String id) {
                Intent intent = new Intent(context, NewsDetailAty.class);
                intent.putExtra("id", id);
                backHelper.forward(intent);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 makes the next getList clear the old rows before it adds the
                // new ones.
                presenter.getList(type, page = 1);
            }
        });
    }

    /**
     * Returns this, so a caller can create and configure the fragment in one expression, as
     * NewsListAty does.
     */
    public NewsFragement setType(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
        return NewsFragement.this;
    }

    @Override
    public void getList(NewsBean news) {
        // After the first response, later loads show the swipe indicator instead of the
        // full-screen progress, and a failure no longer switches to the error view.
        isFirst = false;
        if (page <= 1) {
            adapter.clear();
        }
        if (news.news != null &&
                news.news != null &&
                news.news.size() > 0) {
            // Worked case: a first page with items moves page from 1 to 2, so the load-more
            // listener asks for page 2. An empty page shows the no-more footer instead and leaves
            // page unchanged.
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getList(type, page);
                }
            });
        } else {
            adapter.showNoMore();
        }
        adapter.addAll(news.news);
    }

    @Override
    public void showLoading() {
        // During a load-more, page is above 1, so neither indicator is shown; a refresh whose
        // spinner is already showing is left alone.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing()) {
                if (page == 1) {
                    easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException exception) {
        super.requestException(exception);
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
