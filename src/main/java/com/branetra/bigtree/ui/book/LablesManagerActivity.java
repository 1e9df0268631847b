/*
 * Manages customer tags: it loads every tag into a flow-laid list, deletes one on request, and
 * adds one entered on AddMarkAty. Each presenter result arrives through bindTags, which replaces
 * the whole list. Any deletion sets RESULT_OK, so the screen that opened this one can tell the
 * tags changed.
 */
package com.branetra.bigtree.ui.book;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.LablesManagerAdapter;
import com.branetra.bigtree.bean.LablesManagerBean;
import com.branetra.bigtree.presenter.CustomerTagsCollection;
import com.branetra.bigtree.widget.FlowLayoutManager;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.List;

/**
 * 标签管理界面
 */

public class LablesManagerActivity extends BaseMvpActivity<CustomerTagsCollection.CustomerView, CustomerTagsCollection.CustomerPresenter> implements CustomerTagsCollection.CustomerView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LablesManagerAdapter adapter;


    @Override
    protected void initData() {
        // Created here because initView and initListener both use it.
        adapter = new LablesManagerAdapter(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lables_manager;
    }

    @Override
    protected void initView() {
        FlowLayoutManager manager = new FlowLayoutManager();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        presenter.getAllTags();
    }

    @Override
    protected void initListener() {
        adapter.setClick(new LablesManagerAdapter.MyClick() {
            @Override
            public void onAdd() {
                // Request code 102 is matched in onActivityResult to pick up the new tag.
                backHelper.forward(AddMarkAty.class, 102);
            }

            @Override
            public void onDelete(int position) {
                // The adapter position is turned into the tag's id before the request is sent.
                presenter.remove(adapter.getItem(position).getId());
                setResult(RESULT_OK);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only for RESULT_OK with code 102, and the new tag text comes from its mark
        // extra.
        if (resultCode == RESULT_OK && requestCode == 102) {
            String addMark = data.getStringExtra("mark");
            presenter.addCustomerTags(addMark);
        }
    }

    @Override
    public void bindTags(List<LablesManagerBean> list) {
        // Clearing first makes each result a full replacement, so reloads do not stack duplicate
        // tags.
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public CustomerTagsCollection.CustomerPresenter initPresenter() {
        return new CustomerTagsCollection.CustomerPresenter();
    }
}
