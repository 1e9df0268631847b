/*
 * Lists the individual winners for one id with pull-to-refresh. The id comes in through the
 * arguments set by getInstance, and each request sends it together with the fixed type. Every
 * response replaces the whole list, so there is no paging; page is only reset so that showLoading
 * treats a refresh as a first-page load. getInfo opens the returned content in WebActivity.
 */
package com.branetra.bigtree.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.PkPersonalAdapter;
import com.branetra.bigtree.bean.PKTeamInfo;
import com.branetra.bigtree.bean.WinBean;
import com.branetra.bigtree.presenter.HomeCollection;
import com.branetra.bigtree.ui.WebActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.http.exception.ApiException;

import java.util.List;

/**
 * pk个人
 */

public class PkPersonalFragment extends BaseMvpFragment<HomeCollection.WinTeamView, HomeCollection.WinTeamPresenter> implements HomeCollection.WinTeamView {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    PkPersonalAdapter adapter;
    String id = "";
    /**
     * Sent unchanged with every getList request.
     */
    int  type=2;

    /**
     * The id has to go through the arguments because initData reads it from there; a fragment
     * built with the bare constructor has no arguments.
     */
    public static PkPersonalFragment getInstance(String id) {
        PkPersonalFragment fragment = new PkPersonalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public HomeCollection.WinTeamPresenter initPresenter() {
        return new HomeCollection.WinTeamPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.view_easyrecyclerview;
    }

    @Override
    protected void initData() {
        id = getArguments().getString("id");
    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.border),
                DisplayUtil.dip2px(context, 0.5f),
                DisplayUtil.dip2px(context, 16),
                DisplayUtil.dip2px(context, 0)));
        easyRecyclerView.setAdapter(adapter = new PkPersonalAdapter(getActivity()));
        // Relies on initData having set id, and creates the adapter that initListener uses later.
        presenter.getList(type, id);
    }

    @Override
    protected void initListener() {
        adapter.setClick(new PkPersonalAdapter.MyClick() {
            @Override
            public void onDetail(String id) {

            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page is not sent with the request; setting it lets showLoading show the swipe
                // indicator for this refresh.
                page = 1;
                presenter.getList(type, id);
            }
        });
    }

    @Override
    public void getList(List<WinBean> data) {
        isFirst = false;
        // Clearing first makes each response a full replacement rather than an appended page.
        adapter.clear();
        adapter.addAll(data);
    }

    @Override
    public void getInfo(PKTeamInfo data) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        // The content field travels under the "url" extra, with the title beside it.
        intent.putExtra("url", data.getContent());
        intent.putExtra("title", data.getTitle());
        backHelper.forward(intent);
    }

    @Override
    public void showLoading() {
        // The full-screen progress shows only until the first list arrives; after that, the swipe
        // indicator shows when page is 1 and the indicator is not already spinning.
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
        // Once a list has arrived, a failure keeps the current rows on screen instead of showing
        // the error view.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
