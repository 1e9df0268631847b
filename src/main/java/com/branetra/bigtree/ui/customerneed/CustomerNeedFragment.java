/*
 * Shows one type of customer need as a list, with a side bar of letters that jumps within it. The
 * type comes from the fragment's arguments. `initData` reads the type and creates the list and
 * adapter, and `initView` attaches the adapter and asks the presenter for data. The presenter
 * answers through `getList`, which refills the adapter's list in place and switches between the
 * content and empty layouts. `isFirst` limits the loading indicator, and the empty layout shown on
 * error, to the first fetch. Each time the fragment becomes visible it fetches again.
 */
package com.branetra.bigtree.ui.customerneed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.AreaBean;
import com.branetra.bigtree.bean.CustomerNeedBean;
import com.branetra.bigtree.bean.NeedConfigBean;
import com.branetra.bigtree.presenter.CustomerNeedCollection;
import com.branetra.bigtree.widget.phonebook.CustomerNeedAdapter;
import com.branetra.bigtree.widget.phonebook.SideBar;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class CustomerNeedFragment extends BaseMvpFragment<CustomerNeedCollection.ListView, CustomerNeedCollection.ListPresenter> implements CustomerNeedCollection.ListView {
    /**
     * Type filter sent to the presenter. It starts empty and is replaced from the arguments in
     * `initData`.
     */
    String type = "";
    @BindView(R.id.sideBar)
    SideBar sideBar;
    CustomerNeedAdapter adapter;
    private List<CustomerNeedBean> list;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.dataException_img)
    ImageView dataExceptionImg;
    @BindView(R.id.dataException_txt)
    TextView dataExceptionTxt;
    @BindView(R.id.dataException_linear)
    LinearLayout dataExceptionLinear;
    @BindView(R.id.ll_empty)
    RelativeLayout llEmpty;

    /**
     * Stores the type under the key "type" in the arguments, where `initData` reads it back.
     */
    public static CustomerNeedFragment getInstance(String type) {
        CustomerNeedFragment fragment = new CustomerNeedFragment();
        Bundle b = new Bundle();
        b.putString("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public CustomerNeedCollection.ListPresenter initPresenter() {
        return new CustomerNeedCollection.ListPresenter();
    }

    @Override
    protected void initData() {
        // Needs arguments set by `getInstance`, because `getArguments()` is null for a fragment
        // built any other way.
        type = getArguments().getString("type");

        list = new ArrayList<>();
        // The adapter keeps this same list object, so `getList` changes its contents instead of
        // replacing it.
        adapter = new CustomerNeedAdapter(getActivity(), list);
    }

    @Override
    protected void initView() {
        listView.setAdapter(adapter);
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The presenter check keeps a visibility change that arrives before the presenter exists
        // from calling into null.
        if (isVisibleToUser && presenter != null) {
            refresh();
        }
    }

    public void refresh() {
        // Only the type narrows this list; the other three filters are always passed empty.
        presenter.getList(type, "", "", "");
    }

    @Override
    protected void initListener() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                final int position = adapter.getPositionForSection(s.charAt(0));
                // `getPositionForSection` uses only the first character and returns -1 when no row
                // has that letter, leaving the scroll position unchanged.
                if (position != -1) {
                    listView.setSelection(position);
                }

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_customer_need;
    }

    @Override
    public void getList(List<CustomerNeedBean> list) {
        // After the first response, later refreshes show no loading indicator, and later errors
        // leave the current rows visible.
        isFirst = false;
        // A null list and an empty list both show the empty layout, and in both cases the old rows
        // are cleared below.
        if (list == null || list.size() == 0) {
            showEmpty();
        } else {
            llContent.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        // Needed so the `ListView` redraws from the refilled list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getArea(List<AreaBean> bean) {

    }

    @Override
    public void getConfig(NeedConfigBean bean) {

    }

    @Override
    public void showLoading() {
        // The loading indicator is shown only before the first list arrives.
        if (isFirst) {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // An error on the first fetch shows the empty layout; later errors keep the list already
        // shown.
        if (isFirst) {
            showEmpty();
        }
    }

    /**
     * Hides the list area and shows the empty placeholder; `getList` reverses this when rows
     * arrive.
     */
    void showEmpty() {
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }
}
