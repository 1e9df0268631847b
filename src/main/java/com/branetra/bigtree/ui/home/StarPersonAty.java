/*
 * Hosts two tabs, a team list and a personal list, and lets the user filter the visible tab by a
 * date value chosen from the title bar menu. initView builds both fragments and keeps them in
 * fields, so the menu callbacks can reach them directly. The menu first asks which kind of picker
 * to use, then opens it. The chosen text is shown as the menu text and passed to the fragment of
 * the tab that was open.
 */
package com.branetra.bigtree.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.branetra.bigtree.R;
import com.branetra.bigtree.widget.dialog.DateTypeChooseDialog;
import com.branetra.bigtree.widget.dialog.HSelector;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;
import com.loper7.layout.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class StarPersonAty extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Pages and titles are matched by index: index 0 is the team tab and index 1 the personal tab.
     * The menu callback relies on this order.
     */
    List<Fragment> mListData = new ArrayList<>();
    List<String> mListStringData = new ArrayList<>();
    StarTeamFragment starTeamFragment;
    StarPersonalFragment starPersonalFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tab;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setTitleText("明星人物");
        titleBar.setMenuText("筛选");

        mListStringData.add("团队");
        mListStringData.add("个人");

        // The fragments are created with type 1 and type 2; StarPersonalFragment stores its value
        // and sends it as the request type.
        mListData.add(starTeamFragment = StarTeamFragment.getInstance(1));
        mListData.add(starPersonalFragment = StarPersonalFragment.getInstance(2));

        ViewPagerAdapter adapter = new ViewPagerAdapter(context, getSupportFragmentManager());
        adapter.setmFragments(mListData, mListStringData);

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // The dialog reports which kind of picker was chosen: 1 opens the year picker, and
                // any other value opens the other picker.
                new DateTypeChooseDialog(activity, new DateTypeChooseDialog.MyClick() {
                    @Override
                    public void onSelect(int type) {
                        // The current tab is captured here, before a picker opens, and both picker
                        // callbacks use this value to pick the fragment.
                        int position = viewPager.getCurrentItem();
                        if (type == 1){
                            HSelector.chooseSingleYear(activity, HSelector.DOWM, new HSelector.DialogListener.OnChooseSingleTime() {
                                @Override
                                public void onChooseSingleTime(String day) {
                                    // The menu label is replaced by the chosen value, so it shows
                                    // the active filter.
                                    titleBar.setMenuText(day);
                                    if (position == 0){
                                        starTeamFragment.setDate(day);
                                    } else {
                                        starPersonalFragment.setDate(day);
                                    }
                                }
                            });
                        } else {
                            HSelector.chooseSingleDateNoDay(activity, HSelector.DOWM, new HSelector.DialogListener.OnChooseSingleTime() {
                                @Override
                                public void onChooseSingleTime(String day) {
                                    titleBar.setMenuText(day);
                                    if (position == 0){
                                        starTeamFragment.setDate(day);
                                    } else {
                                        starPersonalFragment.setDate(day);
                                    }
                                }
                            });
                        }
                    }
                }).show();
            }
        });
    }
}
