/*
 * Shows order statistics for a chosen category and period: summary figures, per-tab counts and a
 * list of per-employee rows. The category tab, preset period and custom start and end dates are
 * kept in fields. All four are sent together on every request, whether it comes from setup, a tab
 * change, a date choice or pull-to-refresh. Each response replaces the whole list, with no paging.
 * Tapping a row opens that employee's details with the same category and period, so both screens
 * use one filter.
 */
package com.branetra.bigtree.ui.order;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.OrderCountAdapter;
import com.branetra.bigtree.bean.OrderCountBean;
import com.branetra.bigtree.presenter.OrderCollection;
import com.branetra.bigtree.ui.book.EmployeeInfoAty;
import com.branetra.bigtree.widget.dialog.ChooseDatePop;
import com.branetra.bigtree.widget.dialog.HSelector;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.StatusBarHelper;
import com.loper7.base.utils.StringUtils;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.http.exception.ApiException;

/**
 * 类描述: 订单统计
 */
public class OrderCountFragment extends BaseMvpFragment<OrderCollection.OrderCountView, OrderCollection.OrderCountPresenter> implements OrderCollection.OrderCountView {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    @BindView(R.id.tv_deal_count)
    TextView tvDealCount;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.tv_mark_count)
    TextView tvMarkCount;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_dqy)
    TextView tvDqy;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_mark_today)
    TextView tv_mark_today;

    OrderCountAdapter adapter;

    //    unsign--待签约统计,signing--已签约统计,report--已报备统计
    String type = "report";
    /**
     * Holds a preset period key from the date popup, or "custom". It stays empty until the user
     * picks a period.
     */
    String date = "";
    /**
     * start and end hold a custom range in the form the date pickers return. Both are empty while
     * a preset period is selected.
     */
    String start = "";
    String end = "";

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_count;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Sizes the placeholder view to the status bar height so the header below it starts under
        // the status bar.
        StatusBarHelper.setStatusBarViewHeight(getActivity(), viewStatusBar);
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Dividers are half a dp tall and inset 16dp on the left.
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16), DisplayUtil.dip2px(context, 0)));
        easyRecyclerView.setAdapter(adapter = new OrderCountAdapter(getActivity()));
        presenter.getCount(type, date, start, end);
    }

    @Override
    protected void initListener() {
        adapter.setClick(new OrderCountAdapter.MyClick() {
            @Override
            public void onDetail(OrderCountBean.ListBean bean) {
                Intent intent = new Intent(context, EmployeeInfoAty.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("grade", bean.getGrade());
                // The current category and period are passed on so the employee screen can filter
                // its data the same way.
                intent.putExtra("type", type);
                intent.putExtra("date", date);
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                backHelper.forward(intent);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resends the current tab and period unchanged.
                presenter.getCount(type, date, start, end);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.tv_deal, R.id.tv_mark, R.id.tv_dqy, R.id.tv_date})
    public void onViewClicked(View view) {
        // Each tab branch sets the category and makes its own label black at 16sp while the other
        // two turn grey at 14sp. It then switches the adapter's row mode and reloads with the
        // current period. signing and unsign share mode 2, while report uses mode 1.
        switch (view.getId()) {
            case R.id.tv_deal:
                type = "signing";
                tvDeal.setTextColor(getResources().getColor(R.color.colorTextBlack));
                tvMark.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
                tvMark.setTextSize(14);
                tvDeal.setTextSize(16);
                tvDqy.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
                tvDqy.setTextSize(14);
                adapter.setType(2);
                presenter.getCount(type, date, start, end);
                break;
            case R.id.tv_mark:
                type = "report";
                tvMark.setTextColor(getResources().getColor(R.color.colorTextBlack));
                tvMark.setTextSize(16);
                tvDeal.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
                tvDeal.setTextSize(14);
                tvDqy.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
                tvDqy.setTextSize(14);
                adapter.setType(1);
                presenter.getCount(type, date, start, end);
                break;
            case R.id.tv_dqy:
                type = "unsign";
                tvDqy.setTextColor(getResources().getColor(R.color.colorTextBlack));
                tvDqy.setTextSize(16);
                tvMark.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
                tvMark.setTextSize(14);
                tvDeal.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
                tvDeal.setTextSize(14);
                adapter.setType(2);
                presenter.getCount(type, date, start, end);
                break;
            case R.id.tv_date:
                ChooseDatePop datePop = new ChooseDatePop(context, new ChooseDatePop.MyClick() {
                    @Override
                    public void onDate(final String date, String dateText) {
                        // "custom" starts a two-step pick of a start date and then an end date.
                        if ("custom".equals(date)) {
                            // Today's date as yyyy-MM-dd, used as the initial value of both
                            // pickers.
                            final String curDate = StringUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd");
                            HSelector.chooseSingleDate(getActivity(), "选择开始日期", curDate, HSelector.DOWM, new HSelector.DialogListener.OnChooseSingleTime() {
                                @Override
                                public void onChooseSingleTime(final String startTime) {
                                    // The end picker opens only after a start date is chosen. Its
                                    // end parameter shadows the field, which is why the fields are
                                    // written through OrderCountFragment.this.
                                    HSelector.chooseSingleDate(getActivity(), "选择结束日期", curDate, HSelector.DOWM, new HSelector.DialogListener.OnChooseSingleTime() {
                                        @Override
                                        public void onChooseSingleTime(String end) {
                                            // start is held in the closure; date and both fields
                                            // are written together only after the end date is
                                            // picked, so a dismissed picker keeps the last period.
                                            OrderCountFragment.this.date = date;
                                            OrderCountFragment.this.start = startTime;
                                            OrderCountFragment.this.end = end;
                                            // The label shows the range as the start date, a tilde
                                            // and the end date.
                                            tvDate.setText(startTime + " ~ " + OrderCountFragment.this.end);
                                            presenter.getCount(type, OrderCountFragment.this.date, OrderCountFragment.this.start, OrderCountFragment.this.end);
                                        }
                                    });
                                }
                            });

                        } else {
                            // Cleared so a preset period never sends an earlier custom range.
                            start = "";
                            end = "";
                            // The callback parameter date shadows the field, so the field is set
                            // through OrderCountFragment.this. start and end above resolve to the
                            // fields because no parameter hides them.
                            OrderCountFragment.this.date = date;
                            tvDate.setText(dateText);
                            presenter.getCount(type, OrderCountFragment.this.date, OrderCountFragment.this.start, OrderCountFragment.this.end);
                        }
                    }
                });
                // The popup is anchored below the date label and aligned to its right edge.
                datePop.showAsDropDown(tvDate, 0, 0, Gravity.RIGHT);

                break;
        }
    }

    @Override
    public OrderCollection.OrderCountPresenter initPresenter() {
        return new OrderCollection.OrderCountPresenter();
    }

    @Override
    public void getCount(OrderCountBean bean) {
        // The top figures and the counts in each tab's label come from the same response as the
        // list.
        tvMarkCount.setText(bean.getYbb() + "");
        tvDealCount.setText(bean.getYqy() + "");
        tv_mark_today.setText(bean.getJrbb() + "");
        tvMark.setText("报备(" + bean.getBbnums() + ")");
        tvDqy.setText("待签约(" + bean.getDqynums() + ")");
        tvDeal.setText("签约(" + bean.getYqynums() + ")");
        isFirst = false;
        // The list is cleared on every response because statistics are not paged. An empty or null
        // list shows the no-more footer instead of rows.
        adapter.clear();
        if (bean.getList() == null || bean.getList().size() <= 0) {
            adapter.showNoMore();
        }
        adapter.addAll(bean.getList());
    }


    @Override
    public void showLoading() {
        // The full progress view is shown until the first response arrives. After that, only the
        // swipe spinner is used, and only when it is not already spinning and page equals 1.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing()
                    && page == 1) {
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // A failure replaces the content with the error view only before any statistics have
        // loaded.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

}
