/*
 * Shows a paged list of orders for one status and one type, both read from the fragment arguments,
 * with pull-to-refresh, a building filter and a time sort that toggles between two directions.
 * Every request goes through presenter.getList, and the presenter answers through getList,
 * getBuildingList, showLoading, hideLoading and requestException. The click handlers and these
 * callbacks share build, sort and page. Any change to the filter or sort calls reloading, which
 * restarts at page 1, and each non-empty reply advances page. isFirst decides whether loading and
 * errors use full-screen states or only the refresh spinner.
 */
package com.branetra.bigtree.ui.stay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.StayOrderAdapter;
import com.branetra.bigtree.bean.BuildBean;
import com.branetra.bigtree.bean.OrderBean;
import com.branetra.bigtree.presenter.StayHomeCollection;
import com.branetra.bigtree.widget.dialog.SingleTextDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class StayOrderFragment extends BaseMvpFragment<StayHomeCollection.StayHomeView, StayHomeCollection.StayHomePresenter> implements StayHomeCollection.StayHomeView {
    /**
     * Id of the chosen building filter; an empty string means no filter, and it is restored to
     * empty when the dialog reports a negative index.
     */
    String build = "";
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    StayOrderAdapter adapter;
    @BindView(R.id.tv_build)
    TextView tvBuild;
    @BindView(R.id.ll_build)
    LinearLayout llBuild;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    String status;
    /**
     * Time sort sent to the presenter; it starts at 2, and the toggle alternates it between 1
     * (shown with an up arrow) and 2 (down arrow).
     */
    int sort = 2;
    int ttype = 1;//1楼盘 2小区


    /**
     * The status string is stored under the key "status" and ttype under "type"; initData reads
     * both back with the same keys.
     */
    public static StayOrderFragment newInstance(int ttype,String index) {
        Bundle args = new Bundle();
        args.putString("status", index);
        args.putInt("type",ttype);
        StayOrderFragment fragment = new StayOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData() {
        status=getArguments().getString("status");
        ttype=getArguments().getInt("type");
    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 15), 0, 0));
        easyRecyclerView.setAdapter(adapter = new StayOrderAdapter(getActivity()));
        if (ttype == 1) {
            tvBuild.setText("楼盘");
        } else {
            tvBuild.setText("小区");
        }
        reloading();
    }

    @Override
    protected void initListener() {
        adapter.setClick(new StayOrderAdapter.MyClick() {
            @Override
            public void onDetail(String id) {
                // Opens the detail screen with the clicked order's id as the "id" extra.
                Intent intent = new Intent(context, StayOrderDetailAty.class);
                intent.putExtra("id", id);
                backHelper.forward(intent);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloading();
            }
        });
        llBuild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getBuildingList();
            }
        });
        llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked cycle: from 2, 3 % 2 gives 1; from 1, 2 % 2 gives 0, which is mapped back
                // to 2, so sort never stays at 0.
                sort++;
                sort = sort % 2;
                if (sort == 0) {
                    sort = 2;
                }
                if (sort == 1) {
                    tvTime.setText("时间排序  ↑");
                } else {
                    tvTime.setText("时间排序  ↓");

                }
                reloading();
            }
        });
    }

    public void reloading() {
        page = 1;
        // Always asks for the first page with the current status, building filter and sort;
        // getList then clears the adapter because page is 1.
        presenter.getList(ttype, status, page = 1, "", build, sort);
    }

    @Override
    public void getBuildingList(final List<BuildBean> data) {
        // Labels are built in the same order as data, so the index the dialog returns selects the
        // matching BuildBean.
        List<String> mData = new ArrayList();
        for (int i = 0; i < data.size(); i++) {
            mData.add(data.get(i).getText());
        }
        final String buildHint = ttype == 1 ? "楼盘" : "小区";

        new SingleTextDialog(getActivity(), mData, "选择" + buildHint, new SingleTextDialog.MoreClick() {
            @Override
            public void onSelect(int id) {
                if(id<0){
                    build="";
                    tvBuild.setText(buildHint);
                }else{
                    build = data.get(id).getId();
                    tvBuild.setText(data.get(id).getText());
                }
                reloading();

            }
        }).show();
    }

    @Override
    public void getList(final List<OrderBean> list) {
        // From the first reply on, loading and errors stop using the full-screen progress and
        // error states.
        isFirst = false;
        if (page <= 1) {
            adapter.clear();
        }
        if (list != null && list.size() > 0) {
            // For example, a first reply with items moves page from 1 to 2, and the listener
            // registered below then requests page 2 when the end of the list is shown. An empty
            // reply shows the no-more footer and registers nothing.
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getList(ttype, status, page, "", build, sort);
                }
            });
        } else {
            adapter.showNoMore();
        }
        adapter.addAll(list);


    }

    @Override
    protected int getLayout() {
        return R.layout.fragement_order_list;
    }

    @Override
    public StayHomeCollection.StayHomePresenter initPresenter() {
        return new StayHomeCollection.StayHomePresenter();
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            // Only a page-1 load starts the swipe spinner, so loading further pages never shows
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
    public void requestException(ApiException responeThrowable) {
        super.requestException(responeThrowable);
        // Once a list has arrived, a failed request leaves the current items on screen instead of
        // switching to the error view.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
