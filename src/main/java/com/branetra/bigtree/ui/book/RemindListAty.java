/*
 * Shows the memo reminders of one customer, with pull-to-refresh, adding and deleting. The
 * customer id and name come from the intent. The presenter's getList is called for the first load,
 * on refresh, after a delete succeeds, and when the add screen returns RESULT_OK. Each result
 * arrives in the view's getList, and deletes go through a confirmation dialog first.
 */
package com.branetra.bigtree.ui.book;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.RemindAdapter;
import com.branetra.bigtree.bean.RemindBean;
import com.branetra.bigtree.presenter.CustomerNoticeCollection;
import com.branetra.bigtree.widget.dialog.HSelector;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.layout.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;

import java.util.List;

/*备忘提醒列表*/
public class RemindListAty extends BaseMvpActivity<CustomerNoticeCollection.ListView, CustomerNoticeCollection.ListPresenter> implements CustomerNoticeCollection.ListView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    RemindAdapter adapter;
    /**
     * Customer id and name from the intent; both are forwarded to ClientRemindActivity when adding
     * a reminder.
     */
    String id, name;


    @Override
    protected void initData() {
        id = getIntent().getStringExtra("customerId");
        name = getIntent().getStringExtra("customerName");
    }

    @Override
    protected void initView() {
        titleBar.setTitleText("备忘提醒");
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The divider is a 10 dp band in the background colour between reminders.
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 10), 0, 0));
        easyRecyclerView.setAdapter(adapter = new RemindAdapter(activity));
        titleBar.setMenuText("添加备忘");
        presenter.getList(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                Intent intent = new Intent(activity, ClientRemindActivity.class);
                intent.putExtra("customerId", id);
                intent.putExtra("customerName", name);
                // Request code 100 is passed, but onActivityResult reloads on any RESULT_OK
                // without checking the code.
                backHelper.forward(intent, 100);
            }
        });
        adapter.setClick(new RemindAdapter.MyClick() {
            @Override
            public void onDetail(String id) {

            }

            @Override
            public void onDelete(final String id) {
                HSelector.choose(activity, "是否删除提醒？", new HSelector.DialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        // Runs only if the user confirms; the view's delete callback then reloads
                        // the list.
                        presenter.delete(id);
                    }
                });
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                presenter.getList(id);
            }
        });
    }


    @Override
    public CustomerNoticeCollection.ListPresenter initPresenter() {
        return new CustomerNoticeCollection.ListPresenter();
    }

    @Override
    public void delete() {
        // Reloads using the customer id field, since the deleted reminder's id is not needed here.
        presenter.getList(id);
    }

    @Override
    public void getList(List<RemindBean> list) {
        isFirst = false;
        // A page-1 result replaces the list, and an empty or null result also shows the no-more
        // footer.
        if (page <= 1) adapter.clear();
        if (list == null || list.size() <= 0) {
            adapter.showNoMore();
        }
        adapter.addAll(list);
    }

    @Override
    public void showLoading() {
        // The first load shows full progress. Later page-1 reloads show the swipe spinner unless a
        // pull has already started it.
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
        // The error view is used only while nothing has loaded yet.
        if (isFirst) easyRecyclerView.showError();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            presenter.getList(id);
        }
    }
}
