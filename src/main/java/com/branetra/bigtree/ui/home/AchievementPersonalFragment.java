/*
 * Shows the personal ranking list for one rank type in a pull-to-refresh recycler, filled by
 * RankPresenter. The type comes from the fragment arguments, while year and month start empty and
 * change only through setDate. Every request sends the type, the inherited page counter, the year
 * and the month. Responses arrive in getRankList, which replaces the rows for page one. Until the
 * first response, the loading and error hooks use the full-screen progress and error views; after
 * it, they use the swipe spinner.
 */
package com.branetra.bigtree.ui.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.AchievementPersonalAdapter;
import com.branetra.bigtree.bean.AchievementBean;
import com.branetra.bigtree.presenter.HomeCollection;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.http.exception.ApiException;

import java.util.List;

public class AchievementPersonalFragment extends BaseMvpFragment<HomeCollection.RankView, HomeCollection.RankPresenter>  implements HomeCollection.RankView {
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    AchievementPersonalAdapter adapter;
    int type;
    /**
     * Sent unchanged with every request, so a later pull-to-refresh keeps the filter chosen
     * through setDate.
     */
    String year="",month="";

    public static AchievementPersonalFragment getInstance(int type) {
        AchievementPersonalFragment fragment = new AchievementPersonalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Reads back the type stored by getInstance.
        type = getArguments().getInt("type");
    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.border), DisplayUtil.dip2px(context, 0.5F), DisplayUtil.dip2px(context, 0F),DisplayUtil.dip2px(context, 0F)));
        easyRecyclerView.setAdapter(adapter = new AchievementPersonalAdapter(getActivity()));

        presenter.getRankList(type,page,year,month);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.getRankList(type,page,year,month);
            }
        });
    }

    public void setDate(String year,String month){
        this.year=year;
        this.month=month;
        // Resetting to page one makes the response replace the current rows rather than add to
        // them.
        page = 1;
        presenter.getRankList(type,page,year,month);
    }

    @Override
    public HomeCollection.RankPresenter initPresenter() {
        return new HomeCollection.RankPresenter();
    }

    @Override
    public void getRankList(List<AchievementBean> list) {
        // Clearing the first-load flag makes later loads use the swipe spinner and stops later
        // errors from replacing the list with the error view.
        isFirst=false;
        if (page<=1){
            adapter.clear();
        }
        if (list==null||list.size()==0){
            adapter.showNoMore();
        }
        adapter.addAll(list);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_easyrecyclerview;
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            // After the first load, the swipe spinner starts only for page-one requests, and only
            // if a pull gesture has not already started it.
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1)
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner whether showLoading or a pull gesture started it.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
