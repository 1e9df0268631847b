/*
 * Builds a tab strip of four order lists. All four share one type taken from the arguments, and
 * each passes a different status string to StayOrderFragment. Titles and fragments are kept in two
 * lists matched by position and handed together to the pager adapter. The tab layout then takes
 * its tabs from that pager.
 */
package com.branetra.bigtree.ui.stay;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.branetra.bigtree.R;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseFragment;
import com.loper7.base.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class StayOrderStatusFragment extends BaseFragment {
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    List<Fragment> mListData = new ArrayList<>();
    List<String> mListStringData = new ArrayList<>();
    int type=1;

    public static StayOrderStatusFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        StayOrderStatusFragment fragment = new StayOrderStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        type=getArguments().getInt("type");
    }

    @Override
    protected void initView() {
        // These titles must stay in the same order as the fragments added below, since position is
        // the only link between a title and its status.
        mListStringData.add("全部");
        mListStringData.add("待看房");
        mListStringData.add("待签约");
        mListStringData.add("已完成");

        // The first tab passes an empty status string; the other three pass fixed codes.
        mListData.add(StayOrderFragment.newInstance(type,""));
        mListData.add(StayOrderFragment.newInstance(type,"dkf"));
        mListData.add(StayOrderFragment.newInstance(type,"dqy"));
        mListData.add(StayOrderFragment.newInstance(type,"ywc"));

        // The child fragment manager ties the nested list fragments to this fragment's lifecycle.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(context, getChildFragmentManager());
        viewPagerAdapter.setmFragments(mListData, mListStringData);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_stay_order_status;
    }

    @Override
    protected void initListener() {

    }
}
