/*
 * Loads and shows the team ranking list for one rank type in a pull-to-refresh recycler backed by
 * RankPresenter, with rows separated by a transparent gap. Requests carry the type from the
 * arguments, the inherited page counter, and the year and month last given to setDate; both start
 * empty. getRankList clears the rows whenever the response is for page one. Until the first
 * response, the loading and error callbacks show the full-screen progress or error view;
 * afterwards they use the swipe spinner.
 */
package com.branetra.bigtree.ui.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.AchievementTeamAdapter;
import com.branetra.bigtree.bean.AchievementBean;
import com.branetra.bigtree.presenter.HomeCollection;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.http.exception.ApiException;

import java.util.List;

public class AchievementTeamFragment extends BaseMvpFragment<HomeCollection.RankView, HomeCollection.RankPresenter> implements HomeCollection.RankView {
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    AchievementTeamAdapter adapter;
    int type;
    String year="",month="";

    public static AchievementTeamFragment getInstance(int type) {
        AchievementTeamFragment fragment = new AchievementTeamFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type");
    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The transparent divider only adds 3.5dp of spacing between rows, with no side insets.
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorTransparent), DisplayUtil.dip2px(context, 3.5F), DisplayUtil.dip2px(context, 0F),DisplayUtil.dip2px(context, 0F)));
        easyRecyclerView.setAdapter(adapter = new AchievementTeamAdapter(getActivity()));

        presenter.getRankList(type,page,year,month);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets to page one and keeps the current year and month, so the refreshed
                // rows replace the old ones.
                page = 1;
                presenter.getRankList(type,page,year,month);
            }
        });
    }
    /**
     * Called by AchievementAty's filter. It stores the pair so later refreshes reuse it, and
     * restarts from page one.
     */
    public void setDate(String year,String month){
        this.year=year;
        this.month=month;
        page = 1;
        presenter.getRankList(type,page,year,month);
    }


    @Override
    public HomeCollection.RankPresenter initPresenter() {
        return new HomeCollection.RankPresenter();
    }

    @Override
    public void getRankList(List<AchievementBean> list) {
        // From here on, showLoading uses the swipe spinner and requestException leaves the list in
        // place.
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
            // The spinner starts only for page-one loads and is not restarted when a pull gesture
            // already shows it.
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1)
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // Only a failure before any data has arrived swaps in the error view; later failures leave
        // the rows visible.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
