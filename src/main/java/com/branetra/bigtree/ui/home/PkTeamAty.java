/*
 * Shows the winner lists for one id in two tabs, team and personal, each one a fragment built from
 * the id in the launching intent. The screen uses the plain base activity with no presenter and
 * makes no requests itself.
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
 * 获奖名单
 */

public class PkTeamAty extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    List<Fragment> mListData = new ArrayList<>();
    List<String> mListStringData = new ArrayList<>();
    String id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tab;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        titleBar.setTitleText("获奖名单");
        // Titles are added in the same order as the fragments below, so tab 0 is the team tab and
        // tab 1 is the personal tab.
        mListStringData.add("团队");
        mListStringData.add("个人");
        // Uses the id read in initData, which must run first; this is the project id that
        // PkProjectAty puts in the intent.
        mListData.add(PkTeamFragment.getInstance(id));
        mListData.add(PkPersonalFragment.getInstance(id));
        ViewPagerAdapter adapter = new ViewPagerAdapter(context, getSupportFragmentManager());
        adapter.setmFragments(mListData, mListStringData);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {

    }
}
