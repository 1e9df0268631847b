/*
 * Builds a two-tab ranking screen from a team fragment and a personal fragment, hosted in a
 * ViewPager under an XTabLayout. The title bar's menu opens a dialog that chooses between a year
 * filter and a year-and-month filter. The picked value becomes the menu text and is pushed to both
 * fragments through setDate, and each fragment then reloads its list from page one. The activity
 * keeps direct references to both fragments so the filter callbacks can reach them.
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

public class AchievementAty extends BaseActivity {
    /**
     * The adapter matches fragments to tab titles by index, so both lists must be filled in the
     * same order.
     */
    List<Fragment> mListData = new ArrayList<>();
    List<String> mListStringData = new ArrayList<>();
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    AchievementTeamFragment teamFragment;
    AchievementPersonalFragment personalFragment;

    @Override
    protected void initView() {
        titleBar.setTitleText("业绩榜");
        titleBar.setMenuText("筛选");
        mListStringData.add("团队");
        mListStringData.add("个人");

        // The int given to getInstance is the rank type each fragment later sends with its
        // requests. The fields keep the instances so the filter callbacks can call setDate on
        // them.
        mListData.add(teamFragment = AchievementTeamFragment.getInstance(1));
        mListData.add(personalFragment = AchievementPersonalFragment.getInstance(2));

        ViewPagerAdapter adapter = new ViewPagerAdapter(context, getSupportFragmentManager());
        adapter.setmFragments(mListData, mListStringData);
        viewPager.setAdapter(adapter);
        // Builds the tabs from the page titles of the adapter set just above.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                DateTypeChooseDialog dialog = new DateTypeChooseDialog(activity, new DateTypeChooseDialog.MyClick() {
                    @Override
                    public void onSelect(int selected) {
                        // Choice 1 picks only a year and sends an empty month; any other choice
                        // picks a year and a month.
                        if (selected == 1) {
                            HSelector.chooseSingleYear(activity, HSelector.DOWM, new HSelector.DialogListener.OnChooseSingleTime() {
                                @Override
                                public void onChooseSingleTime(String str) {
                                    titleBar.setMenuText(str);
                                    teamFragment.setDate(str, "");
                                    personalFragment.setDate(str, "");
                                }
                            });
                        } else {
                            HSelector.chooseSingleDateNoDay(activity, HSelector.DOWM, new HSelector.DialogListener.OnChooseSingleTime() {
                                @Override
                                public void onChooseSingleTime(String str) {
                                    titleBar.setMenuText(str);
                                    // The picked string is split on '-', and the first piece is
                                    // used as the year and the second as the month.
                                    String[] s = str.split("-");
                                    teamFragment.setDate(s[0], s[1]);
                                    personalFragment.setDate(s[0], s[1]);
                                }
                            });
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tab;
    }

    @Override
    protected void initData() {

    }
}
