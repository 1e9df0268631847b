/*
 * Lets the user pick a bank from a list loaded by the presenter. Tapping a row returns its
 * BankBean as "data" with RESULT_OK and closes the screen; AddBankAty reads it for request 103. A
 * pull to refresh reloads the list. The first load shows a full-screen progress or error view;
 * later loads use the swipe spinner.
 */
package com.branetra.bigtree.ui.mine;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.BankNameAdapter;
import com.branetra.bigtree.bean.BankBean;
import com.branetra.bigtree.presenter.BankCollection;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.layout.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;

import java.util.List;

public class BankNameAty extends BaseMvpActivity<BankCollection.BankListView, BankCollection.BankListPresenter> implements BankCollection.BankListView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    BankNameAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setTitleText("选择银行");

        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Divider of 0.5 dp in the border color with zero padding on both sides, so each line
        // spans the full row width.
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 0)));
        easyRecyclerView.setAdapter(adapter = new BankNameAdapter(activity));

        presenter.getList();
    }

    @Override
    protected void initListener() {
        // Every tap returns the row's bank; unlike BankListAty, no extra is needed to enable
        // picking.
        adapter.setClick(new BankNameAdapter.MyClick() {
            @Override
            public void onDetail(BankBean bean) {
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        // A pull to refresh runs the same request as the first load, and getList replaces the rows
        // while page is 1.
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getList();
            }
        });
    }

    @Override
    public void getList(List<BankBean> value) {
        // Clearing isFirst moves later loads to the swipe spinner and keeps error results from
        // replacing the list.
        isFirst = false;

        // Page 1 or lower replaces existing rows; a higher page appends.
        if (page <= 1) {
            adapter.clear();
        }

        // A null or empty reply shows the no-more footer.
        if (value == null || value.size() <= 0) {
            adapter.showNoMore();
        }

        adapter.addAll(value);
    }

    @Override
    public BankCollection.BankListPresenter initPresenter() {
        return new BankCollection.BankListPresenter();
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress();
        }else {
            // Avoids restarting a spinner that a user swipe has already started; only page 1 shows
            // it.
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

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // Only a failed first load shows the error view; a failed refresh keeps the rows already
        // shown.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
