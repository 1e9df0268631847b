/*
 * Shows the order list as four swipeable tabs. Each tab hosts a ListFragment created with its own
 * short status code. The title list and the fragment list are paired by index and passed to a
 * ViewPagerAdapter backed by the child fragment manager. The TabLayout is then linked to the
 * ViewPager so its tabs take the adapter's titles.
 */
package com.branetra.bigtree.ui.order;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseFragment;
import com.loper7.base.utils.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListFragment extends BaseFragment {
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Must stay the same length and in the same order as mListStringData, because the adapter
     * pairs a fragment with the title at the same index.
     */
    List<Fragment> mListData = new ArrayList<>();
    List<String> mListStringData = new ArrayList<>();// 标题


    @Override
    protected int getLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        // Sets the placeholder view's height to the status bar height from StatusBarHelper.
        StatusBarHelper.setStatusBarViewHeight(getActivity(), viewStatusBar);

        mListStringData.add("待看房");
        mListStringData.add("待签约");
        mListStringData.add("已签约");
        mListStringData.add("已关闭");
        mListData.add(ListFragment.newInstance("dkf"));
        mListData.add(ListFragment.newInstance("dqy"));
        mListData.add(ListFragment.newInstance("yqy"));
        mListData.add(ListFragment.newInstance("ygb"));
        // The child fragment manager keeps the tab fragments nested inside this fragment rather
        // than in the activity.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(context, getChildFragmentManager());
        viewPagerAdapter.setmFragments(mListData, mListStringData);
        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, labelled with the titles given in
        // setmFragments.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

}
