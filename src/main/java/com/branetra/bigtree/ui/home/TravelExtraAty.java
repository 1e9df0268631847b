/*
 * Shows two tabs, 旅游 and 拓展, in a ViewPager. Each tab is a TravelExtraFragment built with the
 * value 1 or 2, and the tab bar follows the pager.
 */
package com.branetra.bigtree.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.branetra.bigtree.R;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;
import com.loper7.layout.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 旅游 拓展
 */
public class TravelExtraAty extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Fragments and their tab titles are kept in parallel lists; the same index pairs a page with
     * its title.
     */
    List<Fragment> mListData = new ArrayList<>();
    List<String> mListStringData = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tab;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        titleBar.setTitleText("旅游拓展");
        mListStringData.add("旅游");
        mListStringData.add("拓展");
        // 1 and 2 are passed as the fragment's "type" argument, which the fragment keeps as its
        // travel value.
        mListData.add(TravelExtraFragment.getInstance(1));
        mListData.add(TravelExtraFragment.getInstance(2));
        ViewPagerAdapter adapter = new ViewPagerAdapter(context,getSupportFragmentManager()) ;
        adapter.setmFragments(mListData,mListStringData);
        viewPager.setAdapter(adapter);
        // Linking happens after the adapter is set, so the tab bar builds its tabs from the
        // adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {

    }
}
