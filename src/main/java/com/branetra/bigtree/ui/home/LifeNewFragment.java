/*
 * Shows one category's paged list inside LifeNewAty's pager and opens LifeNewDetailAty for a
 * tapped entry. getInstance stores the category id in the arguments, initData reads it back, and
 * initView sets up the list and requests page 1 from LifeCollection.Presenter. bindNoticeList
 * receives each page, advances the inherited page counter and wires the next request to the
 * adapter's load-more trigger. A tap asks for the entry's info, which bindNoticeInfo passes to
 * LifeNewDetailAty under the "data" key. The loading and error callbacks choose between
 * full-screen views and the swipe indicator by the inherited isFirst flag.
 */
package com.branetra.bigtree.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.LifeNewAdapter;
import com.branetra.bigtree.bean.LifeInfoNewBean;
import com.branetra.bigtree.bean.LifeNewBean;
import com.branetra.bigtree.bean.TypeBean;
import com.branetra.bigtree.presenter.LifeCollection;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.http.exception.ApiException;

import java.util.List;

/**
 * 大树生活
 */
public class LifeNewFragment extends BaseMvpFragment<LifeCollection.View, LifeCollection.Presenter> implements LifeCollection.View {
    //公告
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    LifeNewAdapter adapter;

    /**
     * Category id sent with each list request; filled from the arguments in initData.
     */
    String type = "";

    /**
     * The only path here that sets the "type" argument; a fragment made another way has no
     * arguments, and initData would fail on getArguments().
     */
    public static LifeNewFragment getInstance(String type) {
        LifeNewFragment f = new LifeNewFragment();
        Bundle b = new Bundle();
        b.putString("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_easyrecyclerview;
    }

    @Override
    public LifeCollection.Presenter initPresenter() {
        return new LifeCollection.Presenter();
    }

    @Override
    protected void initData() {
        type = getArguments().getString("type");
        adapter = new LifeNewAdapter(getActivity());
    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBorder),
                DisplayUtil.dip2px(context, 0.5f),
                DisplayUtil.dip2px(context, 15),
                DisplayUtil.dip2px(context, 15)));
        easyRecyclerView.setAdapter(adapter = new LifeNewAdapter(getActivity()));
        // Starts paging from 1, so the first reply clears the adapter before adding rows.
        page = 1;
        presenter.getNoticeList(type, page);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the tapped item's id is sent; the full info comes back later through
                // bindNoticeInfo.
                presenter.getNoticeInfo(adapter.getAllData().get(position).getId());
            }
        });

        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.getNoticeList(type, page);
            }
        });
    }

    @Override
    public void bindNoticeCate(List<TypeBean> data) {

    }

    @Override
    public void bindNoticeList(List<LifeNewBean> data) {
        isFirst = false;
        // Example: page 1 with ten rows clears old rows, adds the ten and sets page to 2, so
        // reaching the end requests page 2. A later empty or null reply shows the no-more footer
        // and keeps page unchanged.
        if (page <= 1) {
            adapter.clear();
        }
        if (data != null && data.size() != 0) {
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getNoticeList(type, page);
                }
            });
        } else {
            adapter.showNoMore();
        }
        adapter.addAll(data);
    }

    @Override
    public void bindNoticeInfo(LifeInfoNewBean data) {
        Intent intent = new Intent(getActivity(), LifeNewDetailAty.class);
        // The key must match the one LifeNewDetailAty reads in initData.
        intent.putExtra("data", data);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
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
    public void requestException(ApiException exception) {
        super.requestException(exception);
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
