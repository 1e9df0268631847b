/*
 * Shows one staff member's profile over a pager of tabs and lets the user dial that member's
 * phone. initData copies the member id, grade and report filters from the launching intent.
 * initListener builds the tabs from those values and asks the presenter for the member's details.
 * getInfo then fills the header and keeps the phone number for the call button. Grade 2 uses
 * getManagerInfo and adds a team tab, while any other grade uses getSaleInfo.
 */
package com.branetra.bigtree.ui.book;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.ManagerInfoBean;
import com.branetra.bigtree.presenter.ManagerInfoCollection;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.utils.StatusBarHelper;
import com.loper7.base.utils.img.ImageLoad;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class EmployeeInfoAty extends BaseMvpActivity<ManagerInfoCollection.ManagerInfoView, ManagerInfoCollection.ManagerInfoPresenter> implements ManagerInfoCollection.ManagerInfoView {
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Pages and their tab titles are added in the same order, so index i of one list matches index
     * i of the other.
     */
    List<Fragment> mListData = new ArrayList<>();
    List<String> mListStringData = new ArrayList<>();
    String type = "";
    /**
     * Phone number from the last getInfo response. It stays null until then, so the call button
     * shows a warning instead of dialing.
     */
    String mobile;
    String id, date = "", start = "", end = "";
    int grade;

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setStatusBar(activity, StatusBarHelper.Translucent);
        StatusBarHelper.setStatusBarViewHeight(activity, viewStatusBar);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // getStringExtra returns null for an absent extra, so a missing filter replaces the
        // empty-string default with null. These values are passed unchanged to the fragments and
        // the presenter.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        date = getIntent().getStringExtra("date");
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");
        // Grade defaults to 0 when the extra is absent, which takes the non-grade-2 branch in
        // initListener.
        grade = getIntent().getIntExtra("grade", 0);
    }

    @Override
    protected void initListener() {
        // Reads the id, grade and filters set in initData, so it depends on those fields already
        // being filled.
        if (grade == 2) {
            mListData.add(CustomerFragment.newInstance(id, grade));
            mListData.add(TeamFragment.newInstance(id, grade));
            mListData.add(EmployeeReportFragment.newInstance(id, grade, type, date, start, end));
            mListStringData.add("Ta的客户");
            mListStringData.add("Ta的团队");
            mListStringData.add("Ta的报备");
            // Of this response, the activity reads only the info part in getInfo. The report
            // fragment makes its own request for the list.
            presenter.getManagerInfo(id, page = 1, type, date, start, end);
        } else {
            mListData.add(CustomerFragment.newInstance(id, grade));
            mListData.add(EmployeeReportFragment.newInstance(id, grade, type, date, start, end));
            mListStringData.add("Ta的客户");
            mListStringData.add("Ta的报备");
            presenter.getSaleInfo(id, page = 1, type, date, start, end);
        }
        ViewPagerAdapter myadapter = new ViewPagerAdapter(context, getSupportFragmentManager());
        myadapter.setmFragments(mListData, mListStringData);
        viewPager.setAdapter(myadapter);
        tabLayout.setupWithViewPager(viewPager);
        // A non-empty type opens the pager on the report tab, and its index depends on how many
        // tabs were added. With grade 2 the tabs are customer, team and report, so the index is 2;
        // otherwise they are customer and report, so it is 1. TextUtils.isEmpty also treats a null
        // type as empty.
        if (!TextUtils.isEmpty(type)) {
            if(grade==2) {
                viewPager.setCurrentItem(2);
            }else{
                viewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_employee_info;
    }

    @OnClick({R.id.img_back, R.id.img_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_call:
                // This also catches a tap made before getInfo has returned.
                if (TextUtils.isEmpty(mobile)) {
                    showWarningMessage("获取信息失败");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mobile);
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getInfo(ManagerInfoBean bean) {
        // Only the info part of the bean is read here; its report list is shown by
        // EmployeeReportFragment.
        mobile = bean.getInfo().getTelephone();
        ImageLoad.loadCircle(activity, imgHead, bean.getInfo().getPortrait());
        tvName.setText(bean.getInfo().getName());
        // Spaces pad the grade name on both sides inside the label.
        tvPosition.setText("  " + bean.getInfo().getGradeName() + "  ");
    }

    @Override
    public ManagerInfoCollection.ManagerInfoPresenter initPresenter() {
        return new ManagerInfoCollection.ManagerInfoPresenter();
    }
}
