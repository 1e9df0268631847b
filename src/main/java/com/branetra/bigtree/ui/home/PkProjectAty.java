/*
 * Shows a paged list of PK prize projects with pull-to-refresh, under a fixed title. Requests send
 * only the page number. getList appends each page, advances page and sets the load-more listener,
 * while a refresh restarts from page 1. Tapping a project opens PkTeamAty with the project's id,
 * and that screen shows the team and personal winner tabs for it.
 */
package com.branetra.bigtree.ui.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.ProjectAdapter;
import com.branetra.bigtree.bean.WinProBean;
import com.branetra.bigtree.presenter.HomeCollection;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.layout.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;

import java.util.List;

/**
 * pk获奖项目
 */

public class PkProjectAty extends BaseMvpActivity<HomeCollection.WinProView, HomeCollection.WinProPresenter> implements HomeCollection.WinProView {
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    ProjectAdapter adapter;

    @Override
    public HomeCollection.WinProPresenter initPresenter() {
        return new HomeCollection.WinProPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setTitleText("PK获奖");
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorTransparent),
                DisplayUtil.dip2px(context, 0f),
                DisplayUtil.dip2px(context, 16),
                DisplayUtil.dip2px(context, 0)));
        easyRecyclerView.setAdapter(adapter = new ProjectAdapter(this));
        // The first request sends whatever page holds at this point; this class assigns page only
        // on refresh and after each non-empty page.
        presenter.getList(page);
    }

    @Override
    protected void initListener() {
        adapter.setClick(new ProjectAdapter.MyClick() {
            @Override
            public void onDetail(String id) {
                Intent intent = new Intent(context, PkTeamAty.class);
                intent.putExtra("id", id);
                backHelper.forward(intent);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page makes the next getList clear the old rows, and lets showLoading
                // show the swipe indicator.
                page = 1;
                presenter.getList(page);
            }
        });
    }

    @Override
    public void getList(List<WinProBean> data) {
        isFirst = false;
        // After a refresh, page is 1, so the old rows are dropped; load-more calls come with page
        // 2 or higher, so their rows are appended.
        if (page <= 1) {
            adapter.clear();
        }
        // Worked case: a refresh returns 10 projects, so page goes from 1 to 2, and scrolling to
        // the end requests page 2. If page 2 comes back empty, the no-more footer is shown and
        // page stays at 2.
        if (data == null ||
                data.size() == 0) {
            adapter.showNoMore();
        } else {
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getList(page);
                }
            });
        }
        adapter.addAll(data);
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            // A load-more runs with page above 1, so no indicator is shown for it here.
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing()) {
                if (page == 1) {
                    easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
                }
            }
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
        // Only the first load switches to the error view; later failures keep the existing rows.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
