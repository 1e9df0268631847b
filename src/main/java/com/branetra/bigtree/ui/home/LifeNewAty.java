/*
 * Builds a tabbed screen with one LifeNewFragment page per category returned by
 * LifeCollection.Presenter. initView only requests the categories. The presenter answers through
 * bindNoticeCate, which either fills the pager and tabs or shows the empty layout. The list and
 * detail callbacks of the same view interface do nothing here, because each page fragment loads
 * and shows its own list.
 */
package com.branetra.bigtree.ui.home;

import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.LifeInfoNewBean;
import com.branetra.bigtree.bean.LifeNewBean;
import com.branetra.bigtree.bean.TypeBean;
import com.branetra.bigtree.presenter.LifeCollection;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.widget.NoScrollViewPager;
import com.loper7.layout.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 大树生活
 */
public class LifeNewAty extends BaseMvpActivity<LifeCollection.View, LifeCollection.Presenter> implements LifeCollection.View {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.linear_content)
    LinearLayout linearContent;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.dataException_img)
    ImageView dataExceptionImg;
    @BindView(R.id.dataException_txt)
    TextView dataExceptionTxt;
    @BindView(R.id.dataException_linear)
    LinearLayout dataExceptionLinear;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_life_new;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        presenter.getLiftCategory();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public LifeCollection.Presenter initPresenter() {
        return new LifeCollection.Presenter();
    }

    @Override
    public void bindNoticeCate(List<TypeBean> data) {
        if (data != null && data.size() != 0) {
            linearContent.setVisibility(android.view.View.VISIBLE);
            llEmpty.setVisibility(android.view.View.GONE);
            List<Fragment> fragmentList = new ArrayList<>();
            List<String> title = new ArrayList<>();
            // Fragments and titles are filled in the same order, so the tab at index i carries the
            // name of category i, and its page loads by that category's id.
            for (int i = 0; i < data.size(); i++) {
                fragmentList.add(LifeNewFragment.getInstance(data.get(i).getId()));
                title.add(data.get(i).getName());
            }
            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this, getSupportFragmentManager());
            viewPagerAdapter.setmFragments(fragmentList, title);
            viewPager.setAdapter(viewPagerAdapter);
            // Keeps up to three pages on either side of the current one created; with four
            // categories, every page stays alive whatever tab is selected.
            viewPager.setOffscreenPageLimit(3);
            // Called after the adapter is set, so the tabs are built from the adapter's page
            // titles.
            tabLayout.setupWithViewPager(viewPager);
        } else {
            // A null or empty category list lands here and shows only the empty layout.
            linearContent.setVisibility(android.view.View.GONE);
            llEmpty.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void bindNoticeList(List<LifeNewBean> data) {

    }

    @Override
    public void bindNoticeInfo(LifeInfoNewBean data) {

    }
}
