/*
 * Shows a paged, filterable list of houses and either hands the tapped house back to the caller or
 * opens its details. The four filter values area, build, room and price are held in fields and
 * sent with the page counter on every presenter.getList call. Each filter change resets page to 1
 * through reLoading. The presenter answers through the HouseView callbacks: getOption fills the
 * room and price choices, getArea and getBuildingList open pickers, getList fills the adapter, and
 * getInfo opens the detail screen. A building can only be picked after an area, and picking an
 * area clears the building.
 */
package com.branetra.bigtree.ui.house;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.HouseAdapter;
import com.branetra.bigtree.bean.AreaBean;
import com.branetra.bigtree.bean.BuildBean;
import com.branetra.bigtree.bean.HouseBean;
import com.branetra.bigtree.bean.HouseDetailBean;
import com.branetra.bigtree.bean.HouseOptionBean;
import com.branetra.bigtree.presenter.HouseCollection;
import com.branetra.bigtree.widget.dialog.AreaChooseDialog;
import com.branetra.bigtree.widget.dialog.SingleTextDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.layout.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源列表
 * */
public class HouseAty extends BaseMvpActivity<HouseCollection.HouseView, HouseCollection.HousePresenter> implements HouseCollection.HouseView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_build)
    TextView tvBuild;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Room and price choices from getOption; they stay null until that answer arrives, and if they
     * are still null or empty the room and price buttons request them again.
     */
    private List<HouseOptionBean.PriceBean> priceList;
    private List<HouseOptionBean.RoomsBean> roomsList;
    HouseAdapter adapter;
    /**
     * Current filter values passed to every getList call; each is reset to an empty string when
     * its picker is cleared.
     */
    String area = "";
    String build = "";
    String room = "";
    String price = "";
    /**
     * When true, a tapped item is returned to the caller instead of opening its details.
     */
    boolean fromAdd;//是否从添加界面跳转过来

    @Override
    protected int getContentViewId() {
        return R.layout.activity_house_list;
    }

    @Override
    protected void initData() {
        // Defaults to false, so a plain launch opens the detail screen on tap.
        fromAdd = getIntent().getBooleanExtra("fromAdd", false);
        adapter = new HouseAdapter(activity);
    }

    @Override
    protected void initView() {
        titleBar.setMenuText("发布房源");

        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.border),
                DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 15), DisplayUtil.dip2px(context, 15)));
        easyRecyclerView.setAdapter(adapter);

        // The options and the first page are requested together; the list request does not wait
        // for the options.
        presenter.getOption();
        // Starting at page 1 makes the first getList answer clear the adapter before adding.
        page = 1;
        presenter.getList(area, build, room, price, page);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over from page 1 with the current filters.
                page = 1;
                presenter.getList(area, build, room, price, page);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the adapter's full data list.
                HouseBean bean = adapter.getAllData().get(position);
                if (fromAdd){
                    // 从发布界面跳转过来的，点击后返回数据
                    Intent intent = new Intent();
                    // The tapped HouseBean goes back whole under the "data" extra, for the
                    // caller's onActivityResult.
                    intent.putExtra("data", bean);
                    setResult(RESULT_OK, intent);
                    backHelper.backward();
                }else {
                    // 从其他界面跳转过来的，选择后跳转到房源详情界面
                    HouseAty.super.showLoading();
                    // The detail screen opens from getInfo once the presenter answers.
                    presenter.getInfo(bean.getId());

                }
            }
        });

        //右上角跳转发布界面
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Request code 1 is matched in onActivityResult to reload the list when the
                // publish screen returns RESULT_OK.
                startActivityForResult(new Intent(activity, AddHouseAty.class), 1);
            }
        });

        //跳转到选择区域弹窗
        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The area picker opens from getArea once the presenter answers.
                presenter.getArea();
            }
        });

        //选择小区
        tvBuild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buildings are fetched per area, so an area must be chosen first.
                if (TextUtils.isEmpty(area)){
                    showWarningMessage("请先选择区域");
                    return;
                }
                presenter.getBuildList(area);
            }
        });

        //选择户型
        tvRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the options failed or have not arrived yet, warn and request them again
                // instead of opening an empty picker.
                if (roomsList == null || roomsList.size() == 0){
                    showWarningMessage("获取户型信息失败，请重试");
                    presenter.getOption();
                    return;
                }
                // Rows are the option names in list order, so a selected position indexes
                // roomsList directly.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < roomsList.size(); i++) {
                    list.add(roomsList.get(i).getName());
                }
                new SingleTextDialog(activity, list, "选择户型", new SingleTextDialog.MoreClick() {
                    @Override
                    public void onSelect(int position) {
                        // A negative position clears the room filter and restores the placeholder
                        // label.
                        if (position < 0){
                            room = "";
                            tvRoom.setText("户型");
                        }else {
                            room = roomsList.get(position).getValue();
                            tvRoom.setText(roomsList.get(position).getName());
                        }
                        reLoading();
                    }
                }).show();
            }
        });

        //选择价格区间
        tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the room picker, using priceList.
                if (priceList == null || priceList.size() == 0){
                    showWarningMessage("获取价格信息失败，请重试");
                    presenter.getOption();
                    return;
                }
                List<String> list = new ArrayList<>();
                for (int i = 0; i < priceList.size(); i++) {
                    list.add(priceList.get(i).getName());
                }
                new SingleTextDialog(activity, list, "选择价格区间", new SingleTextDialog.MoreClick() {
                    @Override
                    public void onSelect(int position) {
                        if (position < 0){
                            price = "";
                            tvPrice.setText("价格");
                        }else {
                            price = priceList.get(position).getValue();
                            tvPrice.setText(priceList.get(position).getName());
                        }
                        reLoading();
                    }
                }).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK triggers a reload.
        if (resultCode == RESULT_OK && requestCode == 1) reLoading();
    }

    /**
     * 选择条件后，刷新列表
     * */
    public void reLoading() {
        // Resetting page to 1 makes getList clear the adapter before adding the new results.
        page = 1;
        presenter.getList(area, build, room, price, page);
    }

    @Override
    public void getOption(HouseOptionBean bean) {
        // A null answer keeps any lists already received.
        if (bean != null) {
            roomsList = bean.getRooms();
            priceList = bean.getPrice();
        }
    }

    @Override
    public void getArea(final List<AreaBean> list) {
        //选择区域
        new AreaChooseDialog(activity, list, new AreaChooseDialog.MoreClick() {
            @Override
            public void onSelect(AreaBean parent, AreaBean child) {
                // A null parent clears the area filter; otherwise the child's id becomes the area
                // filter.
                if (parent == null) {
                    area = "";
                    tvArea.setText("区域");
                } else {
                    area = child.getId();
                    tvArea.setText(child.getName());
                }
                // The building filter resets on every area choice, since buildings are listed per
                // area.
                build = "";
                tvBuild.setText("小区");

                reLoading();
            }
        }).show();
    }

    @Override
    public void getBuildingList(final List<BuildBean> data) {
        //选择小区
        List<String> names = new ArrayList<>();
        // Names are built in data order, so a chosen position indexes data directly.
        for (int i = 0; i < data.size(); i++) {
            names.add(data.get(i).getName());
        }
        new SingleTextDialog(activity, names, "选择小区", new SingleTextDialog.MoreClick() {
            @Override
            public void onSelect(int position) {
                if (position < 0){
                    build = "";
                    tvBuild.setText("小区");
                }else {
                    build = data.get(position).getId();
                    tvBuild.setText(data.get(position).getName());
                }
                reLoading();
            }
        }).show();
    }

    /**
     * Fills the adapter for the current page and prepares the next load. For example, the first
     * answer arrives with page 1, so the adapter is cleared; if it holds items, page becomes 2 and
     * the next onMoreShow asks for page 2. An empty answer shows the no-more footer instead.
     */
    @Override
    public void getList(List<HouseBean> list) {
        // After the first answer, showLoading and requestException stop using the full progress
        // and error views.
        isFirst = false;
        if (page <= 1) {
            adapter.clear();
        }
        if (list != null && list.size() != 0) {
            page++;
            // The listener reads page when it fires, so it requests whatever page is current at
            // that moment.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getList(area, build, room, price, page);
                }
            });
        } else adapter.showNoMore();
        adapter.addAll(list);
    }

    @Override
    public void getInfo(HouseDetailBean bean) {
        if (bean == null){
            showErrorMessage("获取房源信息异常，请重试");
        }else {
            Intent intent = new Intent(this, HouseInfoAty.class);
            intent.putExtra("data", bean);
            startActivity(intent);
        }
    }

    @Override
    public HouseCollection.HousePresenter initPresenter() {
        return new HouseCollection.HousePresenter();
    }

    /**
     * Before the first list answer, the full progress view is shown. Afterwards the swipe spinner
     * is switched on only for page 1 requests that are not already refreshing, so load-more
     * requests at page 2 or higher show no spinner.
     */
    @Override
    public void showLoading() {
        if (isFirst) easyRecyclerView.showProgress();
        else {
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1)
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the swipe spinner, whichever request started it.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException exception) {
        super.requestException(exception);
        // The error view replaces the list only when no list answer has arrived yet; later
        // failures get only the base class handling.
        if (isFirst) easyRecyclerView.showError();
    }
}
