/*
 * Shows one category of messages as a paged, pull-to-refresh list and passes item taps and deletes
 * to a presenter. The category and title come from the launching intent, and initView loads page
 * 1. Each successful getList callback advances page and sets the adapter's load-more hook to
 * request the next page. A detail result opens either a web page with the message content or a
 * customer screen, depending on the category. The inherited page and isFirst fields are shared by
 * the list callbacks and the loading indicators.
 */
package com.branetra.bigtree.ui.msg;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.MsgAdapter;
import com.branetra.bigtree.bean.MsgBean;
import com.branetra.bigtree.presenter.MsgCollection;
import com.branetra.bigtree.ui.WebActivity;
import com.branetra.bigtree.ui.book.CustomerInfoAty;
import com.branetra.bigtree.widget.dialog.HSelector;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.layout.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;

import java.util.List;

/**
 * 类描述: 消息列表
 */
public class MsgAty extends BaseMvpActivity<MsgCollection.MsgView, MsgCollection.MsgPresenter> implements MsgCollection.MsgView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    MsgAdapter adapter;

    /**
     * Read from the intent extra in initData, defaulting to 1. It is sent with every list request
     * and decides how getInfo opens a detail.
     */
    int type = 1;  // 1-系统消息 3-提醒
    String title = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 1);
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        // An empty or absent title extra falls back to the generic heading.
        if (TextUtils.isEmpty(title)) {
            titleBar.setTitleText("消息");
        } else {
            titleBar.setTitleText(title);
        }
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorTransparent), DisplayUtil.dip2px(context, 2), 0, 0));
        // The adapter is created here, and initListener dereferences it when attaching the click
        // handler, so it depends on this having run first.
        easyRecyclerView.setAdapter(adapter = new MsgAdapter(activity));
        adapter.setType(type);
        page = 1;
        presenter.getList(page, type);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.getList(page, type);
            }
        });
        adapter.setClick(new MsgAdapter.MyClick() {
            @Override
            public void onDetail(String id) {
                presenter.getDetail(id);
            }

            @Override
            public void onDelete(final String id) {
                // The presenter is asked to delete only after the user confirms in the dialog.
                HSelector.choose(activity, "删除消息？", new HSelector.DialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        presenter.deleteMsg(id);
                    }
                });
            }
        });
    }

    @Override
    public void getList(List<MsgBean> list) {
        isFirst = false;
        // page still holds the number just requested, so a value of 1 means a fresh load or
        // refresh and the old rows are dropped. A response for page 3 is appended instead.
        if (page <= 1) {
            adapter.clear();
        }
        // Example: a page-1 response with items moves page to 2, and the next scroll to the end
        // requests page 2. An empty response shows the end-of-list footer instead and stops
        // paging.
        if (list != null && list.size() > 0) {
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getList(page, type);
                }
            });
        } else {
            adapter.showNoMore();
        }
        adapter.addAll(list);
    }

    @Override
    public void getInfo(MsgBean bean) {
        if (type == 1) {    //系统消息 富文本
            // The local title shadows the field, so the screen heading is unchanged.
            String title = type == 1 ? "消息详情" : "备忘提醒";
            WebActivity.start(backHelper, title, bean.getContent());
        } else {     //其他类型 查看客户详情
            // Other categories open the customer screen with the message's parma value as id and
            // the logged-in user's id as memberId.
            Intent  intent = new Intent(context, CustomerInfoAty.class);
            intent.putExtra("id", bean.getParma());
            intent.putExtra("memberId", LoginManager.getInstance().getLogin().getId());
            context.startActivity(intent);
        }
    }

    @Override
    public void deleteMsg() {
        showSuccessMessage("删除成功");
        // Reloading from page 1 clears the list, so the removed item disappears.
        page = 1;
        presenter.getList(page, type);
    }

    @Override
    public MsgCollection.MsgPresenter initPresenter() {
        return new MsgCollection.MsgPresenter();
    }


    @Override
    public void showLoading() {
        // Before the first list arrives, the full-page progress view is used. After that, only a
        // first-page request shows the swipe spinner, and load-more requests show no indicator.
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
        // The error view replaces the list only if nothing has loaded yet; later failures keep the
        // existing rows on screen.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
