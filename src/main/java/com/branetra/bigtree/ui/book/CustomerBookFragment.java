/*
 * Shows the logged-in user's customers as a letter-indexed list, filtered by a status tab, a
 * search keyword and a tag. Each filter change stores its value in a field and then calls
 * presenter.getList with all three current values, so the filters combine rather than replace each
 * other. The presenter answers through getList(List), which refills the shared list and updates
 * the count, or through bindTags, which opens a tag picker whose choice starts another load. Row
 * taps open the customer detail screen, and the row menu dispatches on a string key to call,
 * remark, follow, assign, report or group screens. Every activity result reaches onActivityResult,
 * which reloads the list with the current filters.
 */
package com.branetra.bigtree.ui.book;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.LablesManagerBean;
import com.branetra.bigtree.presenter.BookCollection;
import com.branetra.bigtree.widget.dialog.CustomerMenuPop;
import com.branetra.bigtree.widget.dialog.SingleTextDialog;
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.branetra.bigtree.widget.phonebook.CustomerBookAdapter;
import com.branetra.bigtree.widget.phonebook.SideBar;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.lxj.xpopup.XPopup;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

//客户通讯录
public class CustomerBookFragment extends BaseMvpFragment<BookCollection.CustomerBookView, BookCollection.CustomerBookPresenter> implements BookCollection.CustomerBookView {

    /**
     * These fields are assigned directly by CustomerBookFragment_ViewBinding, so they must not be
     * private, and they are null again after unbind.
     */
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
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.tv_customer_count)
    TextView tvCustomerCount;

    /**
     * The adapter holds this same instance, so getList clears and refills it in place instead of
     * assigning a new list, which the adapter would not see.
     */
    private List<ConnecterData> list;
    CustomerBookAdapter adapter;

    /**
     * Current filters, sent together on every load; an empty keyword or tag means that filter is
     * off.
     */
    String keyword = "";
    String tag = "";
    /**
     * Set from the selected tab's position, so the tab order built in initView must match these
     * codes.
     */
    int status;//0全部 1有效客户 2失效客户 3系统 4私有

    @Override
    protected int getLayout() {
        return R.layout.fragment_customer_book;
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        adapter = new CustomerBookAdapter(getActivity(), list);
    }

    @Override
    protected void initView() {
        listView.setAdapter(adapter);
        // Tab position becomes the status code: choosing the third tab sends status 2.
        List<String> tabList = new ArrayList<>();
        tabList.add("全部");
        tabList.add("有效客户");
        tabList.add("失效客户");
        tabList.add("系统客户");
        tabList.add("私有客户");
        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
        }
        // First load uses an empty keyword, an empty tag and status 0.
        presenter.getList(keyword, tag, status);
    }

    @Override
    protected void initListener() {
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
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

        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tags come back through bindTags, which shows the picker or a warning.
                presenter.getAllTags();
            }
        });
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHelper.forward(TimeSortAty.class);
            }
        });
        // Jumps to the first row whose section matches the touched letter's first character;
        // getPositionForSection gives -1 when no row has that initial, and the list then stays
        // where it is.
        sideBar.setOnTouchingLetterChangedListener(s -> {
            int position = adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                listView.setSelection(position);
            }
        });
        adapter.setClick(new CustomerBookAdapter.MyClick() {
            @Override
            public void onDetail(ConnecterData bean) {
                // Started for a result so that coming back runs onActivityResult and reloads the
                // list.
                Intent intent = new Intent(context, CustomerInfoAty.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("memberId", LoginManager.getInstance().getLogin().getId());
                startActivityForResult(intent, 1);
            }

            @Override
            public void onMenu(ConnecterData bean, View v) {
                // The popup is anchored on the tapped row's menu view, shifted 15dp right and 25dp
                // up without a dimmed background; the menu gets the customer's status and reports
                // the picked action as a string key.
                new XPopup.Builder(getActivity())
                        .atView(v)
                        .hasShadowBg(false)
                        .offsetX(DisplayUtil.dip2px(getActivity(), 15))
                        .offsetY(-DisplayUtil.dip2px(getActivity(), 25))
                        .asCustom(new CustomerMenuPop(getActivity(), bean.getStatus(), new CustomerMenuPop.MyClick() {
                            @Override
                            public void onDate(String type) {
                                switch (type) {
                                    case "call":
                                        // An empty phone number only shows a warning and nothing
                                        // is dialled.
                                        if (TextUtils.isEmpty(bean.getTelephone())) {
                                            showWarningMessage("客户电话为空");
                                        } else {
                                            HUtil.call(context, bean.getTelephone());
                                        }
                                        break;
                                    case "remark":
                                        Intent intent = new Intent(context, ClientRemindActivity.class);
                                        intent.putExtra("customerId", bean.getId());
                                        intent.putExtra("customerName", bean.getName());
                                        backHelper.forward(intent);
                                        break;
                                    case "follow":
                                        Intent followIntent = new Intent(getActivity(), ClientFollowActivity.class);
                                        followIntent.putExtra("customerId", bean.getId());
                                        followIntent.putExtra("customerName", bean.getName());
                                        backHelper.forward(followIntent, 101);
                                        break;
                                    case "assign":
                                        // The allocation screen depends on whether the logged-in
                                        // user's department id equals the string "20"; both
                                        // branches use request code 1.
                                        if ("20".equals(LoginManager.getInstance().getLogin().getDepartmentId())) {
                                            backHelper.forward(CustomerAllocateBusAty.class, 1);
                                        } else {
                                            backHelper.forward(CustomerAllocateAty.class, 1);
                                        }
                                        break;
                                    case "report":
                                        Intent reportIntent;
                                        // The report screen depends on the login's isDepart flag;
                                        // both screens get the same name, mobile and customer id
                                        // extras.
                                        if (LoginManager.getInstance().getLogin().isDepart()) {
                                            reportIntent = new Intent(getActivity(), AddHouseRemarkAty.class);
                                        } else {
                                            reportIntent = new Intent(getActivity(), AddRemarkAty.class);
                                        }

                                        reportIntent.putExtra("name", bean.getName());
                                        reportIntent.putExtra("mobile", bean.getTelephone());
                                        reportIntent.putExtra("customerId", bean.getId());
                                        backHelper.forward(reportIntent, 121);
                                        break;
                                    case "group":
                                        // Request code 11 is the one onActivityResult checks
                                        // before it clears the tag filter.
                                        backHelper.forward(CustomerGroupAty.class, 11);
                                        break;
                                }
                            }
                        }))
                        .show();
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
                // Every edit, including clearing the box, sends a new request, so typing two
                // characters issues two loads.
                keyword = HUtil.ValueOf(edtSearch);
                presenter.getList(keyword, tag, status);

            }
        });
    }

    @Override
    public void setSuccess() {

    }

    @Override
    public void getList(List<ConnecterData> data) {
        // After the first answer, later request failures no longer switch to the empty view and
        // the last list stays visible.
        isFirst = false;
        // A null or empty answer shows the empty view, but the list is still cleared below so the
        // count reads 0.
        if (data == null || data.size() == 0) {
            showEmpty();
        } else {
            llContent.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        list.clear();
        if (data != null) {
            list.addAll(data);
        }

        adapter.notifyDataSetChanged();
        tvCustomerCount.setText("客户总数:" + list.size());
    }

    @Override
    public void bindTags(List<LablesManagerBean> data) {
        // With no tags a warning is shown and the tag filter is left unchanged.
        if (data == null || data.size() == 0) {
            showWarningMessage("暂无客户标签");
        } else {
            // This local list shadows the field and keeps the names in the same order as data, so
            // the picked position indexes straight back into data for the tag id.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                list.add(data.get(i).getName());
            }
            new SingleTextDialog(getActivity(), list, "选择标签", new SingleTextDialog.MoreClick() {
                @Override
                public void onSelect(int position) {
                    // A negative position clears the tag filter and restores the default label.
                    if (position < 0) {
                        tag = "";
                        tvTag.setText("标签筛选");
                    } else {
                        tag = data.get(position).getId();
                        tvTag.setText(data.get(position).getName());
                    }
                    presenter.getList(keyword, tag, status);
                }
            }).show();


        }
    }

    @Override
    public BookCollection.CustomerBookPresenter initPresenter() {
        return new BookCollection.CustomerBookPresenter();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // The empty view is shown only when no list has arrived yet.
        if (isFirst) {
            showEmpty();
        }
    }

    void showEmpty() {
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("ok", "onActivityResult");
        // Only a successful return for request code 11 resets the tag filter; any other result
        // just reloads with the filters unchanged.
        if (resultCode == Activity.RESULT_OK&&requestCode==11) {
            tag = "";
            tvTag.setText("标签筛选");
        }
        presenter.getList(keyword, tag, status);
    }
}
