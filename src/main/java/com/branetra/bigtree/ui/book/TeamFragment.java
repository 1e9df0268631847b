/*
 * Shows a member's team as a refreshable list, loaded through the manager info presenter.
 * newInstance stores memberId and grade in the arguments, and initData reads them back. initView
 * asks for page 1 with the empty type, date, start and end filters, pull to refresh repeats that
 * request, and getInfo replaces the rows with the bean's team. isFirst and page choose the loading
 * and error displays: a full progress and error view before the first result, and the swipe
 * spinner afterwards.
 */
package com.branetra.bigtree.ui.book;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.SearchTeamAdapter;
import com.branetra.bigtree.bean.ManagerInfoBean;
import com.branetra.bigtree.presenter.ManagerInfoCollection;
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.http.exception.ApiException;

public class TeamFragment extends BaseMvpFragment<ManagerInfoCollection.ManagerInfoView, ManagerInfoCollection.ManagerInfoPresenter>
        implements ManagerInfoCollection.ManagerInfoView {
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    SearchTeamAdapter adapter;
    /**
     * These four filters stay empty here; both requests send them unchanged.
     */
    String type = "";
    String date = "";
    String start = "";
    String end = "";
    String memberId;
    int grade;

    /**
     * Values travel in the arguments bundle so they outlive fragment recreation. initData reads
     * them back, with grade defaulting to 0.
     */
    public static TeamFragment newInstance(String id, int grade) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", id);
        bundle.putInt("grade", grade);
        TeamFragment fragment = new TeamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_easyrecyclerview;
    }

    @Override
    protected void initData() {
        memberId = getArguments().getString("memberId");
        grade = getArguments().getInt("grade", 0);
    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBorder),
                DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16f), DisplayUtil.dip2px(context, 0f)));
        easyRecyclerView.setAdapter(adapter = new SearchTeamAdapter(getActivity()));
        // Sets page to 1 before the call, which showLoading checks when deciding whether to start
        // the swipe spinner.
        presenter.getManagerInfo(memberId, page = 1, type, date, start, end);
    }

    @Override
    protected void initListener() {
        adapter.setClick(new SearchTeamAdapter.MyClick() {
            @Override
            public void onDetail(ConnecterData data) {
                // Opens the employee screen with the tapped entry's id and grade.
                Intent intent = new Intent(context, EmployeeInfoAty.class);
                intent.putExtra("id", data.getId());
                intent.putExtra("grade", data.getGrade());
                backHelper.forward(intent);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1 with the same member and filters.
                presenter.getManagerInfo(memberId, page = 1, type, date, start, end);
            }
        });
    }

    @Override
    public void getInfo(ManagerInfoBean bean) {
        // Cleared on the first result, so later loads use the swipe spinner and later failures
        // keep the current rows instead of the error view.
        isFirst = false;
        adapter.clear();
        // A missing or empty team marks the list as having no more items.
        if (bean.getTeam() == null || bean.getTeam().size() == 0) {
            adapter.showNoMore();
        }
        adapter.addAll(bean.getTeam());
    }

    @Override
    public ManagerInfoCollection.ManagerInfoPresenter initPresenter() {
        return new ManagerInfoCollection.ManagerInfoPresenter();
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            // Starts the spinner only if it is not already running, as after a user pull, and only
            // for page 1.
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1) {
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner after each request, whether the user or showLoading started it.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // Only a failure before any data arrives swaps the list for the error view.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
