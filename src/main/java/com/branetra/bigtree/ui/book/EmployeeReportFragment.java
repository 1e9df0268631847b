/*
 * Lists the reports filed by one staff member as a paged, pull-to-refresh list, and opens an order
 * detail screen when a row is tapped. newInstance stores the member id, grade and filters in the
 * arguments, initData reads them back, and initView sends the first request. Grade 2 goes through
 * getManagerInfo and any other grade through getSaleInfo, for the first load, refresh and
 * load-more alike. getInfo uses the shared page counter to decide whether to replace or append
 * rows and which page to request next.
 */
package com.branetra.bigtree.ui.book;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.OrderAdapter;
import com.branetra.bigtree.bean.ManagerInfoBean;
import com.branetra.bigtree.presenter.ManagerInfoCollection;
import com.branetra.bigtree.ui.order.OrderDetailAty;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.http.exception.ApiException;

public class EmployeeReportFragment extends BaseMvpFragment<ManagerInfoCollection.ManagerInfoView, ManagerInfoCollection.ManagerInfoPresenter>
        implements ManagerInfoCollection.ManagerInfoView {
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    OrderAdapter adapter;

    String memberId;
    int grade;
    /**
     * These defaults are overwritten by whatever the arguments hold, including null when
     * newInstance was given null.
     */
    String type = "", date = "", start = "", end = "";

    @Override
    protected void initData() {
        memberId = getArguments().getString("memberId");
        type = getArguments().getString("type");
        date = getArguments().getString("date");
        start = getArguments().getString("start");
        end = getArguments().getString("end");
        grade = getArguments().getInt("grade", 0);
    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16), DisplayUtil.dip2px(context, 0)));
        easyRecyclerView.setAdapter(adapter = new OrderAdapter(getActivity()));
        if (grade == 2) {
            // Assigning page = 1 inside the call resets paging and also passes 1 as the requested
            // page.
            presenter.getManagerInfo(memberId, page = 1, type, date, start, end);
        } else {
            presenter.getSaleInfo(memberId, page = 1, type, date, start, end);
        }
    }

    @Override
    protected void initListener() {
        adapter.setClick(new OrderAdapter.MyClick() {
            @Override
            public void onDetail(String id) {
                Intent intent = new Intent(context, OrderDetailAty.class);
                intent.putExtra("id", id);
                backHelper.forward(intent);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (grade == 2) {
                    // A refresh restarts at page 1, so getInfo clears the old rows before adding
                    // the new ones.
                    presenter.getManagerInfo(memberId, page = 1, type, date, start, end);
                } else {
                    presenter.getSaleInfo(memberId, page = 1, type, date, start, end);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.view_easyrecyclerview;
    }

    @Override
    public void getInfo(ManagerInfoBean bean) {
        isFirst = false;
        // Rows are cleared only for a page-1 response; later pages are appended.
        if (page <= 1) adapter.clear();
        // An empty or missing report list ends paging. Otherwise page moves forward and the
        // load-more listener requests it. For example, page 1 returns rows, so page becomes 2 and
        // reaching the list end requests page 2. If page 2 comes back empty, showNoMore stops
        // further requests.
        if (bean.getReport() == null || bean.getReport().size() == 0) {
            adapter.showNoMore();
        } else {
            page++;
            // The listener reads page when it fires, not when it is set, so it requests the page
            // after the last one received.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    if (grade == 2) {
                        presenter.getManagerInfo(memberId, page, type, date, start, end);
                    } else {
                        presenter.getSaleInfo(memberId, page, type, date, start, end);
                    }
                }
            });
        }
        adapter.addAll(bean.getReport());
    }

    @Override
    public ManagerInfoCollection.ManagerInfoPresenter initPresenter() {
        return new ManagerInfoCollection.ManagerInfoPresenter();
    }

    @Override
    public void showLoading() {
        // Before any response, the full progress view is shown. After that, only page-1 requests
        // start the swipe spinner, so loading further pages does not show it.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1) {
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
        // The error view replaces the list only while no response has arrived yet; this method
        // does not switch to it for later failures.
        if (isFirst) easyRecyclerView.showError();
    }

    /**
     * The keys put here must match the ones read in initData.
     */
    public static EmployeeReportFragment newInstance(String memberId, int grade, String type, String date, String start, String end) {
        Bundle b = new Bundle();
        b.putString("memberId", memberId);
        b.putString("type", type);
        b.putString("date", date);
        b.putString("start", start);
        b.putString("end", end);
        b.putInt("grade", grade);
        EmployeeReportFragment f = new EmployeeReportFragment();
        f.setArguments(b);
        return f;
    }
}
