/*
 * Searches the team by keyword, using a list that shares the customer search layout. initView sets
 * up the list and asks the presenter for the team with the empty starting keyword, and
 * initListener registers the adapter click and a text watcher that reloads on each edit. Results
 * come back through getList, which clears the adapter and adds any returned rows. Cancel empties
 * the box, so the watcher reloads with an empty keyword.
 */
package com.branetra.bigtree.ui.book;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.SearchTeamAdapter;
import com.branetra.bigtree.presenter.BookCollection;
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.List;

public class SearchTeamAty extends BaseMvpActivity<BookCollection.BookView, BookCollection.BookPresenter> implements BookCollection.BookView {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    /**
     * Empty at start, so the first getTeamList call in initView sends no filter.
     */
    String keyword = "";
    SearchTeamAdapter adapter;

    @Override
    protected int getContentViewId() {
        // Shares activity_search_customer with SearchCustomerAty, so both screens bind the same
        // view ids.
        return R.layout.activity_search_customer;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBorder),
                DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16f), DisplayUtil.dip2px(context, 0f)));
        // Assigned here so initListener can register its click handler on it.
        easyRecyclerView.setAdapter(adapter = new SearchTeamAdapter(activity));
        presenter.getTeamList(keyword);
    }

    @Override
    protected void initListener() {
        adapter.setClick(new SearchTeamAdapter.MyClick() {
            @Override
            public void onDetail(ConnecterData data) {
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
                // Each edit reloads the team through getTeamList. The result arrives in getList
                // below, which replaces the list.
                keyword = HUtil.ValueOf(edtSearch);
                presenter.getTeamList(keyword);
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        // Clearing the text fires afterTextChanged, which reloads with an empty keyword.
        edtSearch.setText("");
    }

    @Override
    public void getList(List<ConnecterData> list) {
        // A null or empty result leaves the list cleared rather than showing earlier matches.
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
