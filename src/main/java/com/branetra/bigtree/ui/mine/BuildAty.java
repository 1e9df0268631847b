/*
 * Loads buildings page by page through the presenter. The keyword, area and page number are kept
 * in fields that every request reads. Each path that starts a fresh list (first load, pull to
 * refresh, search, area choice) sets page to 1 before calling getList. The reply comes back
 * through getList(List), which clears the adapter on page 1 and arms load-more for the next page.
 * What a row tap does depends on isPick, fixed in initData.
 */
package com.branetra.bigtree.ui.mine;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.BuildAdapter;
import com.branetra.bigtree.bean.AreaBean;
import com.branetra.bigtree.bean.BuildBean;
import com.branetra.bigtree.presenter.BuildCollection;
import com.branetra.bigtree.ui.building.BuildingProjectAty;
import com.branetra.bigtree.widget.dialog.AreaChooseDialog;
import com.branetra.bigtree.widget.dialog.StayChooseDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;

import java.util.List;

/**
 * 楼盘列表, searchable by keyword and filtered by area. Opened with "fromAdd" (report form) or with an
 * area "id" and "name" (listing form) it is a picker: a tapped building goes back under "data".
 * Otherwise a tapped building opens its project documents.
 */
public class BuildAty extends BaseMvpActivity<BuildCollection.BuildView, BuildCollection.BuildPresenter> implements BuildCollection.BuildView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    /**
     * Created in initView and given its click callback in initListener, so initListener relies on
     * initView having run first.
     */
    BuildAdapter adapter;
    boolean fromAdd;
    /**
     * Decides whether a row tap returns the building to the caller or opens its project documents.
     */
    boolean isPick;
    /**
     * Both filters start empty and are sent as they are with every list request. Area becomes
     * empty again when the area dialog is reset.
     */
    String keywords = "";
    String area = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_build;
    }

    @Override
    protected void initData() {
        fromAdd = getIntent().getBooleanExtra("fromAdd", false);
        // hasExtra is true even for an empty id, so a caller passing id "" still gets the picker
        // while area stays empty. With id "12", isPick is true and area is "12".
        isPick = fromAdd || getIntent().hasExtra("id");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            area = getIntent().getStringExtra("id");
        }
    }

    @Override
    protected void initView() {
        if (isPick) {
            titleBar.setTitleText("选择楼盘");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("name"))) {
            tvArea.setText(getIntent().getStringExtra("name"));
        }

        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBorder),
                DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 12), DisplayUtil.dip2px(context, 12)));
        easyRecyclerView.setAdapter(adapter = new BuildAdapter(activity));
        adapter.setAdd(fromAdd);

        page = 1;
        presenter.getList(keywords, page, area);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.getList(keywords, page, area);
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        adapter.setClick(new BuildAdapter.MyClick() {
            @Override
            public void onCall(BuildBean data) {
                // The building's residents, each with a call button.
                if (data.getResidentList() == null || data.getResidentList().size() == 0) {
                    // Null and empty resident lists both stop here with a warning, so the dialog
                    // never opens with no names.
                    showWarningMessage("楼盘暂无驻场人员");
                    return;
                }
                new StayChooseDialog(activity, data.getResidentList(), data.getName(), null, true).show();
            }

            @Override
            public void onDetail(BuildBean data) {
                // In picker mode, the whole BuildBean goes back under "data" with RESULT_OK and
                // this screen closes. Otherwise only its id is forwarded to BuildingProjectAty,
                // which loads the building and its project list.
                if (isPick) {
                    Intent intent = new Intent();
                    intent.putExtra("data", data);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(activity, BuildingProjectAty.class);
                    intent.putExtra("id", data.getId());
                    backHelper.forward(intent);
                }
            }
        });
    }

    @OnClick({R.id.tv_area, R.id.tv_search})
    public void onViewClicked(View view) {
        // tv_area asks the presenter for areas, whose reply arrives in getArea. tv_search does the
        // same as the keyboard search action.
        switch (view.getId()) {
            case R.id.tv_area:
                presenter.getArea();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    /**
     * Reloads page 1 with the typed keyword.
     */
    void search() {
        keywords = HUtil.ValueOf(edtSearch);
        page = 1;
        presenter.getList(keywords, page, area);
    }

    @Override
    public void getList(List<BuildBean> list) {
        // After the first reply, loading feedback switches from full-screen progress to the
        // refresh spinner, and failures no longer replace the list.
        isFirst = false;
        // Page 1 means a fresh list, so old rows are removed; later pages append.
        if (page <= 1) {
            adapter.clear();
        }
        if (list != null && list.size() > 0) {
            // page advances only when rows came back. For example, page 1 returns 10 rows, page
            // becomes 2, and reaching the list's end asks for page 2. If page 2 returns none, page
            // stays 2 and no-more is shown.
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getList(keywords, page, area);
                }
            });
        } else {
            adapter.showNoMore();
        }
        adapter.addAll(list);
    }

    @Override
    public void getArea(List<AreaBean> list) {
        if (list == null || list.size() == 0) {
            showWarningMessage("暂无区域信息");
            return;
        }
        new AreaChooseDialog(activity, list, new AreaChooseDialog.MoreClick() {
            @Override
            public void onSelect(AreaBean parent, AreaBean child) {
                // Reset (null) clears the area filter.
                if (parent == null) {
                    area = "";
                    tvArea.setText("区域");
                } else {
                    // Only the child's id filters the list; the parent is used just to tell a
                    // reset from a choice.
                    area = child.getId();
                    tvArea.setText(child.getName());
                }
                page = 1;
                presenter.getList(keywords, page, area);
            }
        }).show();
    }

    @Override
    public BuildCollection.BuildPresenter initPresenter() {
        return new BuildCollection.BuildPresenter();
    }

    @Override
    public void showLoading() {
        // Before any list reply, the whole view shows progress. After that, the swipe spinner is
        // turned on only for a page-1 request that is not already refreshing, so load-more
        // requests show no spinner.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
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
    public void requestException(ApiException e) {
        super.requestException(e);
        // A failure replaces the list with the error view only before the first reply; later
        // failures leave the rows shown.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
