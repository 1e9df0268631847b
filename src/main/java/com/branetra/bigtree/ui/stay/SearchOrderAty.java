/*
 * Searches orders by name or phone number as the user types. Each text change clears the results
 * and, if the text is not empty, requests page 1 for the new keyword. getList appends the rows,
 * advances page and registers a load-more callback that fetches the next page with the same
 * keyword. An empty page marks the end of the list. The cancel button empties the field, and the
 * text watcher then clears the list without making a request. getBuildingList is required by the
 * view interface and has an empty body.
 */
package com.branetra.bigtree.ui.stay;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.StayOrderAdapter;
import com.branetra.bigtree.bean.BuildBean;
import com.branetra.bigtree.bean.OrderBean;
import com.branetra.bigtree.presenter.StayHomeCollection;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.List;

/**
 * 查询
 */
public class SearchOrderAty extends BaseMvpActivity<StayHomeCollection.StayHomeView, StayHomeCollection.StayHomePresenter> implements StayHomeCollection.StayHomeView {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    StayOrderAdapter adapter;
    String keyword = "";
    int needResult;
    /**
     * status and ttype are fixed query values: they are sent with every request and are not
     * changed anywhere in this class.
     */
    String status = "";
    int ttype = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_customer;
    }

    @Override
    protected void initData() {
        needResult = getIntent().getIntExtra("needResult", 0);
    }

    @Override
    protected void initView() {
        edtSearch.setHint("请输入姓名或手机号搜索");

        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 15), 0, 0));
        adapter = new StayOrderAdapter(activity);
        easyRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setClick(new StayOrderAdapter.MyClick() {
            @Override
            public void onDetail(String id) {
                Intent intent = new Intent(context, StayOrderDetailAty.class);
                intent.putExtra("id", id);
                backHelper.forward(intent);
            }
        });

        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 with the current keyword. Unlike the text watcher, it
                // sends a request even when the keyword is empty.
                page = 1;
                presenter.getList(ttype, status, page, keyword);
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including the clear done by the cancel button.
                keyword = HUtil.ValueOf(edtSearch);
                // Results are cleared at once so rows for the old keyword are not shown while the
                // new request is pending.
                adapter.clear();
                // An empty keyword stops after clearing, so emptying the field leaves a blank list
                // and makes no request.
                if (!TextUtils.isEmpty(keyword)) {
                    page = 1;
                    presenter.getList(ttype, status, page, keyword);
                }
            }
        });

    }


    @Override
    public StayHomeCollection.StayHomePresenter initPresenter() {
        return new StayHomeCollection.StayHomePresenter();
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        // Setting empty text fires afterTextChanged, which clears the list and skips the request.
        edtSearch.setText("");
    }

    @Override
    public void getBuildingList(List<BuildBean> list) {

    }

    @Override
    public void getList(List<OrderBean> list) {
        isFirst = false;
        // Every new search and every refresh sets page to 1 before requesting, so a result
        // arriving with page at 1 or less replaces the old rows.
        if (page <= 1) {
            adapter.clear();
        }

        // Example: a search sends page 1. A non-empty result raises page to 2, and reaching the
        // list end calls getList with page 2. A second non-empty result raises it to 3. The
        // callback reads the page field when it fires, so it always requests the current value. An
        // empty or null page instead shows the no-more footer and leaves page unchanged.
        if (list != null && list.size() > 0) {
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getList(ttype, status, page, keyword);
                }
            });
        } else {
            adapter.showNoMore();
        }
        adapter.addAll(list);
    }


}
