/*
 * Builds a tabbed news screen from the category list. The presenter is asked for page 1 with an
 * empty type, and the getList callback turns each returned category into a NewsFragement tab
 * titled with the category's name. The news items in that same response are not used here.
 */
package com.branetra.bigtree.ui.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.NewsBean;
import com.branetra.bigtree.presenter.NewsCollection;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻快讯
 */

public class NewsListAty extends BaseMvpActivity<NewsCollection.NewsListView, NewsCollection.NewsListPresenter> implements NewsCollection.NewsListView {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index-aligned with mListStringData: the i-th fragment is shown under the i-th title.
     */
    List<Fragment> mListData=new ArrayList<>();;
    List<String> mListStringData=new ArrayList<>();;

    @Override
    public NewsCollection.NewsListPresenter initPresenter() {
        return new NewsCollection.NewsListPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        presenter.getList("",1);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void getList(NewsBean news) {
       List<NewsBean.Type> types= news.category;
        // With no categories, the pager gets no adapter and only a warning is shown.
        if(types==null||types.size()==0){
            showWarningMessage("获取分类信息异常");
            return;
        }
        for(int i=0;i<types.size();i++){
            mListData.add(new NewsFragement().setType(types.get(i).id));
            mListStringData.add(types.get(i).name);
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(context, getSupportFragmentManager());
        adapter.setmFragments(mListData, mListStringData);
        viewPager.setAdapter(adapter);
        // This runs after the pager has its adapter, so the tab layout can take its tabs and
        // titles from that adapter.
        tabLayout.setupWithViewPager(viewPager);
    }
}
