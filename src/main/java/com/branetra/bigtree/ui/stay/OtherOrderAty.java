/*
 * Lists the report orders for one member and one query. memberId, type, time, start and end come
 * from the intent and are sent unchanged with every load. A load is requested in onResume and on
 * each pull-to-refresh, and the presenter delivers rows to getList. The loading and error
 * callbacks use the inherited isFirst flag to pick the display. The first load shows a full-screen
 * progress or error view, and later loads use only the swipe spinner. Tapping a row opens
 * StayOrderDetailAty with that row's id.
 */
package com.branetra.bigtree.ui.stay;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.StayOrderAdapter;
import com.branetra.bigtree.bean.OrderBean;
import com.branetra.bigtree.bean.StayCountBean;
import com.branetra.bigtree.presenter.StayCountCollection;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.layout.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;

import java.util.List;

/**
 * 其他报备 - 单个
 */
public class OtherOrderAty extends BaseMvpActivity<StayCountCollection.OtherOrderView, StayCountCollection.OtherOrderPresenter> implements StayCountCollection.OtherOrderView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    StayOrderAdapter adapter;
    StayCountBean.ListBean bean;
    String memberId, type, time, start, end;
    String name;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        bean = (StayCountBean.ListBean) getIntent().getSerializableExtra("data");
        // memberId, type, time, start and end form the query sent on every load and refresh; name
        // is used only for the title.
        memberId = getIntent().getStringExtra("memberId");
        type = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("time");
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");
        name = getIntent().getStringExtra("name");
    }

    @Override
    protected void initView() {
        // A missing name extra is concatenated as the text "null" in front of the suffix.
        titleBar.setTitleText(name + "的报备");

        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The divider uses the background colour and is 15dp tall, converted to pixels for the
        // current screen density.
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 15), 0, 0));
        adapter = new StayOrderAdapter(activity);
        easyRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setClick(new StayOrderAdapter.MyClick() {
            @Override
            public void onDetail(String id) {
                Intent intent = new Intent(context, StayOrderDetailAty.class);
                intent.putExtra("id", id);
                backHelper.forward(intent);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh sends exactly the same query as onResume; no page number is passed.
                presenter.getList(memberId, type, time, start, end);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of once at start refetches the list every time the screen comes
        // back to the foreground, for example on return from the detail screen.
        presenter.getList(memberId, type, time, start, end);
    }

    @Override
    public StayCountCollection.OtherOrderPresenter initPresenter() {
        return new StayCountCollection.OtherOrderPresenter();
    }

    @Override
    public void getList(List<OrderBean> list) {
        isFirst = false;
        if (page <= 1) {
            adapter.clear();
        }

        if (list == null || list.size() <= 0) {
            adapter.showNoMore();
        }
        adapter.addAll(list);
    }

    @Override
    public void showLoading() {
        // The full-screen progress view appears only before the first result. After that, the
        // swipe spinner is started only if it is not already spinning and page is exactly 1.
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
        // Stops the swipe spinner whichever path showLoading took.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // The error view replaces the list only if no result has arrived yet. Later failures keep
        // the rows already shown and rely on the base handling alone.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
