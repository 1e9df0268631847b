/*
 * Lists customers sorted by time, with a title bar menu that flips between two sort orders and
 * reloads. initData creates the backing list and adapter before initView attaches them and loads
 * with sort 1. getList copies each result into that same list, notifies the adapter, and switches
 * between the content and empty views. Tapping a row opens the customer detail, and its menu view
 * opens CustomerMenuPop, whose action string picks the next screen or a phone call.
 */
package com.branetra.bigtree.ui.book;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.branetra.bigtree.presenter.BookCollection;
import com.branetra.bigtree.widget.dialog.CustomerMenuPop;
import com.branetra.bigtree.widget.phonebook.BookTimeAdapter;
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.lxj.xpopup.XPopup;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class TimeSortAty extends BaseMvpActivity<BookCollection.TimeSortView, BookCollection.TimeSortPresenter> implements BookCollection.TimeSortView {

    @BindView(R.id.dataException_img)
    ImageView dataExceptionImg;
    @BindView(R.id.dataException_txt)
    TextView dataExceptionTxt;
    @BindView(R.id.dataException_linear)
    LinearLayout dataExceptionLinear;
    @BindView(R.id.ll_empty)
    RelativeLayout llEmpty;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;

    /**
     * Owned here and handed to BookTimeAdapter in initData; getList refills it in place so the
     * adapter keeps reading the same object.
     */
    private List<ConnecterData> list;

    BookTimeAdapter adapter;
    /**
     * Starts at 1; the menu toggles it between 1 and 2 and passes it to getList.
     */
    int sort = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_time_customer;
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        adapter = new BookTimeAdapter(activity, list);
    }

    @Override
    protected void initView() {
        // The initial label is the one paired with sort 1; onMenuClick keeps label and value
        // changing together.
        titleBar.setMenuText("倒序");
        listView.setAdapter(adapter);
        presenter.getList(sort);
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Example: from 1, a tap sets sort to 2 and swaps the label, a second tap returns
                // to 1, and each tap reloads at once.
                if (sort == 1) {
                    sort = 2;
                    titleBar.setMenuText("正序");
                } else {
                    sort = 1;
                    titleBar.setMenuText("倒序");
                }
                presenter.getList(sort);
            }
        });
        adapter.setClick(new BookTimeAdapter.MyClick() {
            @Override
            public void onDetail(ConnecterData data) {
                Intent intent = new Intent(context, CustomerInfoAty.class);
                intent.putExtra("id", data.getId());
                intent.putExtra("memberId", LoginManager.getInstance().getLogin().getId());
                startActivity(intent);
            }

            @Override
            public void onMenu(ConnecterData data, View view) {
                // The popup anchors at the row's menu view, shifted 15dp right and 25dp up,
                // without a shadow background. The row's status goes to CustomerMenuPop.
                new XPopup.Builder(activity)
                        .atView(view)
                        .hasShadowBg(false)
                        .offsetX(DisplayUtil.dip2px(activity, 15f))
                        .offsetY(-DisplayUtil.dip2px(activity, 25f))
                        .asCustom(new CustomerMenuPop(activity, data.getStatus(), new CustomerMenuPop.MyClick() {
                            @Override
                            public void onDate(String action) {
                                Intent intent;
                                // An action string matching no case falls through and does
                                // nothing.
                                switch (action) {
                                    case "follow":
                                        intent = new Intent(activity, ClientFollowActivity.class);
                                        intent.putExtra("customerId", data.getId());
                                        intent.putExtra("customerName", data.getName());
                                        // Only the follow action forwards with request code 101.
                                        backHelper.forward(intent, 101);
                                        break;
                                    case "remark":
                                        intent = new Intent(context, ClientRemindActivity.class);
                                        intent.putExtra("customerId", data.getId());
                                        intent.putExtra("customerName", data.getName());
                                        backHelper.forward(intent);
                                        break;
                                    case "report":
                                        // When the login's isDepart() is true, AddHouseRemarkAty
                                        // opens, otherwise AddRemarkAty; both receive name, mobile
                                        // and customerId.
                                        if (LoginManager.getInstance().getLogin().isDepart()) {
                                            intent = new Intent(activity, AddHouseRemarkAty.class);
                                        } else {
                                            intent = new Intent(activity, AddRemarkAty.class);
                                        }
                                        intent.putExtra("name", data.getName());
                                        intent.putExtra("mobile", data.getTelephone());
                                        intent.putExtra("customerId", data.getId());
                                        backHelper.forward(intent);
                                        break;
                                    case "call":
                                        // A null or empty phone number shows a warning instead of
                                        // dialing.
                                        if (TextUtils.isEmpty(data.getTelephone())) {
                                            showWarningMessage("客户电话为空");
                                        } else {
                                            HUtil.call(context, data.getTelephone());
                                        }
                                        break;
                                    case "group":
                                        backHelper.forward(CustomerGroupAty.class, 1);
                                        break;
                                    case "assign":
                                        // A department id of "20" picks CustomerAllocateBusAty,
                                        // any other value CustomerAllocateAty; like group, this
                                        // forwards with request code 1.
                                        backHelper.forward("20".equals(LoginManager.getInstance().getLogin().getDepartmentId()) ? CustomerAllocateBusAty.class : CustomerAllocateAty.class, 1);
                                        break;
                                }
                            }
                        }))
                        .show();
            }
        });
    }

    @Override
    public void getList(List<ConnecterData> list) {
        // Cleared on the first response, so later failures in requestException leave the current
        // view alone.
        isFirst = false;
        if (list == null || list.size() == 0) {
            showEmpty();
        } else {
            llContent.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        // Cleared even when the result is empty, so stale rows never remain behind the empty view.
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public BookCollection.TimeSortPresenter initPresenter() {
        return new BookCollection.TimeSortPresenter();
    }


    void showEmpty() {
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Does not call super, so the base showLoading is skipped on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // Only a failure before any response switches to the empty view.
        if (isFirst) {
            showEmpty();
        }
    }
}
