/*
 * Shows a pull-to-refresh, load-more list of entries from HomeCollection.LifePresenter and opens
 * an entry's detail in WebActivity. initView builds the list and asks for the first page. The
 * presenter answers through getList, which advances the inherited page counter and hooks the
 * next-page request onto the adapter's load-more trigger. A tap asks the presenter for the entry's
 * info, and getInfo forwards its content and title to WebActivity. The loading and error callbacks
 * choose between full-screen views and the swipe indicator by the inherited isFirst flag, which
 * getList clears on the first reply.
 */
package com.branetra.bigtree.ui.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.LifeAdapter;
import com.branetra.bigtree.bean.LifeBean;
import com.branetra.bigtree.bean.LifeInfoBean;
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

public class LifeAty extends BaseMvpActivity<HomeCollection.LifeView, HomeCollection.LifePresenter> implements HomeCollection.LifeView {

    /**
     * Fixed values passed unchanged with every getList request; nothing in this class changes
     * them.
     */
    int type = 1;
    int travel = 0;

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    /**
     * Created in initView, so initListener relies on initView having run first, or setClick is
     * called on null.
     */
    LifeAdapter adapter;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setTitleText("大树生活");
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorTransparent),
                DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 16), DisplayUtil.dip2px(context, 0)));
        easyRecyclerView.setAdapter(adapter = new LifeAdapter(this));
        presenter.getList(type, page, travel);
    }

    @Override
    protected void initListener() {
        adapter.setClick(new LifeAdapter.MyClick() {
            @Override
            public void onDetail(String id) {
                presenter.getInfo(id);
            }
        });

        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging; getList then sees page 1 and clears the old items
                // before adding the new ones.
                page = 1;
                presenter.getList(type, page, travel);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    public HomeCollection.LifePresenter initPresenter() {
        return new HomeCollection.LifePresenter();
    }

    @Override
    public void getList(final List<LifeBean> list) {
        isFirst = false;
        // Example: after a refresh page is 1, so old rows are cleared. A non-empty reply makes
        // page 2, and the next load-more asks for page 2. An empty reply at that point shows the
        // no-more footer and leaves page at 2.
        if (page <= 1) {
            adapter.clear();
        }
        if (list != null && list.size() != 0) {
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getList(type, page, travel);
                }
            });
        } else {
            adapter.showNoMore();
        }
        adapter.addAll(list);
    }

    @Override
    public void getInfo(LifeInfoBean data) {
        Intent intent = new Intent(this,WebActivity.class);
        intent.putExtra("url",data.getContent());
        intent.putExtra("title",data.getTitle());
        backHelper.forward(intent);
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
        // Once a reply has arrived isFirst is false, so a later failure keeps the current rows
        // instead of showing the error view.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
