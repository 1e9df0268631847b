/*
 * Shows one member's customers in a pull-to-refresh list, loading either manager info or sales
 * info depending on a grade. The member id and grade arrive as arguments set by newInstance and
 * are read in initData. Each load, first or by pull-to-refresh, resets page to 1 and passes four
 * filter fields that stay empty here. The presenter answers through getInfo, which replaces the
 * list contents, while showLoading, hideLoading and requestException use isFirst to choose between
 * the full-screen progress or error views and the swipe indicator.
 */
package com.branetra.bigtree.ui.book;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.SearchCustomerAdapter;
import com.branetra.bigtree.bean.ManagerInfoBean;
import com.branetra.bigtree.presenter.ManagerInfoCollection;
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.http.exception.ApiException;

public class CustomerFragment extends BaseMvpFragment<ManagerInfoCollection.ManagerInfoView, ManagerInfoCollection.ManagerInfoPresenter> implements ManagerInfoCollection.ManagerInfoView {
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    SearchCustomerAdapter adapter;

    /**
     * A grade of 2 selects the manager request; any other value, including the default 0, selects
     * the sales request.
     */
    String memberId;
    int grade;


    /**
     * Nothing in this class assigns these four filters, so every request sends them empty.
     */
    String type = "";//筛选消息类型
    String date = "";//筛选时间类型
    String start = "";//开始时间
    String end = "";//结束时间

    /**
     * initData reads both values from the arguments, so the fragment should be created through
     * this method.
     */
    public static CustomerFragment newInstance(String memberId, int grade) {
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        args.putInt("grade", grade);
        CustomerFragment fragment = new CustomerFragment();
        fragment.setArguments(args);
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
        easyRecyclerView.addItemDecoration(new DividerDecoration(context
                .getResources()
                .getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16f), DisplayUtil.dip2px(context, 0f)));
        // The adapter field is assigned here and used later by initListener for row clicks.
        easyRecyclerView.setAdapter(adapter = new SearchCustomerAdapter(getActivity()));
        if (grade == 2) {
            // page is set to 1 and passed in the same expression, so each load asks for the first
            // page.
            presenter.getManagerInfo(memberId, page = 1, type, date, start, end);
        } else {
            presenter.getSaleInfo(memberId, page = 1, type, date, start, end);
        }
    }

    @Override
    protected void initListener() {
        adapter.setClick(new SearchCustomerAdapter.MyClick() {
            @Override
            public void onDetail(ConnecterData bean) {

                Intent intent = new Intent(context, CustomerInfoAty.class);
                intent.putExtra("id", bean.getId());
                // Passes this fragment's member id, not the logged-in user's, to the detail
                // screen.
                intent.putExtra("memberId", memberId);
                backHelper.forward(intent);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (grade == 2) {
                    // Pull-to-refresh repeats the same grade branch from page 1.
                    presenter.getManagerInfo(memberId, page = 1, type, date, start, end);
                } else {
                    presenter.getSaleInfo(memberId, page = 1, type, date, start, end);
                }
            }
        });
    }

    @Override
    public void getInfo(ManagerInfoBean data) {
        isFirst = false;
        // Clearing first makes each answer replace the list; with no customers the no-more footer
        // is shown.
        adapter.clear();
        if (data.getCustomer() == null || data.getCustomer().size() == 0) {
            adapter.showNoMore();
        }
        adapter.addAll(data.getCustomer());
    }

    @Override
    public ManagerInfoCollection.ManagerInfoPresenter initPresenter() {
        return new ManagerInfoCollection.ManagerInfoPresenter();
    }

    @Override
    public void showLoading() {
        // Before the first answer the full progress view is used; afterwards the swipe indicator
        // is turned on only when it is not already spinning and page is 1.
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
        // Stops the swipe indicator, whether the load came from a pull or from initView.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // The full error view appears only when no answer has arrived yet; later failures keep the
        // current list.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
