/*
 * Shows four ListFragment pages in a ViewPager with matching titled tabs, each page created with
 * its own key. The screen opens on the page index given by the "position" intent extra, which
 * defaults to 0.
 */
package com.branetra.bigtree.ui.order;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderListAty extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The two lists are matched by index: title i labels fragment i, so both must be added in the
     * same order.
     */
    List<Fragment> mListData = new ArrayList<>();
    List<String> mListStringData = new ArrayList<>();

    int position = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Read here so initView can select the starting page; it is 0 when the extra is absent.
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void initView() {
        mListStringData.add("待看房");
        mListStringData.add("待签约");
        mListStringData.add("已签约");
        mListStringData.add("已关闭");

        mListData.add(ListFragment.newInstance("dkf"));
        mListData.add(ListFragment.newInstance("dqy"));
        mListData.add(ListFragment.newInstance("yqy"));
        mListData.add(ListFragment.newInstance("ygb"));

        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(context, getSupportFragmentManager());
        mViewPagerAdapter.setmFragments(mListData, mListStringData);

        viewPager.setAdapter(mViewPagerAdapter);
        // setupWithViewPager takes the tab labels from the adapter's page titles, so it runs after
        // the adapter is set.
        tabLayout.setupWithViewPager(viewPager);

        // Set after the adapter exists; ViewPager clamps an out-of-range index to the nearest
        // page, e.g. 7 opens the last page.
        viewPager.setCurrentItem(position);
    }
}
