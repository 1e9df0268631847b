/*
 * Shows the detail of one order. initData reads the order id from the launching intent, and
 * initView sets up the step list and asks the presenter for that order. The presenter's callback
 * getInfo fills the views and stores the two phone numbers and the whole bean. The phone icons
 * open the dialer with those numbers, and the commit button passes the stored bean to one of two
 * remark screens chosen by its type. These fields stay null until getInfo runs, so each click path
 * checks them first and shows a warning.
 */
package com.branetra.bigtree.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.OrderStepAdapter;
import com.branetra.bigtree.bean.OrderDetailBean;
import com.branetra.bigtree.bean.OrderStepBean;
import com.branetra.bigtree.presenter.OrderCollection;
import com.branetra.bigtree.ui.book.AddHouseRemarkAty;
import com.branetra.bigtree.ui.book.AddRemarkAty;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.base.widget.prcturebrows.ShowImagesDialog;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAty extends BaseMvpActivity<OrderCollection.OrderDetailView, OrderCollection.OrderDetailPresenter>
        implements OrderCollection.OrderDetailView {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_build_name)
    TextView tvBuildName;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_stay)
    TextView tvStay;
    @BindView(R.id.img_stay)
    ImageView imgStay;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.img_customer)
    ImageView imgCustomer;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_room_hint)
    TextView tvRoomHint;
    @BindView(R.id.tv_title_hint)
    TextView tvTitleHint;

    /**
     * id comes from the "id" intent extra; both phone numbers stay null until getInfo stores them.
     */
    String id, stayMobile, customerMobile;

    OrderStepAdapter adapter;

    /**
     * Latest detail from the presenter, null until getInfo runs; the commit button forwards it as
     * the "data" extra.
     */
    OrderDetailBean info;

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A transparent divider of height 0 adds no visible separation between step rows.
        mRecyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getColor(activity, R.color.colorTransparent), 0));
        adapter = new OrderStepAdapter(activity);
        mRecyclerView.setAdapter(adapter);

        // The request is made only after the adapter exists, because getInfo clears and refills
        // it.
        presenter.getInfo(id);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initListener() {
        // Relies on adapter already being created in initView.
        adapter.setClick(new OrderStepAdapter.MyClick() {
            @Override
            public void onDetail(String image) {
                // Opens the tapped step's image in a viewer starting at index 0.
                new ShowImagesDialog(activity)
                        .setDatas(image)
                        .show(0);
            }
        });
    }

    @OnClick({R.id.img_stay, R.id.img_customer, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_stay:
                if (TextUtils.isEmpty(stayMobile)) {
                    showWarningMessage("获取驻场电话失败");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                Intent intentStay = new Intent(Intent.ACTION_DIAL);
                intentStay.setData(Uri.parse("tel:" + stayMobile));
                startActivity(intentStay);

                break;
            case R.id.img_customer:
                if (TextUtils.isEmpty(customerMobile)) {
                    showWarningMessage("获取客户电话失败");
                    return;
                }
                Intent intentCustomer = new Intent(Intent.ACTION_DIAL);
                intentCustomer.setData(Uri.parse("tel:" + customerMobile));
                startActivity(intentCustomer);
                break;
            case R.id.tv_commit:
                if(info == null){
                    showWarningMessage("获取报备信息失败");
                    return;
                }
                // Type 1 opens AddRemarkAty, and any other type, for example 2, opens
                // AddHouseRemarkAty.
                Intent intent = new Intent(activity, info.getType() == 1 ? AddRemarkAty.class : AddHouseRemarkAty.class);
                intent.putExtra("data", info);
                backHelper.forward(intent);
                break;
        }
    }

    @Override
    public void getInfo(OrderDetailBean data) {
        this.info = data;
        stayMobile = data.getResidentTelephone();
        customerMobile = data.getCustomerTelephone();
        tvStatus.setText(data.getStatusName());

        // Type 1 fills the header from the building fields and shows the room type; any other type
        // uses the source fields and shows the area with a ㎡ suffix, e.g. "89㎡".
        if(data.getType() == 1){
            tvBuildName.setText(data.getBuildingName());
            ImageLoad.loadRound(activity, img, data.getBuildingIcon());

            tvRoomHint.setText("户型：");
            tvTitleHint.setText("楼盘信息");

            tvRoom.setText(data.getHuxingName());
        }else{
            tvBuildName.setText(data.getSourceTitle());
            ImageLoad.loadRound(activity, img, data.getImage());
            tvRoomHint.setText("面积：");
            tvTitleHint.setText("房源信息");

            tvRoom.setText(data.getSourceArea() +"㎡");
        }

        tvStay.setText(data.getResidentName());
        tvCustomer.setText(data.getCustomerUsername());

        // The first row is always added; the viewing row is added only when its image list is
        // non-empty, and the signing row likewise, marked to show its commission flag.
        List<OrderStepBean> listData = new ArrayList<>();
        // 报备时间
        listData.add(new OrderStepBean("报备时间：", data.getAddtime(), ""));
        // 看房时间
        if (data.getSeeImgList() != null && data.getSeeImgList().size() > 0) {
            listData.add(new OrderStepBean("看房时间：", data.getSeeTime(), data.getSeeImgList()));
        }
        // 签约时间
        if (data.getSignImgList() != null && data.getSignImgList().size() > 0) {
            OrderStepBean signBean = new OrderStepBean("签约：", data.getSignTime(), data.getSignImgList());
            signBean.isCommission  = data.getIsCommission();
            signBean.showCommission  = true;
            listData.add(signBean);
        }
        adapter.clear();
        adapter.addAll(listData);

        // The button shows only when status is "4" and the logged-in user's id equals the order's
        // memberId.
        if("4".equals(data.getStatus()) && LoginManager.getInstance().getLogin().getId().equals(data.getMemberId())){
            tvCommit.setVisibility(View.VISIBLE);
        }else{
            tvCommit.setVisibility(View.GONE);
        }

        // When isCommission is "2" and finished is above zero, the settled amount is commis minus
        // finished and the remainder is finished; e.g. commis "1000", finished "300" shows settled
        // 700.0 and remaining 300. With finished 0 or less it shows as fully settled, and any
        // other isCommission shows as unsettled.
        if("2".equals(data.getIsCommission())){
            if(Float.valueOf(data.getFinished()) > 0){
                float commis = Float.valueOf(data.getCommis()) - Float.valueOf(data.getFinished());
                tvCommission.setText("佣金已结:￥"+commis + ",剩余未结:￥" + data.getFinished());
            }else{
                tvCommission.setText("佣金已结清");
            }
        }else{
            tvCommission.setText("佣金未结");
        }
    }

    @Override
    public OrderCollection.OrderDetailPresenter initPresenter() {
        // Supplies the presenter that handles getInfo requests and calls back into this view.
        return new OrderCollection.OrderDetailPresenter();
    }
}
