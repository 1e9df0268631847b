/*
 * Shows orders for one status as a paged, pull-to-refresh list and opens an order's detail screen
 * on tap. The status travels in the fragment arguments set by newInstance and is sent with every
 * page request. Each successful response advances the inherited page counter and installs a
 * load-more hook for the next page. Refreshes reset the counter to 1.
 */
package com.branetra.bigtree.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.OrderAdapter;
import com.branetra.bigtree.bean.OrderBean;
import com.branetra.bigtree.presenter.OrderCollection;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.http.exception.ApiException;

import java.util.List;

/**
 * 类描述: 订单列表
 */
public class ListFragment extends BaseMvpFragment<OrderCollection.OrderListView, OrderCollection.OrderListPresenter> implements OrderCollection.OrderListView {
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    OrderAdapter adapter;
    String status;


    /**
     * The status is stored in the arguments bundle, which Android restores when it re-creates the
     * fragment. initData reads it back through getArguments, so a fragment built without this
     * factory has no arguments to read.
     */
    public static ListFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        ListFragment fragment = new ListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_easyrecyclerview;
    }

    @Override
    protected void initData() {
        status = getArguments().getString("status");
    }

    @Override
    protected void initView() {

        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Dividers 15dp tall in the background color separate the order rows.
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 15), 0, 0));
        easyRecyclerView.setAdapter(adapter = new OrderAdapter(getActivity()));
        page = 1;
        presenter.getList(status, page);

    }

    @Override
    protected void initListener() {
        adapter.setClick(new OrderAdapter.MyClick() {
            @Override
            public void onDetail(String id) {
                Intent intent = new Intent(context, OrderDetailAty.class);
                intent.putExtra("id", id);
                // The order id is the only extra passed to the detail screen.
                backHelper.forward(intent);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.getList(status, page);
            }
        });
    }

    @Override
    public void getList(List<OrderBean> list) {
        isFirst = false;
        // page still equals the page just requested, so only a first-page response replaces the
        // rows; later pages are appended.
        if (page <= 1) {
            adapter.clear();
        }
        // Example: page 1 returns ten orders, so page becomes 2 and scrolling to the end requests
        // page 2. If that request returns none, the no-more footer ends paging and page stays 2.
        if (list != null && list.size() > 0) {
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getList(status, page);
                }
            });
        } else {
            adapter.showNoMore();
        }
        adapter.addAll(list);
    }

    @Override
    public OrderCollection.OrderListPresenter initPresenter() {
        return new OrderCollection.OrderListPresenter();
    }

    @Override
    public void showLoading() {
        // The full progress view is for the first load only. Afterwards a page-1 reload shows the
        // swipe spinner, and load-more requests show no indicator.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing()
                    && page == 1) {
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
            }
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
        // Only a failure before any data has arrived swaps the list for the error view.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
