/*
 * Screen with two tabs of customer needs and a menu action that adds one. initView builds one
 * CustomerNeedFragment per type code with its tab title. The add screen is opened for a result, so
 * the selected tab can reload after an entry is added.
 */
package com.branetra.bigtree.ui.customerneed;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.branetra.bigtree.R;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.widget.NoScrollViewPager;
import com.loper7.layout.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CustomerNeedAty extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.linear_content)
    LinearLayout linearContent;

    List<Fragment> fragments = new ArrayList<>();
    List<String> strings = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_customer_need;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setMenuText("添加客户");

        // Fragment order must match the titles below and the tab positions read in
        // onActivityResult. Position 0 is type "2" and position 1 is type "1", the codes
        // CustomerNeedAddAty submits.
        fragments.add(CustomerNeedFragment.getInstance("2"));
        fragments.add(CustomerNeedFragment.getInstance("1"));
        strings.add("求购");
        strings.add("求租");

        ViewPagerAdapter adapter = new ViewPagerAdapter(this, getSupportFragmentManager());
        adapter.setmFragments(fragments, strings);
        viewPager.setAdapter(adapter);
        // A limit of 2 covers both pages, so neither fragment is dropped when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Opened with request code 1; the result comes back through onActivityResult.
                backHelper.forward(CustomerNeedAddAty.class, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK refreshes the fragment of the tab selected now, whatever type was added,
        // without checking the request code.
        if (resultCode == RESULT_OK) {
            ((CustomerNeedFragment) fragments.get(tabLayout.getSelectedTabPosition())).refresh();
        }
    }
}
