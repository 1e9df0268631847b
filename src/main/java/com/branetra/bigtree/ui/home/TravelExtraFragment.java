/*
 * A paged list of life entries that follows the same load, refresh and load-more flow as the star
 * list. Each request sends the fixed category 3, the page and the travel value taken from the
 * arguments. The presenter returns a plain list to getList and a detail to getInfo, which opens
 * the entry in a web page. The inherited page and isFirst fields track the next page to request
 * and whether any result has arrived yet.
 */
package com.branetra.bigtree.ui.home;

import android.content.Intent;
import android.os.Bundle;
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
import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.http.exception.ApiException;

import java.util.List;

/**
 * 旅游拓展 列表展示
 */
public class TravelExtraFragment extends BaseMvpFragment<HomeCollection.LifeView, HomeCollection.LifePresenter> implements HomeCollection.LifeView {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    LifeAdapter adapter;
    /**
     * Fixed at 3 and sent as the first request argument; the "type" argument from getInstance is
     * stored in travel instead.
     */
    int type = 3;
    int travel;

    public static TravelExtraFragment getInstance(int type){
        TravelExtraFragment instance = new TravelExtraFragment() ;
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
        // Reads 1 or 2, as passed by TravelExtraAty, to pick which list is loaded.
        travel = getArguments().getInt("type") ;
    }
    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorTransparent),
                DisplayUtil.dip2px(context, 0),DisplayUtil.dip2px(context,16),DisplayUtil.dip2px(context, 0)));
        easyRecyclerView.setAdapter(adapter = new LifeAdapter(getActivity()));
        // First load, using page 1 or whatever page the inherited counter holds.
        presenter.getList(type,page,travel);
    }

    @Override
    protected void initListener() {
        adapter.setClick(new LifeAdapter.MyClick() {
            @Override
            public void onDetail(String url) {
                presenter.getInfo(url);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes getList clear the old rows before adding the new ones.
                page=1;
                presenter.getList(type,page,travel);
            }
        });
    }


    @Override
    public HomeCollection.LifePresenter initPresenter() {
        return new HomeCollection.LifePresenter();
    }

    @Override
    public void getList(List<LifeBean> bean) {
        isFirst = false ;
        // Only a page-1 answer clears the list; later pages are appended.
        if (page <= 1){
            adapter.clear();
        }
        // An empty answer shows the no-more footer and leaves page unchanged, so load-more stops
        // asking.
        if (bean == null || bean.size() == 0){
            adapter.showNoMore();
        }else {
            page++;
            // Asks for the page value as it is after the increment, for example page 3 once pages
            // 1 and 2 have arrived.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getList(type,page,travel);
                }
            });
        }
        adapter.addAll(bean);
    }

    @Override
    public void getInfo(LifeInfoBean bean) {
        // Passes the detail's content as "url" and its title as "title" to WebActivity.
        Intent it = new Intent(getActivity(), WebActivity.class) ;
        it.putExtra("url",bean.getContent());
        it.putExtra("title",bean.getTitle());
        backHelper.forward(it);
    }

    @Override
    public void showLoading() {
        // Full progress view only before the first answer; later, the swipe spinner is shown only
        // for page-1 loads.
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
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException exception) {
        super.requestException(exception);
        // The error view replaces the list only while no result has ever arrived.
        if (isFirst){
            easyRecyclerView.showError();
        }
    }
}
