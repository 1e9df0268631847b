/*
 * Searches customers by keyword and shows them in a list. A tapped customer is either returned to
 * the caller or opened in its detail screen. initData reads the needResult extra, then initView
 * builds the list and asks the presenter for results with the empty starting keyword, and
 * initListener wires the item click and the text watcher. Each edit to the search box stores the
 * text in keyword and reloads. The presenter answers through getList, which replaces the adapter's
 * contents, and cancel clears the box so the watcher reloads with an empty keyword.
 */
package com.branetra.bigtree.ui.book;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.SearchCustomerAdapter;
import com.branetra.bigtree.presenter.BookCollection;
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.List;

public class SearchCustomerAty extends BaseMvpActivity<BookCollection.BookView, BookCollection.BookPresenter> implements BookCollection.BookView {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    /**
     * Starts empty, so the first load in initView sends no filter; afterTextChanged overwrites it
     * on each edit.
     */
    String keyword = "";
    SearchCustomerAdapter adapter;

    /**
     * Any value above zero switches item clicks to picker mode. The extra defaults to 0, so a
     * plain launch opens the detail screen instead.
     */
    int needResult;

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
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBorder),
                DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16f), DisplayUtil.dip2px(context, 0f)));
        // The adapter must exist before initListener runs, because setClick is called on it there.
        easyRecyclerView.setAdapter(adapter = new SearchCustomerAdapter(activity));
        adapter.setShowMark(true);
        presenter.getList(keyword, 0);
    }

    @Override
    protected void initListener() {
        adapter.setClick(new SearchCustomerAdapter.MyClick() {
            @Override
            public void onDetail(ConnecterData data) {
                // In picker mode, the chosen ConnecterData goes back in the "data" extra with
                // RESULT_OK and the screen closes.
                if (needResult > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("data", data);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Detail mode passes the customer id plus the logged-in user's id as memberId.
                    Intent intent = new Intent(context, CustomerInfoAty.class);
                    intent.putExtra("id", data.getId());
                    intent.putExtra("memberId", LoginManager.getInstance().getLogin().getId());
                    backHelper.forward(intent);
                }
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                keyword = HUtil.ValueOf(edtSearch);
                presenter.getList(keyword, 0);
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        // Setting empty text fires afterTextChanged, which reloads with an empty keyword.
        edtSearch.setText("");
    }

    @Override
    public void getList(List<ConnecterData> list) {
        // Clearing first means a null or empty result leaves an empty list rather than stale
        // matches.
        adapter.clear();
        if (list == null || list.size() == 0) {
            return;
        }
        adapter.addAll(list);
    }

    @Override
    public BookCollection.BookPresenter initPresenter() {
        return new BookCollection.BookPresenter();
    }
}
