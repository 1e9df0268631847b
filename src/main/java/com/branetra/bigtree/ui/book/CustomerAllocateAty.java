/*
 * Shows a customer list that can be filtered by status tab, search keyword and tag, and assigns
 * customers to a target. The assignment goes either to the checked rows or to a typed number of
 * customers. Three fields, keyword, tag and status, are sent with every presenter.getList call,
 * and the results come back through getList. The field list is shared with the adapter and is
 * refilled in place. checkAll mirrors whether every row is checked and drives the select-all icon.
 * setSuccess and bindTags are presenter callbacks that reload the list or open the tag chooser.
 */
package com.branetra.bigtree.ui.book;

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
import com.branetra.bigtree.widget.dialog.ClientAllotDialog;
import com.branetra.bigtree.widget.dialog.InputNumberDialog;
import com.branetra.bigtree.widget.dialog.SingleTextDialog;
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.branetra.bigtree.widget.phonebook.CustomerChooseAdapter;
import com.branetra.bigtree.widget.phonebook.SideBar;
import com.loper7.base.utils.HUtil;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class CustomerAllocateAty extends BaseMvpActivity<BookCollection.CustomerBookView, BookCollection.CustomerBookPresenter>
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
     * The adapter holds this same list object, so it is only cleared and refilled, never replaced.
     */
    private List<ConnecterData> list;
    CustomerChooseAdapter adapter;
    /**
     * Reset to false on every reload. It is recomputed after each row toggle.
     */
    boolean checkAll = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_customer_allocate;
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // Only the first load shows the empty layout on failure. Once getList has set isFirst to
        // false, a failed refresh leaves the current rows visible.
        if (isFirst)
            showEmpty();
    }


    @Override
    protected void initData() {
        list = new ArrayList<>();
        adapter = new CustomerChooseAdapter(activity, list);
    }

    @Override
    protected void initView() {

        listView.setAdapter(adapter);


        // This local list shadows the customer list field and only holds the five tab labels. A
        // tab's position, 0 to 4, becomes the status value sent to the presenter.
        List<String> list = new ArrayList();
        list.add("全部");
        list.add("有效客户");
        list.add("失效客户");
        list.add("系统客户");
        list.add("私有客户");


        for (int i = 0; i < list.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(list.get(i)));
        }

        // The first load uses an empty keyword, an empty tag and status 0.
        presenter.getList(keyword, tag, status);

    }

    int status;

    public void showImageCheck() {
        // Switches the select-all icon to match checkAll.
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
                // Flips every row through the adapter, then updates the icon to match.
                checkAll = !checkAll;

                adapter.checkAll(checkAll);
                showImageCheck();

            }
        });
        adapter.setClick(new CustomerChooseAdapter.MyClick() {
            @Override
            public void onCheckChage(ConnecterData data) {

                // Rescans all rows after a single toggle. With an empty list, the loop never runs
                // and isCheck stays true.
                boolean isCheck = true;
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).isChecked())
                        isCheck = false;
                }
                checkAll = isCheck;
                showImageCheck();


            }
        });
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

                // The tab index is used directly as the status filter, so reordering the labels
                // changes what each status means.
                status = tab.getPosition();
                page = 1;
                presenter.getList(keyword, tag, status);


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
        tvGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Collects the IDs of the checked rows joined by commas. For checked IDs 7 and 9,
                // str becomes "7,9," and the substring below trims it to "7,9".
                if (list != null) {
                    String str = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isChecked())
                            str += list.get(i).getId() + ",";
                    }
                    if (!TextUtils.isEmpty(str)) {
                        String customerIds = str.substring(0, str.length() - 1);
                        new ClientAllotDialog(context).setOnHandleListener(new ClientAllotDialog.OnHandleListener() {
                            @Override
                            public void onSubmit(String targetId) {

                                //分配
                                if (targetId.contains(","))
                                    presenter.assignMul(customerIds, targetId);
                                else
                                    presenter.assign(customerIds, targetId);

                            }
                        }).show();
                    } else {

                        // With nothing checked, the user types a count instead; the dialog is
                        // given the adapter's current row count. That number and the chosen target
                        // go to assignNumber.
                        new InputNumberDialog(adapter.getCount(), context).setOnHandleListener(new InputNumberDialog.OnHandleListener() {
                            @Override
                            public void onSure(String number) {
                                new ClientAllotDialog(context).setOnHandleListener(new ClientAllotDialog.OnHandleListener() {
                                    @Override
                                    public void onSubmit(String targetId) {

                                        presenter.assignNumber(number, targetId);

                                    }
                                }).show();

                            }
                        }).show();
                    }

                }

            }
        });

        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tags arrive through bindTags, which opens the chooser.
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
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // getPositionForSection returns -1 when no row starts with that letter, and the
                // list is then left where it is.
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
                // Each edit reloads at once with the current tag and status filters.
                keyword = HUtil.ValueOf(edtSearch);
                presenter.getList(keyword, tag, status);
            }
        });


    }


    /**
     * Both start empty and go out with every getList request. tag is set back to empty when the
     * tag dialog reports a negative position.
     */
    String keyword = "";
    String tag = "";

    @Override
    public void getList(List<ConnecterData> list) {
        // A result has arrived, so later request failures no longer swap in the empty layout.
        isFirst = false;
        checkAll = false;
        showImageCheck();
        if (list == null || list.size() == 0) {

            showEmpty();
        } else {
            llContent.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);

        }

        // The list is refilled even when the result is null or empty, so the rows and the total
        // count drop to 0.
        this.list.clear();
        if (list != null)
            this.list.addAll(list);
        adapter.notifyDataSetChanged();
        tvCustomerCount.setText("客户总数:" + this.list.size());

    }

    @Override
    public void setSuccess() {
        showSuccessMessage("分配成功");
        // Reloads with the same filters so that the assigned customers are shown in their new
        // state.
        presenter.getList(keyword, tag, status);
    }


    @Override
    public void bindTags(List<LablesManagerBean> data) {

        // A null or empty tag list shows a warning instead of a chooser.
        if (data != null && data.size() != 0) {


            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                stringList.add(data.get(i).getName());
            }

            new SingleTextDialog(activity, stringList, "选择标签", new SingleTextDialog.MoreClick() {
                @Override
                public void onSelect(int position) {
                    // A negative position clears the filter and puts back the default "标签筛选"
                    // label. Otherwise the tag ID and name are taken from the same index of data.
                    if (position < 0)
                        tag = "";
                    else
                        tag = data.get(position).getId();
                    tvTag.setText(position < 0 ? "标签筛选" : data.get(position).getName());
                    presenter.getList(keyword, tag, status);
                }
            }).show();

        } else {
            showWarningMessage("暂无客户标签");
        }

    }

    @Override
    public BookCollection.CustomerBookPresenter initPresenter() {
        return new BookCollection.CustomerBookPresenter();
    }

    void showEmpty() {
        // Hides the list area and shows the empty layout. getList undoes this when rows are
        // present.
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

}
