/*
 * A paged list of star entries: it asks its presenter for entries by type, page and date, and
 * shows the results in a recycler list. Tapping an entry requests its detail, which opens a web
 * page. initData reads the type, initView builds the list and sends the first request, and
 * initListener wires taps and pull-to-refresh. The presenter answers through getStarList and
 * getStarInfo. The inherited page and isFirst fields carry state between those requests and
 * callbacks; page is the next page to ask for.
 */
package com.branetra.bigtree.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.StarTeamAdapter;
import com.branetra.bigtree.bean.StarBean;
import com.branetra.bigtree.bean.StarInfoBean;
import com.branetra.bigtree.presenter.HomeCollection;
import com.branetra.bigtree.ui.WebActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.http.exception.ApiException;

public class StarTeamFragment extends BaseMvpFragment<HomeCollection.StarPersonView, HomeCollection.StarPersonPresenter> implements HomeCollection.StarPersonView{

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    StarTeamAdapter adapter;
    /**
     * Empty until setDate replaces it, and sent with every list request.
     */
    String date= "";
    int type;
    /**
     * Stores type in the arguments bundle under "type", where initData reads it back; arguments
     * are kept when the system recreates the fragment.
     */
    public static StarTeamFragment getInstance(int type){
        StarTeamFragment instance = new StarTeamFragment() ;
        Bundle bundle = new Bundle() ;
        bundle.putInt("type",type);
        instance.setArguments(bundle);
        return  instance ;
    }
    @Override
    protected int getLayout() {
        return R.layout.view_easyrecyclerview;
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type") ;
    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorTransparent),
                DisplayUtil.dip2px(context, 0),DisplayUtil.dip2px(context,16),DisplayUtil.dip2px(context, 0)));
        easyRecyclerView.setAdapter(adapter = new StarTeamAdapter(getActivity()));
        // First load, using the type read in initData and the inherited page counter.
        presenter.getStarList(type,page,date);
    }

    @Override
    protected void initListener() {
        // A tap passes the entry's url to the presenter; the answer comes back through
        // getStarInfo.
        adapter.setClick(new StarTeamAdapter.MyClick() {
            @Override
            public void onDetail(String url) {
                presenter.getStarInfo(url);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes getStarList clear the old rows before adding the new
                // ones.
                page=1;
                presenter.getStarList(type,page,date);
            }
        });
    }
    /**
     * Changes the date filter and reloads from page 1, so rows for the previous date are cleared
     * when the result arrives.
     */
    public  void setDate(String mDate){
        date= mDate;
        page = 1;
        presenter.getStarList(type,page,date);
    }

    @Override
    public HomeCollection.StarPersonPresenter initPresenter() {
        return new HomeCollection.StarPersonPresenter();
    }

    @Override
    public void getStarList(StarBean bean) {
        // After the first answer, loading shows the swipe spinner instead of the full progress
        // view, and errors no longer replace the list.
        isFirst = false ;
        // Example: a refresh sends page 1, so the list is cleared, the rows are added and page
        // becomes 2; the next load-more asks for page 2, and nothing is cleared.
        if (page <= 1){
            adapter.clear();
        }
        // A missing or empty list shows the no-more footer and leaves page unchanged, so no
        // further page is requested.
        if (bean == null || bean.getList() == null || bean.getList().size() == 0){
            adapter.showNoMore();
        }else {
            page++;
            // Registered again after each non-empty page; it asks for the page value as it is
            // after the increment.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getStarList(type,page,date);
                }
            });
        }
        // Rows are added even when the list is empty; only a null bean is skipped.
        if (bean != null){
            adapter.addAll(bean.getList());
        }
    }

    @Override
    public void getStarInfo(StarInfoBean bean) {
        // Opens WebActivity with the entry's content passed as the "url" extra and its title as
        // "title".
        Intent it = new Intent(getActivity(), WebActivity.class) ;
        it.putExtra("url",bean.getContent());
        it.putExtra("title",bean.getTitle());
        backHelper.forward(it);
    }

    @Override
    public void showLoading() {
        // The first load shows the progress view. Later loads show the swipe spinner only for page
        // 1 and only if it is not already spinning, so load-more pages do not trigger it.
        if (isFirst){
            easyRecyclerView.showProgress();
        }else {
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing()  && page == 1){
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner whichever indicator was shown.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException exception) {
        super.requestException(exception);
        // The error view appears only before any result has arrived; after that, the rows already
        // shown stay visible.
        if (isFirst){
            easyRecyclerView.showError();
        }
    }
}
