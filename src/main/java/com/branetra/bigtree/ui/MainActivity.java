/*
 * Hosts the app's four main screens in a pager whose page is changed through the tab labels.
 * initData builds the fragment list, initView wires the pager to it and opens the tab from the
 * intent, and initListener makes each label call setPosition, which switches the page and recolors
 * the labels. The fragments list and the tabs array share one index order, so tab i shows
 * fragments.get(i).
 */
package com.branetra.bigtree.ui;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.FragmentAdapter;
import com.branetra.bigtree.ui.book.BookFragment;
import com.branetra.bigtree.ui.home.HomeFragment;
import com.branetra.bigtree.ui.mine.MineFragment;
import com.branetra.bigtree.ui.order.OrderFragment;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the tabs Home, Contacts, Reports and Mine in a pager, so that each fragment's
 * setUserVisibleHint runs as its tab is shown. The int extra "position" selects the first tab.
 */
public class MainActivity extends BaseActivity {
    private NoScrollViewPager viewPager;
    private TextView[] tabs;
    /**
     * Filled in initData, which must run before initView because the pager's limit and adapter
     * read this list; its order must match the tabs array.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        fragments.add(new HomeFragment());
        fragments.add(new BookFragment());
        fragments.add(new OrderFragment());
        fragments.add(new MineFragment());
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.viewPager);
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_book),
                findViewById(R.id.tv_tab_order), findViewById(R.id.tv_tab_mine)};
        viewPager.setCanScroll(false);
        // The limit equals the page count, 4, so all four fragments are kept alive after creation
        // instead of being rebuilt when far from the current tab.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // A missing extra gives 0, the Home tab; the value must be 0 to 3 to match a label.
        setPosition(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void initListener() {
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local because the anonymous listener captures it, and the loop
            // counter i changes, so it cannot be captured.
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPosition(position);
                }
            });
        }
    }

    public void setPosition(int position) {
        // False skips the page animation. For position 2 the pager shows OrderFragment and the
        // loop colors tv_tab_order with colorAccent and the other three with colorTextGray; a
        // value outside 0 to 3 leaves every label gray.
        viewPager.setCurrentItem(position, false);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.colorAccent : R.color.colorTextGray));
        }
    }
}
