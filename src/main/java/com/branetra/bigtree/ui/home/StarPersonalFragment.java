/*
 * Shows a paged list for the type given at creation, optionally filtered by a date string, with a
 * header block above it filled from the response's rankdata. initView makes the first request.
 * getStarList fills the header on page 1 and appends each page, and reaching the end of the list
 * asks for the next page. Pull to refresh and setDate both restart at page 1, and setDate also
 * replaces the filter that every later request sends.
 */
package com.branetra.bigtree.ui.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.StarPersonalAdapter;
import com.branetra.bigtree.bean.StarBean;
import com.branetra.bigtree.bean.StarInfoBean;
import com.branetra.bigtree.presenter.HomeCollection;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.img.ImageLoad;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.http.exception.ApiException;

public class StarPersonalFragment extends BaseMvpFragment<HomeCollection.StarPersonView, HomeCollection.StarPersonPresenter> implements HomeCollection.StarPersonView {

    @Override
    public HomeCollection.StarPersonPresenter initPresenter() {
        return new HomeCollection.StarPersonPresenter();
    }

    /**
     * One response carries both the header data and one page of the list. Example: page 1 with
     * rankdata and 20 items clears the list, shows the header image and title, raises page to 2
     * and sets up loading of page 2. Page 2 with an empty list leaves the header alone, adds
     * nothing and calls showNoMore.
     */
    @Override
    public void getStarList(StarBean bean) {
        isFirst = false;

        if (page <= 1) {
            adapter.clear();
        }
        // The header is updated only for the first page, and later pages keep what page 1 set. A
        // missing bean or missing rankdata hides the header.
        if (page == 1) {
            if (bean != null && bean.getRankdata() != null) {
                llMvp.setVisibility(View.VISIBLE);
                ImageLoad.loadCircle(getActivity(), imgMvp, bean.getRankdata().getImgs());
                tvMvpName.setText(bean.getRankdata().getTitle());
            } else {
                llMvp.setVisibility(View.GONE);
            }
        }
        // page is raised before the load-more listener can fire. The listener reads page and date
        // when it runs, so it asks for the next page with the current filter.
        if (bean != null && bean.getList() != null && bean.getList().size() != 0) {
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getStarList(type, page, date);
                }
            });
        } else {
            adapter.showNoMore();
        }
        // A null bean adds nothing; paging was already stopped above.
        if (bean != null) {
            adapter.addAll(bean.getList());
        }
    }

    @Override
    public void getStarInfo(StarInfoBean bean) {

    }

    @BindView(R.id.img_mvp)
    ImageView imgMvp;
    @BindView(R.id.tv_mvp_name)
    TextView tvMvpName;
    @BindView(R.id.ll_mvp)
    LinearLayout llMvp;

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    StarPersonalAdapter adapter;
    /**
     * Read from the "type" argument in initData and sent with every request.
     */
    int type;
    /**
     * Empty until setDate is called; it is sent with every request, including load-more and
     * refresh.
     */
    String date = "";

    /**
     * The type is stored in the fragment arguments, where initData reads it back.
     */
    public static StarPersonalFragment getInstance(int type) {
        StarPersonalFragment fragment = new StarPersonalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_star_personal;
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type");
    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.border),
                DisplayUtil.dip2px(context, 0.5f),
                DisplayUtil.dip2px(context, 0),
                DisplayUtil.dip2px(context, 0)));
        easyRecyclerView.setAdapter(adapter = new StarPersonalAdapter(getActivity()));
        presenter.getStarList(type, page, date);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.getStarList(type, page, date);
            }
        });

    }

    /**
     * Called by the hosting activity when a date is picked. Resetting page to 1 makes the response
     * clear the list and refresh the header, and lets showLoading turn on the swipe indicator.
     */
    public void setDate(String date) {
        this.date = date;
        page = 1;

        presenter.getStarList(type, page, date);
    }


    @Override
    public void showLoading() {
        // The full progress view is used only until the first response. After that, only page-1
        // requests turn on the swipe indicator, so loading later pages shows no top spinner.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1){
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    /**
     * Before the first success, a failure replaces the list with the error view. Afterwards, the
     * current items and header stay visible.
     */
    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
