/*
 * Shows a paged list of entries fetched with fixed type and travel values, loads the next page
 * when the user reaches the end, and opens a tapped entry in WebActivity. initView makes the first
 * request, getList appends each page and sets up the load-more callback, and pull to refresh
 * restarts at page 1. The inherited page counter is shared by the request calls, getList and
 * showLoading. getList advances it only after a non-empty page, so the next request asks for the
 * page after the last one received.
 */
package com.branetra.bigtree.ui.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.LifeAdapter;
import com.branetra.bigtree.bean.LifeBean;
import com.branetra.bigtree.bean.LifeInfoBean;
import com.branetra.bigtree.presenter.HomeCollection;
import com.branetra.bigtree.ui.WebActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.layout.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;

import java.util.List;

public class SaleTopAty extends BaseMvpActivity<HomeCollection.LifeView, HomeCollection.LifePresenter> implements HomeCollection.LifeView {

    @Override
    public HomeCollection.LifePresenter initPresenter() {
        return new HomeCollection.LifePresenter();
    }

    /**
     * A page of 1 or less clears the list first, so a refresh replaces the old items instead of
     * appending to them. Example: page 1 returns 10 entries, so the list is cleared, page becomes
     * 2, and the more listener will ask for page 2. If page 2 comes back empty, nothing is
     * cleared, showNoMore ends paging, and the empty list is added.
     */
    @Override
    public void getList(List<LifeBean> list) {
        isFirst = false;
        if (page <= 1) {
            adapter.clear();
        }
        if (list != null && list.size() != 0) {
            // page is raised before the listener can fire, and the listener reads page only when
            // it runs, so it requests the page after the last one received.
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getList(type, page, travel);
                }
            });
        } else {
            adapter.showNoMore();
        }
        // Runs in both branches, after the paging state has been updated.
        adapter.addAll(list);
    }

    @Override
    public void getInfo(LifeInfoBean bean) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", bean.getContent());
        intent.putExtra("title", bean.getTitle());
        backHelper.forward(intent);
    }

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    LifeAdapter adapter;
    /**
     * Both values are sent unchanged with every list request, together with page.
     */
    int type = 2;
    int travel = 0;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setTitleText("销冠分享");
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorTransparent),
                DisplayUtil.dip2px(context, 0),
                DisplayUtil.dip2px(context, 16),
                DisplayUtil.dip2px(context, 0)));
        easyRecyclerView.setAdapter(adapter = new LifeAdapter(this));
        presenter.getList(type, page, travel);
    }

    @Override
    protected void initListener() {
        // A tapped entry's id goes to the presenter, and its answer comes back through getInfo.
        adapter.setClick(new LifeAdapter.MyClick() {
            @Override
            public void onDetail(String id) {
                presenter.getInfo(id);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes getList clear the old entries, and lets showLoading
                // turn on the swipe indicator.
                page = 1;
                presenter.getList(type, page, travel);
            }
        });


    }

    /**
     * While isFirst is set, the full progress view covers the list. After that, only a page-1
     * request turns on the swipe indicator, so load-more requests at the end of the list show no
     * top spinner. An indicator the user already pulled is left as it is.
     */
    @Override
    public void showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1){
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    /**
     * Only failures before any data arrived show the error view; later failures keep the current
     * entries on screen.
     */
    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
