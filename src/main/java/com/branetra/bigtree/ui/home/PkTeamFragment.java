/*
 * Shows a single, unpaged list of items for the id given at creation, and opens a tapped item's
 * detail in WebActivity. initData reads the id, initView builds the list and asks the presenter
 * for it with the fixed type, and the presenter answers through getList or getInfo. A swipe
 * refresh repeats the same request, and each answer replaces the whole list. The inherited isFirst
 * flag chooses between the full-screen progress or error view for the first load and the lighter
 * swipe indicator for later loads.
 */
package com.branetra.bigtree.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.PkTeamAdapter;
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

public class PkTeamFragment extends BaseMvpFragment<HomeCollection.WinTeamView, HomeCollection.WinTeamPresenter> implements HomeCollection.WinTeamView {

    @Override
    public HomeCollection.WinTeamPresenter initPresenter() {
        return new HomeCollection.WinTeamPresenter();
    }

    /**
     * Each response replaces the adapter contents instead of appending, because this screen never
     * asks for further pages. Clearing isFirst first makes later loads use the swipe indicator and
     * keeps later errors from covering the list.
     */
    @Override
    public void getList(List<WinBean> list) {
        isFirst = false;
        adapter.clear();
        adapter.addAll(list);
    }

    /**
     * The info's content is sent to WebActivity under "url" and its title under "title", and
     * backHelper performs the navigation.
     */
    @Override
    public void getInfo(PKTeamInfo info) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url", info.getContent());
        intent.putExtra("title", info.getTitle());
        backHelper.forward(intent);
    }

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    PkTeamAdapter adapter;
    /**
     * Empty until initData copies the "id" argument in; it is sent unchanged with every list
     * request.
     */
    String id  = "";
    int type = 1;

    /**
     * Build the fragment here rather than with the constructor, so the id is kept in the fragment
     * arguments where initData reads it back.
     */
    public static PkTeamFragment getInstance(String id) {
        PkTeamFragment fragment = new PkTeamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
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
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorTransparent),
                DisplayUtil.dip2px(context, 0),
                DisplayUtil.dip2px(context, 16),
                DisplayUtil.dip2px(context, 0)));
        easyRecyclerView.setAdapter(adapter = new PkTeamAdapter(getActivity()));
        // First load: isFirst is still set, so showLoading shows the full progress view.
        presenter.getList(type, id);
    }

    @Override
    protected void initListener() {
        adapter.setClick(new PkTeamAdapter.MyClick() {
            @Override
            public void onDetail(String url) {
                presenter.getInfo(url);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 lets showLoading's page == 1 check turn the swipe indicator
                // on for this reload.
                page = 1;
                presenter.getList(type, id);
            }
        });

    }

    @Override
    public void showLoading() {
        // First request: the progress view covers the list. Later page-1 requests turn the swipe
        // indicator on, unless it is already spinning because the user pulled.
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
     * Only a failed first load swaps in the error view; once data has been shown, a failure leaves
     * the existing items visible.
     */
    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
