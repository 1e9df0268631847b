/*
 * Shows a paged list of one building's projects and opens a project's detail screen when an item
 * is tapped. newInstance stores the building id in the arguments, initData reads it back, initView
 * builds the list and asks for page 1, and the presenter answers through getList and getInfo. One
 * inherited page counter drives the first load, pull-to-refresh and load-more: it is set to 1
 * before a fresh load and moves up by one after each non-empty page.
 */
package com.branetra.bigtree.ui.building;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.BuildingProjectAdapter;
import com.branetra.bigtree.bean.ProjectBean;
import com.branetra.bigtree.bean.ProjectDetailBean;
import com.branetra.bigtree.presenter.BuildingCollection;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.http.exception.ApiException;

import java.util.List;

public class ProjectFragment extends BaseMvpFragment<BuildingCollection.ProjectView, BuildingCollection.ProjectPresenter>
        implements BuildingCollection.ProjectView {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    String building_id;
    BuildingProjectAdapter adapter;

    /**
     * The id goes into the arguments bundle under "building_id", so initData can read it again
     * when the system recreates the fragment.
     */
    public static ProjectFragment newInstance(String building_id) {
        Bundle bundle = new Bundle();
        bundle.putString("building_id", building_id);

        ProjectFragment fragment = new ProjectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_easyrecyclerview;
    }

    @Override
    protected void initData() {
        building_id = getArguments().getString("building_id");
    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBorder),
                DisplayUtil.dip2px(context, 0.5f),
                DisplayUtil.dip2px(context, 26),
                DisplayUtil.dip2px(context, 22)));
        // The adapter is created here, so initListener, which attaches listeners to it, has to run
        // after initView.
        easyRecyclerView.setAdapter(adapter = new BuildingProjectAdapter(getActivity()));

        // Setting page to 1 makes getList treat the reply as a fresh first page and clear the old
        // rows.
        page = 1;
        presenter.getList(1, building_id);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the item id is sent; the presenter's answer arrives in getInfo.
                presenter.getInfo(adapter.getAllData().get(position).getId());
            }
        });

        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.getList(page, building_id);
            }
        });
    }

    /**
     * Example: with page 1 and ten items, the adapter is cleared, page becomes 2, and reaching the
     * list end asks for page 2. An empty or null page shows the no-more footer and leaves page as
     * it is. Clearing isFirst makes later loading and error callbacks use the in-list indicators.
     */
    @Override
    public void getList(List<ProjectBean> data) {
        isFirst = false;
        if (page <= 1) {
            adapter.clear();
        }
        if (data != null && data.size() > 0) {
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getList(page, building_id);
                }
            });
        } else {
            adapter.showNoMore();
        }
        adapter.addAll(data);
    }

    @Override
    public void getInfo(ProjectDetailBean detail) {
        Intent intent = new Intent(getActivity(), BuildingProjectAty.class);
        // The detail goes in as an extra, so ProjectDetailBean has to be Serializable or
        // Parcelable.
        intent.putExtra("data", detail);
        startActivity(intent);
    }

    @Override
    public BuildingCollection.ProjectPresenter initPresenter() {
        return new BuildingCollection.ProjectPresenter();
    }

    /**
     * The full-screen progress appears only before the first result. After that, the swipe
     * indicator is switched on only for page 1, so load-more requests show none. The isRefreshing
     * check leaves alone a pull the user has already started.
     */
    @Override
    public void showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1) {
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
     * Once data has loaded, the list stays on screen and only the base handling runs; the error
     * view appears only while nothing has loaded yet.
     */
    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
