/*
 * Shows a paged list loaded by FightPresenter and opens an entry's details as a web page. The
 * inherited page counter drives paging. getList clears the rows for page one, advances the counter
 * after each non-empty page, and re-arms a load-more listener that requests the next page when the
 * adapter's more footer shows. Tapping an item asks the presenter for its details, and getInfo
 * opens WebActivity with the returned content as the url, together with its title.
 */
package com.branetra.bigtree.ui.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.FightAdapter;
import com.branetra.bigtree.bean.FightBean;
import com.branetra.bigtree.bean.FightInfoBean;
import com.branetra.bigtree.presenter.HomeCollection;
import com.branetra.bigtree.ui.WebActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.layout.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;

import java.util.List;

public class FightAty extends BaseMvpActivity<HomeCollection.FightView, HomeCollection.FightPresenter> implements HomeCollection.FightView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    FightAdapter adapter;

    @Override
    protected void initView() {
        titleBar.setTitleText("战功簿");
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Divider lines are 0.5dp high and start 16dp in from the left edge.
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.border), DisplayUtil.dip2px(context, 0.5F), DisplayUtil.dip2px(context, 16F), DisplayUtil.dip2px(context, 0F)));
        easyRecyclerView.setAdapter(adapter = new FightAdapter(this));
        presenter.getList(page);
    }

    @Override
    protected void initListener() {
        adapter.setClick(new FightAdapter.MyClick() {
            @Override
            public void onDetail(String id) {
                // The row only reports its id; navigation waits for the getInfo callback.
                presenter.getInfo(id);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.getList(page);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    public HomeCollection.FightPresenter initPresenter() {
        return new HomeCollection.FightPresenter();
    }

    @Override
    public void getList(List<FightBean> list) {
        isFirst = false;
        // Here page still holds the number that was requested, because it is advanced only further
        // below.
        if (page <= 1) {
            adapter.clear();
        }
        if (list == null || list.size() == 0) {
            adapter.showNoMore();
        } else {
            // For example, after a refresh returns rows for page 1, page becomes 2, and showing
            // the footer requests page 2. An empty page 2 leaves page at 2 and shows the no-more
            // footer instead.
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getList(page);
                }
            });
        }
        adapter.addAll(list);
    }

    @Override
    public void getInfo(FightInfoBean bean) {
        Intent intent = new Intent(this, WebActivity.class);
        // The detail's content is passed to WebActivity under "url" along with its title, and
        // backHelper starts the activity.
        intent.putExtra("url", bean.getContent());
        intent.putExtra("title", bean.getTitle());
        backHelper.forward(intent);
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            // Once the first rows arrive, page has moved past 1, so load-more requests don't start
            // the pull spinner; only refreshes can.
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1)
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
        // Only a failure before the first successful response replaces the list with the error
        // view.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
