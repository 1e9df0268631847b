/*
 * Shows customers as an alphabetically sorted list, filtered by the selected tab, from which the
 * caller picks one. initView sets up the list, adapter and tabs and asks the presenter for the
 * first load. The presenter answers through getList, which refills the list, tags each entry with
 * a sort letter and sorts it. A tab change asks again with that tab's position, and the side bar
 * scrolls the list to a letter. Tapping a customer, or an OK result from the search screen, is
 * sent back to the caller before the screen closes.
 */
package com.branetra.bigtree.ui.book;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.branetra.bigtree.R;
import com.branetra.bigtree.presenter.BookCollection;
import com.branetra.bigtree.widget.phonebook.CharacterParser;
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.branetra.bigtree.widget.phonebook.PinyinComparator;
import com.branetra.bigtree.widget.phonebook.SideBar;
import com.branetra.bigtree.widget.phonebook.SortAdapter;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BookAty extends BaseMvpActivity<BookCollection.BookView, BookCollection.BookPresenter> implements BookCollection.BookView {


    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_search)
    TextView edtSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.tv_customer_count)
    TextView tvCustomerCount;

    /**
     * Built over list in initView; getList changes that same list object in place and then calls
     * notifyDataSetChanged, so the list field is never reassigned after initView.
     */
    SortAdapter adapter;
    private List<ConnecterData> list;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * Position of the selected tab, 0 to 4 in the order the titles are added in initView; it
     * starts at 0, the first tab, and is passed to the presenter as the filter.
     */
    int status;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_book;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        adapter = new SortAdapter(activity, list);
        listView.setAdapter(adapter);

        List<String> titles= new ArrayList<>();
        titles.add("全部");
        titles.add("有效客户");
        titles.add("失效客户");
        titles.add("系统客户");
        titles.add("私有客户");
        // Tabs are added in list order, so a tab's position equals its index in titles, and that
        // position is what onTabSelected stores in status.
        for (int  i=0;i<titles.size();i++){
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }



        // The first load uses status 0, which matches the first tab before any selection event has
        // fired.
        presenter.getList("", status);

        // The view is inflated without a parent; the list view shows it in place of rows while the
        // adapter is empty.
        listView.setEmptyView(LayoutInflater.from(context).inflate(R.layout.view_empty, null));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                status=tab.getPosition();
                // page is inherited from the base class; a newly chosen tab starts again from page
                // 1.
                page = 1;

                presenter.getList("", status);

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no row carries that letter, so the list stays where it is.
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });


        adapter.setClick(new SortAdapter.MyClick() {
            @Override
            public void onClick(ConnecterData data) {
                Intent intent = new Intent();
                // The chosen customer goes back to the caller under the key "data" with RESULT_OK,
                // and the screen closes.
                intent.putExtra("data",data);
                setResult(RESULT_OK, intent);
                finish();

            }
        });
    }

    @Override
    public BookCollection.BookPresenter initPresenter() {
        return new BookCollection.BookPresenter();
    }

    @OnClick({R.id.tv_back, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_search:
                //客户搜索
                Intent intent = new Intent(activity, SearchCustomerAty.class);
                // Search is started for a result with request code 1001, and onActivityResult
                // passes its answer on.
                intent.putExtra("needResult", 1);
                backHelper.forward(intent, 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever its request code, is forwarded unchanged to this screen's own
        // caller, which then closes; a cancelled search leaves the list open.
        if (resultCode != RESULT_OK) return;
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void getList(List<ConnecterData> list) {
        // An empty or null result empties the list, so another tab can still be chosen.
        if (list == null || list.size() == 0) {
            showWarningMessage("暂无客户信息");
            this.list.clear();
            adapter.notifyDataSetChanged();
            tvCustomerCount.setText("客户总数:0");
        } else {
            // The list is cleared before adding, so rows from an earlier tab are not kept.
            this.list.clear();
            this.list.addAll(list);
            for (int i = 0; i < this.list.size(); i++) {
                ConnecterData data = this.list.get(i);
                String pinyin = characterParser.getSelling(data.getName());
                // The sort letter is the first character of the name's pinyin, upper-cased, and an
                // empty pinyin gives "#". For example, pinyin "zhangsan" gives "Z", while "3abc"
                // gives "3", which fails the A-Z test below and becomes "#".
                String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    data.setSortLetters(sortString.toUpperCase());
                } else {
                    data.setSortLetters("#");
                }

            }
            // Sorting happens only after every entry has been given its letter; the adapter is
            // then told to redraw and the count shows the new size.
            Collections.sort(this.list, pinyinComparator);
            adapter.notifyDataSetChanged();
            tvCustomerCount.setText("客户总数:" + this.list.size());
        }
    }


}
