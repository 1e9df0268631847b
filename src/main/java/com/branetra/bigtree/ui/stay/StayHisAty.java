/*
 * Shows report, signing and pending-signing counts with a member list, filtered by a date key or a
 * custom start/end range. The fields type, date, start and end hold the current query. The first
 * load in initView, each tab click, each date choice and each pull-to-refresh pass all four fields
 * to presenter.getCount. The presenter's reply arrives in getCount(StayCountBean), which refills
 * the header counters, the tab labels and the adapter. Tapping a row opens OtherOrderAty with the
 * row's id and name plus the same four query values, so the detail screen uses the same filter.
 */
package com.branetra.bigtree.ui.stay;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.StayCountAdapter;
import com.branetra.bigtree.bean.StayCountBean;
import com.branetra.bigtree.presenter.StayCountCollection;
import com.branetra.bigtree.widget.dialog.ChooseDatePop;
import com.branetra.bigtree.widget.dialog.HSelector;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.StatusBarHelper;
import com.loper7.base.utils.StringUtils;
import com.ixvirel.basemvp.BaseMvpActivity;

public class StayHisAty extends BaseMvpActivity<StayCountCollection.StayCountView, StayCountCollection.StayCountPresenter> implements StayCountCollection.StayCountView {
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_mark_count)
    TextView tvMarkCount;
    @BindView(R.id.tv_deal_count)
    TextView tvDealCount;
    @BindView(R.id.tv_mark_today)
    TextView tv_mark_today;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    StayCountAdapter adapter;
    @BindView(R.id.tv_dqy)
    TextView tvDqy;

    /**
     * The query starts on the "report" tab. The tab handlers switch this to "signing" or "unsign",
     * and the value is sent unchanged to the presenter and to OtherOrderAty.
     */
    String type = "report";
    /**
     * Empty until ChooseDatePop returns a key. start and end are filled only when that key is
     * "custom" and stay empty for any preset.
     */
    String date = "";
    String start = "";
    String end = "";


    @Override
    protected void setStatusBar() {
        StatusBarHelper.setStatusBar(activity, StatusBarHelper.Translucent);
        StatusBarHelper.setStatusBarViewHeight(activity, viewStatusBar);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // 下拉刷新的颜色
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each row is separated by a 0.5dp line in colorBorder, inset 16dp on the left and 0 on
        // the right, converted to pixels for this screen's density.
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16), DisplayUtil.dip2px(context, 0)));
        // The adapter is created here, and initListener calls setClick on it, so initListener must
        // run after initView or it meets a null adapter.
        easyRecyclerView.setAdapter(adapter = new StayCountAdapter(activity));
        // The first load uses the defaults: type "report" and empty date, start and end.
        presenter.getCount(type, date, start, end);
    }

    @Override
    protected void initListener() {
        adapter.setClick(new StayCountAdapter.MyClick() {
            @Override
            public void onDetail(StayCountBean.ListBean item) {
                Intent intent = new Intent(activity, OtherOrderAty.class);
                intent.putExtra("memberId", item.getId());
                intent.putExtra("name", item.getName());
                // The tab, the date key and a custom start/end range are passed on.
                intent.putExtra("type", type);
                intent.putExtra("time", date);
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                backHelper.forward(intent);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reruns the current query unchanged, so the chosen tab and date filter
                // are kept.
                presenter.getCount(type, date, start, end);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.img_back, R.id.tv_mark, R.id.tv_deal, R.id.tv_date, R.id.tv_dqy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Each tab case follows the same steps. It sets type, makes its own label 16sp dark
            // and the other two 14sp grey, switches the adapter mode, then reloads with the
            // current date filter kept.
            case R.id.tv_mark:
                type = "report";
                tvMark.setTextColor(getResources().getColor(R.color.colorTextBlack));
                tvMark.setTextSize(16.0f);
                tvDeal.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
                tvDeal.setTextSize(14.0f);
                tvDqy.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
                tvDqy.setTextSize(14.0f);
                // Report rows use adapter mode 1. Signing and unsign both use mode 2.
                adapter.setType(1);
                presenter.getCount(type, date, start, end);
                break;
            case R.id.tv_deal:
                type = "signing";
                tvDeal.setTextColor(getResources().getColor(R.color.colorTextBlack));
                tvMark.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
                tvMark.setTextSize(14.0f);
                tvDeal.setTextSize(16.0f);
                tvDqy.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
                tvDqy.setTextSize(14.0f);
                adapter.setType(2);
                presenter.getCount(type, date, start, end);
                break;
            case R.id.tv_dqy:
                type = "unsign";
                tvDqy.setTextColor(getResources().getColor(R.color.colorTextBlack));
                tvDqy.setTextSize(16.0f);
                tvMark.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
                tvMark.setTextSize(14.0f);
                tvDeal.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
                tvDeal.setTextSize(14.0f);
                adapter.setType(2);
                presenter.getCount(type, date, start, end);
                break;
            case R.id.tv_date:
                // The date menu drops down from tvDate. Its callback gets a key in date and the
                // label to display in content.
                new ChooseDatePop(context, new ChooseDatePop.MyClick() {
                    @Override
                    public void onDate(String date, String content) {
                        // A preset queries right away. "custom" opens a start picker and then an
                        // end picker, and nothing changes until the end date is chosen.
                        if (!"custom".equals(date)) {
                            // The range is cleared, so a preset never keeps an earlier custom range.
                            start = "";
                            end = "";
                            StayHisAty.this.date = date;
                            tvDate.setText(content);
                            presenter.getCount(type, StayHisAty.this.date, start, end);
                        } else {
                            // Today's date as yyyy-MM-dd is the initial value for both the start
                            // and the end picker.
                            String curDate = StringUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd");
                            HSelector.chooseSingleDate(activity, "选择开始日期", curDate, HSelector.DOWM, new HSelector.DialogListener.OnChooseSingleTime() {
                                @Override
                                public void onChooseSingleTime(String startTime) {
                                    // The end picker is opened from inside the start callback, so
                                    // startTime is still in scope when the final values are
                                    // stored.
                                    HSelector.chooseSingleDate(activity, "选择结束日期", curDate, HSelector.DOWM, new HSelector.DialogListener.OnChooseSingleTime() {
                                        @Override
                                        public void onChooseSingleTime(String endTime) {
                                            // In this branch the outer date is "custom", so the
                                            // query carries that key together with the chosen
                                            // range.
                                            StayHisAty.this.date = date;
                                            start = startTime;
                                            end = endTime;
                                            // The label reads "startTime ~ endTime"; end already
                                            // holds endTime here.
                                            tvDate.setText(startTime + " ~ " + end);
                                            presenter.getCount(type, StayHisAty.this.date, start, end);
                                        }
                                    });
                                }
                            });

                        }
                    }
                }).showAsDropDown(tvDate, 0, 0, Gravity.RIGHT);
                break;
        }
    }

    @Override
    public void getCount(StayCountBean stayCountBean) {
        // Concatenating with "" turns each count into a String for setText.
        tvMarkCount.setText(stayCountBean.getYbb() + "");
        tvDealCount.setText(stayCountBean.getYqy() + "");
        tv_mark_today.setText(stayCountBean.getJrbb() + "");
        // The tab labels are rebuilt with their totals, so for example a bbnums of 5 shows
        // "报备(5)".
        tvMark.setText("报备(" + stayCountBean.getBbnums() + ")");
        tvDqy.setText("待签约(" + stayCountBean.getDqynums() + ")");
        tvDeal.setText("签约(" + stayCountBean.getYqynums() + ")");
        isFirst = false;
        // Clearing first makes each response replace the list instead of appending to it. A null
        // or empty list triggers showNoMore before addAll.
        adapter.clear();
        if (stayCountBean.getList() == null || stayCountBean.getList().size() <= 0)
            adapter.showNoMore();
        adapter.addAll(stayCountBean.getList());

    }

    @Override
    public StayCountCollection.StayCountPresenter initPresenter() {
        return new StayCountCollection.StayCountPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_stay_his;
    }
}
