/*
 * Hosts the order tab. It chooses the child pages from the logged-in user's grade, shows them in a
 * pager that cannot be swiped, and sets header text and colors to match. Grade 1 gets only
 * OrderCountFragment. Grade 2 gets OrderCountFragment and OrderListFragment plus a visible menu
 * that opens OrderListAty. Any other grade gets only OrderListFragment with dark header colors.
 * showCount records which case applied, so setUserVisibleHint can reapply the status-bar icons and
 * header colors whenever the fragment becomes visible.
 */
package com.branetra.bigtree.ui.order;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.FragmentAdapter;
import com.branetra.bigtree.bean.LoginBean;
import com.loper7.base.ui.BaseFragment;
import com.loper7.base.utils.StatusBarHelper;
import com.loper7.base.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    LoginBean loginBean;

    /**
     * True for grades 1 and 2, false for any other grade; it stays true if no login is found.
     */
    boolean showCount = true;

    @Override
    protected void initData() {
        loginBean = LoginManager.getInstance().getLogin();
    }

    @Override
    protected void initView() {
        // Defaults are applied before the login check, so with no login the header keeps these
        // values and the pager gets no adapter.
        tvMenu.setText("我的报备");
        tvTitle.setText("报备统计");
        tvMenu.setTextColor(getResources().getColor(R.color.colorWhite));
        tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));

        StatusBarHelper.setStatusBarViewHeight(getActivity(), viewStatusBar);
        StatusBarHelper.setDarkStatusIcon(getActivity(), false);

        if(loginBean == null){
            return;
        }
        List<Fragment> listData = new ArrayList<>();
        // Grade 1 shows only the count page and hides the menu.
        if (loginBean.getGrade() == 1) { // 只显示报备统计
            tvTitle.setText("报备统计");
            tvMenu.setVisibility(View.GONE);
            showCount = true;
            listData.add(new OrderCountFragment());

            StatusBarHelper.setDarkStatusIcon(getActivity(), false);
            tvMenu.setTextColor(getResources().getColor(R.color.colorWhite));
            tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));

        }else if (loginBean.getGrade() == 2) { // 报备统计、我的报备
            tvTitle.setText("报备统计");
            tvMenu.setText("我的报备");
            tvMenu.setVisibility(View.VISIBLE);
            showCount = true;
            listData.add(new OrderCountFragment());
            listData.add(new OrderListFragment());

            StatusBarHelper.setDarkStatusIcon(getActivity(), false);
            tvMenu.setTextColor(getResources().getColor(R.color.colorWhite));
            tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));

        } else { // 只显示我的报备
            // Here the count page is left out, so the header switches to dark text and dark
            // status-bar icons.
            tvTitle.setText("我的报备");
            tvMenu.setVisibility(View.GONE);
            showCount = false;
            StatusBarHelper.setDarkStatusIcon(getActivity(), true);
            tvMenu.setTextColor(getResources().getColor(R.color.colorTextBlack));
            tvTitle.setTextColor(getResources().getColor(R.color.colorTextGrayDark));

            listData.add(new OrderListFragment());
        }

        // Swiping is turned off, so the user cannot move between the pages by dragging.
        viewPager.setCanScroll(false);
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), listData));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initListener() {
        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is visible only for grade 2, so only those users reach OrderListAty
                // from here.
                backHelper.forward(OrderListAty.class);
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can be called before the views are bound; the tvMenu check skips
        // those early calls.
        if (isVisibleToUser && tvMenu != null) {
            if (showCount) {
                StatusBarHelper.setDarkStatusIcon(getActivity(), false);
                tvMenu.setTextColor(getResources().getColor(R.color.colorWhite));
                tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                StatusBarHelper.setDarkStatusIcon(getActivity(), true);
                tvMenu.setTextColor(getResources().getColor(R.color.colorTextBlack));
                tvTitle.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
            }
        }
    }
}
