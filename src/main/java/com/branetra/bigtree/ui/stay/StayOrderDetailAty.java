/*
 * Shows one order record fetched by id and lets the user move it to its next step. The presenter's
 * getInfo callback fills the screen, and the order's status string and type decide which action
 * views and commit label appear. onViewClicked then either forwards to another screen under
 * request 102 or 103, or checks the image grid and viewing count and calls presenter.setStatus.
 * Picked images return through onActivityResult: 101 refills the grid and 104 sets a single proof
 * picture. Results 102 and 103 trigger a fresh getInfo, and successful delete or setStatus
 * callbacks close the activity.
 */
package com.branetra.bigtree.ui.stay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.ImageGridAdapter;
import com.branetra.bigtree.adapter.OrderStepAdapter;
import com.branetra.bigtree.bean.OrderDetailBean;
import com.branetra.bigtree.bean.OrderStepBean;
import com.branetra.bigtree.presenter.StayHomeCollection;
import com.branetra.bigtree.widget.GridViewForScrollView;
import com.branetra.bigtree.widget.dialog.HSelector;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.base.widget.prcturebrows.ShowImagesDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class StayOrderDetailAty extends BaseMvpActivity<StayHomeCollection.StayOrderDetailView, StayHomeCollection.StayOrderDetailPresenter> implements StayHomeCollection.StayOrderDetailView {

    @BindView(R.id.img_remove)
    ImageView imgRemove;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_stay)
    TextView tvStay;
    @BindView(R.id.img_stay)
    ImageView imgStay;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.img_customer)
    ImageView imgCustomer;
    @BindView(R.id.edt_guwen_name)
    EditText edtGuwenName;
    @BindView(R.id.edt_see_nmuber)
    EditText edtSeeNmuber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_build_name)
    TextView tvBuildName;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.img_proof)
    ImageView imgProof;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_room_hint)
    TextView tvRoomHint;
    @BindView(R.id.tv_title_hint)
    TextView tvTitleHint;
    @BindView(R.id.ll_proof)
    LinearLayout llProof;
    @BindView(R.id.gridView)
    GridViewForScrollView gridView;
    @BindView(R.id.ll_see)
    View ll_see;
    /**
     * Created in initView; initListener calls setClick on it, so initView has to run first or this
     * is still null.
     */
    OrderStepAdapter adapter;
    /**
     * Mirrors the grid's images by position: onRemove deletes the same index from both, and it is
     * passed back to the picker so earlier choices stay selected.
     */
    List<LocalMedia> selectList;
    ImageGridAdapter imgAdapter;
    /**
     * type is the action sent with setStatus, set to "see" or "sign" by getInfo for statuses 1 and
     * 2 and otherwise left unchanged; path holds the proof picture's compressed path and is reset
     * to empty on each getInfo; the two mobiles feed the dial buttons.
     */
    String id, type, path, stayMobile, customerMobile;
    /**
     * Null until the first getInfo callback; the commit branch checks it before reading it.
     */
    OrderDetailBean orderBean;
    /**
     * Copy of the order's type from getInfo; on commit with status 2, a value of 1 opens
     * SignInfoAty and any other value opens SignInfoHouseAty.
     */
    int ttype = 1;

    @Override
    protected void initData() {
        // A missing extra leaves id null, and it is passed as is to getInfo and delete.
        id = getIntent().getStringExtra("id");
        imgAdapter = new ImageGridAdapter(this, 6);
        selectList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new DividerDecoration(
                ContextCompat.getColor(activity, R.color.colorTransparent), 0));
        mRecyclerView.setAdapter(adapter = new OrderStepAdapter(activity));
        // Requests the order through the presenter; its data arrives in getInfo, which sets up
        // every status-dependent view.
        presenter.getInfo(id);
        gridView.setAdapter(imgAdapter);
    }

    @Override
    protected void initListener() {
        adapter.setClick(new OrderStepAdapter.MyClick() {
            @Override
            public void onDetail(String data) {
                // The step's data is handed to the image browser, which opens at the first image.
                new ShowImagesDialog(activity).setDatas(data).show(0);
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion runs only after the user confirms in the dialog; success comes back in
                // delete.
                HSelector.choose(activity, "是否确认删除报备？", new HSelector.DialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        presenter.delete(id);
                    }
                });
            }
        });
        imgAdapter.setOnHandleListener(new ImageGridAdapter.OnHandleListener() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onAdd() {
                // Opens a multi-select gallery with camera and compression, up to 20 images,
                // preselecting selectList; the result returns under request 101.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .isCamera(true)
                        .maxSelectNum(20)
                        .selectionMedia(selectList)
                        .freeStyleCropEnabled(true)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .compress(true)
                        .forResult(101);
            }

            @Override
            public void onRemove(int position) {
                // Both lists drop the same index so the grid and selectList stay aligned; a later
                // 101 result replaces both anyway.
                selectList.remove(position);
                imgAdapter.remove(position);
            }
        });
    }


    @OnClick({R.id.img_proof, R.id.img_remove, R.id.tv_commit, R.id.img_stay, R.id.img_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_proof:
                // Request 104 sets the proof picture alone; the grid keeps its images.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .compress(true)
                        .forResult(104);
                break;
            case R.id.img_remove:
                // Clearing path and showing the add icon again returns the proof slot to its empty
                // state, the same reset getInfo performs.
                path = "";
                imgProof.setImageResource(R.mipmap.img_add);
                imgRemove.setVisibility(View.GONE);
                break;
            case R.id.tv_commit:
                // Guards a tap that comes before any getInfo result has set orderBean.
                if (orderBean == null) {
                    showWarningMessage("报备信息获取失败");
                    return;
                }
                // Statuses "3" and "2" do not submit here: they forward the order to a follow-up
                // screen, and a RESULT_OK from it reloads the order in onActivityResult.
                if ("3".equals(orderBean.getStatus())) {
                    Intent intent = new Intent(this, CommitCustomerInfoAty.class);
                    intent.putExtra("name", orderBean.getCustomerUsername());
                    intent.putExtra("mobile", orderBean.getCustomerTelephone());
                    intent.putExtra("build", orderBean.getBuildingName());
                    intent.putExtra("id", orderBean.getId());
                    backHelper.forward(intent, 102);
                    return;
                }
                if ("2".equals(orderBean.getStatus())) {
                    Intent intent;
                    if (ttype == 1)
                        intent = new Intent(this, SignInfoAty.class);
                    else
                        intent = new Intent(this, SignInfoHouseAty.class);
                    intent.putExtra("data", orderBean);
                    backHelper.forward(intent, 103);
                    return;
                }
                // Other statuses submit directly. The grid needs at least one image and the
                // viewing-count field must be non-empty; each failed check shows a warning and
                // stops.
                List<Object> objects = imgAdapter.getAllData();
                if (objects == null || objects.size() == 0) {
                    showWarningMessage("请上传凭证");
                    return;
                }
                String num = HUtil.ValueOf(edtSeeNmuber);
                if (TextUtils.isEmpty(num)){
                    showWarningMessage("请输入带看量");
                    return;
                }
                // Sends the grid's items, the count and the name field with the type chosen in
                // getInfo; success comes back in setStatus.
                presenter.setStatus(id, type, objects,
                        num,
                        HUtil.ValueOf(edtGuwenName));
                break;
            case R.id.img_stay:
                if (TextUtils.isEmpty(stayMobile)) {
                    showWarningMessage("获取业务员电话失败");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call itself.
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
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A multi-select result replaces selectList entirely, and the grid is rebuilt from each
        // item's compressed path, so deselected images disappear from it too.
        if (resultCode == RESULT_OK && requestCode == 101) {
            selectList = PictureSelector.obtainMultipleResult(data);
            imgAdapter.clear();
            for (int i = 0; i < selectList.size(); i++) {
                imgAdapter.add(selectList.get(i).getCompressPath());
            }
        }
        if (resultCode == RESULT_OK && requestCode == 104) {
            // The proof picker is single-select, so index 0 is the picked image; its compressed
            // path is shown in the proof slot and the remove icon appears.
            path = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
            ImageLoad.load(activity, imgProof, path);
            imgRemove.setVisibility(View.VISIBLE);
        }
        // After a forwarded screen reports success, the order is fetched again so the status and
        // buttons reflect the change.
        if (resultCode == RESULT_OK && (requestCode == 102 || requestCode == 103)) {
            presenter.getInfo(id);
        }
    }

    @Override
    public void getInfo(OrderDetailBean data) {
        this.orderBean = data;
        // The member login name is the number the img_stay button dials.
        stayMobile = data.getMemberLoginName();
        customerMobile = data.getCustomerTelephone();
        // Each reload resets the proof slot, so a picture picked before the reload is dropped.
        path = "";
        imgProof.setImageResource(R.mipmap.img_add);
        imgRemove.setVisibility(View.GONE);
        tvStatus.setText(data.getStatusName());
        ttype = data.getType();
        // Type 1 shows building name, icon and huxing name. Any other type shows the source title,
        // image and area with ㎡ appended, so an area of 89 displays as 89㎡.
        if (data.getType() == 1) {
            tvBuildName.setText(data.getBuildingName());
            ImageLoad.loadRound(activity, img, data.getBuildingIcon());
            tvRoomHint.setText("户型：");
            tvTitleHint.setText("楼盘信息");
            tvRoom.setText(data.getHuxingName());
        } else {
            tvBuildName.setText(data.getSourceTitle());
            ImageLoad.loadRound(activity, img, data.getImage());
            tvRoomHint.setText("面积：");
            tvTitleHint.setText("房源信息");
            tvRoom.setText(data.getSourceArea() + "㎡");
        }
        tvStay.setText(data.getMemberName());
        // Numbers of 11 or more characters are masked, with characters 3 to 6 replaced by four
        // stars: for example, 12345678901 displays as Name(123****8901). Characters past the
        // eleventh are not shown, and shorter or empty numbers show the name alone.
        if (!TextUtils.isEmpty(customerMobile) && customerMobile.length() >= 11)
            tvCustomer.setText(data.getCustomerUsername() + "(" +
                    customerMobile.substring(0, 3) +
                    "****" +
                    customerMobile.substring(7, 11) + ")");
        else
            tvCustomer.setText(data.getCustomerUsername());
        tvGrade.setText(data.getMemberGradeName());
        // The step list always starts with the add time. The viewing and signing steps are added
        // only when they have images, and only the signing step shows commission.
        List<OrderStepBean> list = new ArrayList<>();
        list.add(new OrderStepBean("报备时间：", data.getAddtime(), ""));
        if (data.getSeeImgList() != null && data.getSeeImgList().size() > 0)
            list.add(new OrderStepBean("看房时间：", data.getSeeTime(), data.getSeeImgList()));
        if (data.getSignImgList() != null && data.getSignImgList().size() > 0) {
            OrderStepBean orderStepBean = new OrderStepBean("签约：", data.getSignTime(), data.getSignImgList());
            orderStepBean.isCommission = data.getIsCommission();
            orderStepBean.showCommission = true;
            list.add(orderStepBean);
        }
        adapter.clear();
        adapter.addAll(list);
        // Every action view is hidden first so a reload after a status change leaves no earlier
        // button visible; the branches below reveal only what the status allows.
        tvDelete.setVisibility(View.GONE);
        tvCommit.setVisibility(View.GONE);
        llProof.setVisibility(View.GONE);
        ll_see.setVisibility(View.GONE);
        // Status 1 shows the proof area, viewing fields and commit and sets type to "see". Status
        // 2 sets "sign" and shows commit, status 3 shows commit only, and status 4 shows only
        // delete. Any other status leaves all four hidden.
        if ("1".equals(data.getStatus())) {
            type = "see";
            llProof.setVisibility(View.VISIBLE);
            tvCommit.setVisibility(View.VISIBLE);
            ll_see.setVisibility(View.VISIBLE);
            tvCommit.setText("确认看房");
        } else if ("2".equals(data.getStatus())) {
            type = "sign";
            tvCommit.setVisibility(View.VISIBLE);
            tvCommit.setText("确认签约");
        } else if ("3".equals(data.getStatus())) {
            tvCommit.setVisibility(View.VISIBLE);
            tvCommit.setText("确认交易信息");
        } else if ("4".equals(data.getStatus())) {
            tvDelete.setVisibility(View.VISIBLE);
        }
        // With isCommission "2", a positive finished value shows commis minus finished as settled
        // and finished as remaining: for example, commis 1000 and finished 300 give settled 700.0
        // and remaining 300. Zero or less shows the fully settled text. Float.valueOf throws on
        // null or non-numeric strings.
        if ("2".equals(data.getIsCommission())) {
            if (Float.valueOf(data.getFinished()) > 0) {
                float settled = Float.valueOf(data.getCommis()) - Float.valueOf(data.getFinished());
                tvCommission.setText("佣金已结:￥" + settled
                        + ",剩余未结:￥" + data.getFinished());
            } else {
                tvCommission.setText("佣金已结清");
            }
        } else {
            tvCommission.setText("佣金未结");
        }
    }

    @Override
    public void delete() {
        showSuccessMessage("删除成功");
        finish();
    }

    @Override
    public void setStatus() {
        showSuccessMessage("上传成功");
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_stay_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this layout; before this call
        // every bound field is null.
        ButterKnife.bind(this);
    }

    @Override
    public StayHomeCollection.StayOrderDetailPresenter initPresenter() {
        return new StayHomeCollection.StayOrderDetailPresenter();
    }
}
