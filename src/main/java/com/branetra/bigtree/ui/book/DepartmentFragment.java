/*
 * Shows the list of departments in a recycler view. The presenter is asked for departments once in
 * initView and answers through getList, which replaces the adapter's contents. Tapping a
 * department opens DepartMemberAty with its name and id under the "title" and "id" keys that
 * activity reads.
 */
package com.branetra.bigtree.ui.book;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.DepartmentAdapter;
import com.branetra.bigtree.bean.DepartmentBean;
import com.branetra.bigtree.bean.MemberBean;
import com.branetra.bigtree.presenter.BookCollection;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.ixvirel.basemvp.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class DepartmentFragment extends BaseMvpFragment<BookCollection.DepartmentView, BookCollection.DepartmentPresenter> implements BookCollection.DepartmentView {
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    DepartmentAdapter adapter;


    @Override
    protected int getLayout() {
        return R.layout.view_easyrecyclerview;
    }

    @Override
    protected void initData() {
        // The adapter is created in initData because initView attaches it to the recycler view and
        // initListener sets its click handler.
        adapter = new DepartmentAdapter(getActivity());
    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setAdapter(adapter);
        // This is the only request here, and no refresh listener is set, so the list loads once
        // per view setup.
        presenter.getList();
    }

    @Override
    protected void initListener() {
        adapter.setClick(new DepartmentAdapter.MyClick() {
            @Override
            public void onDetail(DepartmentBean bean) {
                Intent intent = new Intent(context, DepartMemberAty.class);
                intent.putExtra("title", bean.getName());
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public BookCollection.DepartmentPresenter initPresenter() {
        return new BookCollection.DepartmentPresenter();
    }

    @Override
    public void getList(List<DepartmentBean> list) {
        // Clearing before addAll replaces the old departments instead of adding to them.
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void getMember(ArrayList<MemberBean> list) {

    }

    @Override
    public void showLoading() {

    }
}
