/*
 * Activity screen that lists customers with checkboxes, filters them by tab, search text and tag,
 * and assigns a chosen tag to the checked customers. The filter state lives in the keyword, tag
 * and status fields. Each change to any of them calls presenter.getList with all three values. The
 * presenter answers through getList, which refills the shared list that the adapter displays. Tag
 * assignment goes through presenter.setTag, and setSuccess then reloads with the same filters;
 * initView and initListener rely on the list and adapter created in initData.
 */
package com.branetra.bigtree.ui.book;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.LablesManagerBean;
import com.branetra.bigtree.presenter.BookCollection;
import com.branetra.bigtree.widget.dialog.SetClientTagDialog;
import com.branetra.bigtree.widget.dialog.SingleTextDialog;
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.branetra.bigtree.widget.phonebook.CustomerChooseAdapter;
import com.branetra.bigtree.widget.phonebook.SideBar;
import com.loper7.base.utils.HUtil;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class CustomerGroupAty
        extends BaseMvpActivity<BookCollection.CustomerBookView, BookCollection.CustomerBookPresenter>
        implements BookCollection.CustomerBookView {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.sideBar)
    SideBar sideBar;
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
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.tv_customer_count)
    TextView tvCustomerCount;

    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.ll_check)
    View ll_check;


    /**
     * The adapter wraps the same list instance, so clearing and refilling list and then calling
     * notifyDataSetChanged updates the rows without a new adapter.
     */
    CustomerChooseAdapter adapter;
    /**
     * Mirrors the select-all icon; getList resets it to false on every reload, so a selection
     * never survives a refresh.
     */
    boolean checkAll = false;
    private List<ConnecterData> list;
    String keyword = "";
    String tag = "";
    /**
     * Holds the index of the selected tab. It stays at the default 0 until a tab is selected, so
     * the first load in initView filters by the first tab.
     */
    int status ;

    @Override
    protected void initData() {
        list = new ArrayList<>();
        adapter = new CustomerChooseAdapter(activity, list);
    }

    @Override
    protected void initView() {
        listView.setAdapter(adapter);
        // The tab order is part of the request: each tab's index is sent as status, so inserting
        // or reordering tabs changes which filter the server receives.
        List<String> tablist = new ArrayList<>();
        tablist.add("全部");
        tablist.add("有效客户");
        tablist.add("失效客户");
        tablist.add("系统客户");
        tablist.add("私有客户");
        for (int i = 0; i < tablist.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tablist.get(i)));
        }
        // First load, with an empty keyword and no tag.
        presenter.getList(keyword,tag,status);
    }
    /**
     * Only reflects checkAll, so callers must update checkAll before calling this.
     */
    public void showImageCheck() {
        if (checkAll) {
            img_check.setImageResource(R.mipmap.ic_check_select);
        } else {
            img_check.setImageResource(R.mipmap.ic_check_normal);
        }
    }

    @Override
    protected void initListener() {
        ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag and pushes it to the adapter, which marks every row, before the
                // icon is redrawn.
                checkAll = !checkAll;
                adapter.checkAll(checkAll);
                showImageCheck();
            }
        });
        adapter.setClick(new CustomerChooseAdapter.MyClick() {
            @Override
            public void onCheckChage(final ConnecterData item) {
                // Recomputes select-all after a single row changes. It is true only if every row
                // is checked: with 3 rows and 2 checked it becomes false. An empty list leaves it
                // true.
                boolean isall = true;
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).isChecked()) {
                        isall = false;
                    }
                }
                checkAll = isall;
                showImageCheck();
            }
        });
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                status = tab.getPosition();
                // Resets paging to the first page so the new status does not continue from an old
                // page.
                page = 1;
                presenter.getList(keyword,tag,status);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHelper.backward();
            }
        });
        tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code is 1, but onActivityResult reacts to any RESULT_OK regardless
                // of the request code.
                backHelper.forward(LablesManagerActivity.class, 1);
            }
        });
        tvGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(list != null){
                    // Joins the ids of checked rows, each followed by a comma; nothing checked
                    // leaves the string empty, which the next check catches.
                    String customerIds = "";
                    for(int i = 0 ; i < list.size() ; i++){
                        if(list.get(i).isChecked()){
                            customerIds += list.get(i).getId() +",";
                        }
                    }
                    if(TextUtils.isEmpty(customerIds)){
                        showMessage("请选择客户");
                        return;
                    }
                    // Drops the trailing comma: ids 12 and 15 give "12,15," and become "12,15".
                    customerIds = customerIds.substring(0,customerIds.length()-1);
                    // A final copy is needed so the anonymous dialog listener can capture it.
                    final String ids = customerIds;
                    new SetClientTagDialog(context).setOnHandleListener(new SetClientTagDialog.OnHandleListener() {
                        @Override
                        public void onSubmit(LablesManagerBean labelBean) {
                            presenter.setTag(ids,labelBean.getId());
                        }
                    }).show();
                }
            }
        });
        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getAllTags();
            }
        });

        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHelper.forward(TimeSortAty.class);
            }
        });
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Maps the touched letter to the first row of its section. A result of -1 means no
                // row starts with that letter, so the list is not scrolled.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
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
                // Every edit sends a new request with the whole current text; there is no delay or
                // merging of keystrokes.
                keyword = HUtil.ValueOf(edtSearch);
                presenter.getList(keyword,tag,status);
            }
        });
    }


    /**
     * Called with each list result. Clearing isFirst means later request failures keep the shown
     * content instead of switching to the empty view.
     */
    @Override
    public void getList(List<ConnecterData> target) {
        isFirst = false;
        checkAll = false;
        showImageCheck();
        // A null or empty result shows the empty view, yet the list is still cleared below so
        // stale rows disappear and the count reads 0.
        if (target == null || target.size() == 0) {
            showEmpty();
        } else {
            llContent.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        list.clear();
        if (target != null) {
            list.addAll(target);
        }
        adapter.notifyDataSetChanged();
        // The count is the number of rows returned by this request.
        tvCustomerCount.setText("客户总数:"+list.size());
    }

    @Override
    public void setSuccess() {
        showSuccessMessage("设置标签成功");
        // Reloads with the current filters so the new tags show; the reload also clears
        // select-all.
        presenter.getList(keyword,tag,status);
    }

    /**
     * Answer to getAllTags. The labels list is built in the same order as data, so the dialog's
     * position indexes straight back into data.
     */
    @Override
    public void bindTags(List<LablesManagerBean> data) {
        if (data == null || data.size() == 0) {
            showWarningMessage("暂无客户标签");
            return;
        }
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            labels.add(data.get(i).getName());
        }
        new SingleTextDialog(activity, labels, "选择标签", new SingleTextDialog.MoreClick() {
            @Override
            public void onSelect(int position) {
                // A negative position clears the tag filter and restores the button's default
                // text; any other position filters by that label's id.
                if (position < 0) {
                    tag = "";
                    tvTag.setText("标签筛选");
                } else {
                    tag = data.get(position).getId();
                    tvTag.setText(data.get(position).getName());
                }
                presenter.getList(keyword,tag,status);
            }
        }).show();

    }

    @Override
    public BookCollection.CustomerBookPresenter initPresenter() {
        return new BookCollection.CustomerBookPresenter();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

    }

    /**
     * Shows the empty view only if no list has loaded yet; after a successful load, a failure
     * leaves the existing rows visible.
     */
    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        if (isFirst) showEmpty();
    }

    void showEmpty() {
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a started screen is passed on to this activity's caller. It also
        // clears the tag filter and reloads the list.
        if(resultCode == RESULT_OK){
            setResult(RESULT_OK);
            tag ="";
            tvTag.setText("标签筛选");
            presenter.getList(keyword,tag,status);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_customer_group;
    }


}
