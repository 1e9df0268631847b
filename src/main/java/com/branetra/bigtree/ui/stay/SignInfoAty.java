/*
 * Shows a signing form for an order. The OrderDetailBean passed as the intent extra "data"
 * pre-fills the form. On commit, every field and at least one image are checked, the user confirms
 * in a dialog, and the values go to the presenter's sign method. The presenter then calls back
 * sign(), which sets RESULT_OK and navigates back. Images are picked through PictureSelector under
 * request code 101. The results come back in onActivityResult, where the adapter is rebuilt from
 * the compressed paths. initView reads orderBean and imgAdapter, so initData must run before it.
 */
package com.branetra.bigtree.ui.stay;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.ImageGridAdapter;
import com.branetra.bigtree.bean.OrderDetailBean;
import com.branetra.bigtree.presenter.StayHomeCollection;
import com.branetra.bigtree.widget.GridViewForScrollView;
import com.branetra.bigtree.widget.dialog.HSelector;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

// 签约信息
public class SignInfoAty extends BaseMvpActivity<StayHomeCollection.StaySignView, StayHomeCollection.StaySignPresenter> implements StayHomeCollection.StaySignView {
    @BindView(R.id.edt_buyer_name)
    EditText edtBuyerName;
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.edt_mianji)
    EditText edtMianji;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.edt_yeji)
    EditText edtYeji;
    @BindView(R.id.edt_yeji1)
    EditText edtYeji1;
    @BindView(R.id.edt_yongjin)
    EditText edtYongjin;
    @BindView(R.id.edt_yongjin1)
    EditText edtYongjin1;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.gridView)
    GridViewForScrollView gridView;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.edt_buyer_mobile)
    EditText edtBuyerMobile;
    @BindView(R.id.edt_buyer_address)
    EditText edtBuyerAddress;
    @BindView(R.id.edt_buyer_card)
    EditText edtBuyerCard;
    @BindView(R.id.edt_amount)
    EditText edtAmount;
    /**
     * The grid adapter holds the image paths that are shown and later submitted; it is capped at
     * max entries.
     */
    ImageGridAdapter imgAdapter;
    /**
     * Mirrors the picker's current selection, so reopening the gallery shows earlier picks as
     * already selected.
     */
    List<LocalMedia> selectList;
    /**
     * Limits both the adapter and the picker's maxSelectNum to 20 images.
     */
    int max = 20;
    /**
     * The deal date in yyyy-MM-dd form; it starts as today and is replaced when the user picks a
     * date.
     */
    String date;

    OrderDetailBean orderBean;

    @Override
    protected void initData() {
        imgAdapter = new ImageGridAdapter(this, max);
        selectList = new ArrayList<>();
        // The launching intent must carry an OrderDetailBean under "data"; initView dereferences
        // it without a check.
        orderBean = (OrderDetailBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        gridView.setAdapter(imgAdapter);

        // Fills the fields the order already knows. The rest stay for the user to type, and edited
        // values are what gets submitted.
        edtNumber.setText(orderBean.getBuildingName());
        edtMianji.setText(orderBean.getBuildingArea());
        edtMoney.setText(orderBean.getBuildingTotlePrice());
        edtYeji.setText(orderBean.getAchievement());
        edtYongjin.setText(orderBean.getBuildingCommiss());
        edtUserName.setText(orderBean.getMemberName());


        date = StringUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd");
        tvDate.setText(date);
    }

    @Override
    protected void initListener() {
        // The checks run in a fixed order and stop at the first empty field. For example, with a
        // buyer name but no mobile, only the mobile warning appears and nothing after it is
        // checked. The remark is required too.
        tvCommit.setOnClickListener(v -> {
            String buyerName = HUtil.ValueOf(edtBuyerName);
            String buyerMobile = HUtil.ValueOf(edtBuyerMobile);
            String buyerAddress = HUtil.ValueOf(edtBuyerAddress);
            String buyerCard = HUtil.ValueOf(edtBuyerCard);
            String userName = HUtil.ValueOf(edtUserName);
            String yongJin = HUtil.ValueOf(edtYongjin);
            String yongJin1 = HUtil.ValueOf(edtYongjin1);
            String remark = HUtil.ValueOf(edtRemark);
            String total = HUtil.ValueOf(edtMoney);
            String yeji = HUtil.ValueOf(edtYeji);
            String yeji1 = HUtil.ValueOf(edtYeji1);
            String amount = HUtil.ValueOf(edtAmount);
            String number = HUtil.ValueOf(edtNumber);
            String mianji = HUtil.ValueOf(edtMianji);


            if (TextUtils.isEmpty(buyerName)) {
                showWarningMessage("请输入客户姓名");
                return;
            }

            if (TextUtils.isEmpty(buyerMobile)) {
                showWarningMessage("请输入客户电话");
                return;
            }
            if (TextUtils.isEmpty(buyerAddress)) {
                showWarningMessage("请输入客户地址");
                return;
            }
            if (TextUtils.isEmpty(buyerCard)) {
                showWarningMessage("请输入客户身份证号码");
                return;
            }

            if (TextUtils.isEmpty(userName)) {
                showWarningMessage("请输入业务员姓名");
                return;
            }
            if (TextUtils.isEmpty(userName)) {
                showWarningMessage("请输入业务员姓名");
                return;
            }
            if (TextUtils.isEmpty(number)) {
                showWarningMessage("请输入铺号");
                return;
            }
            if (TextUtils.isEmpty(total)) {
                showWarningMessage("请输入总价");
                return;
            }
            if (TextUtils.isEmpty(yeji)) {
                showWarningMessage("请输入业绩");
                return;
            }
            if(TextUtils.isEmpty(yeji1)){
                showWarningMessage("请输入折佣业绩");
                return;
            }
            if (TextUtils.isEmpty(yongJin)) {
                showWarningMessage("请输入佣金比例");
                return;
            }
            if (TextUtils.isEmpty(yongJin1)) {
                showWarningMessage("请输入实际佣金");
                return;
            }
            if (TextUtils.isEmpty(amount)) {
                showWarningMessage("请输入佣金金额");
                return;
            }
            if (TextUtils.isEmpty(mianji)) {
                showWarningMessage("请输入面积");
                return;
            }

            if (TextUtils.isEmpty(remark)) {
                showWarningMessage("请输入备注信息");
                return;
            }
            // The adapter's list, not selectList, decides whether an image is attached and is what
            // gets uploaded.
            List<Object> imgs = imgAdapter.getAllData();
            if (imgs == null || imgs.size() == 0) {
                showWarningMessage("请上传凭证");
                return;
            }

            // Nothing is sent until the user confirms. The dialog warns that a submitted signing
            // cannot be changed.
            HSelector.choose(activity, "请认真核实签约信息，一旦提交将无法修改", new HSelector.DialogListener.OnClick() {
                @Override
                public void onClick() {
                    // The arguments are the values captured when commit was clicked; their order
                    // must match the presenter's parameter order.
                    presenter.sign(imgs, orderBean.getId(), buyerName, buyerMobile, buyerAddress, buyerCard, date, mianji, total, remark, yeji, yongJin, userName, yeji1, yongJin1, amount, number);
                }
            });

        });
        tvDate.setOnClickListener(v -> {
            HSelector.DialogListener.OnChooseSingleTime listener = new HSelector.DialogListener.OnChooseSingleTime() {
                @Override
                public void onChooseSingleTime(String date) {
                    // The callback parameter shadows the field, so the field is set through
                    // SignInfoAty.this.
                    SignInfoAty.this.date = date;
                    tvDate.setText(SignInfoAty.this.date);
                }
            };
            // The picker opens on the currently chosen date.
            HSelector.chooseSingleDate(activity, "选择成交日期", date, HSelector.DOWM, listener);
        });

        imgAdapter.setOnHandleListener(new ImageGridAdapter.OnHandleListener() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onAdd() {
                // Request code 101 must match the check in onActivityResult. compress(true) makes
                // getCompressPath available for the adapter.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .selectionMode(PictureConfig.MULTIPLE)

                        .previewImage(true)
                        .isCamera(true)
                        .maxSelectNum(max)
                        .selectionMedia(selectList)
                        .freeStyleCropEnabled(true)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .compress(true)
                        .forResult(101);
            }

            @Override
            public void onRemove(int position) {
                // Removes the same index from both lists so that a later reopen of the picker does
                // not bring the removed image back. This relies on both lists being in the same
                // order.
                selectList.remove(position);
                imgAdapter.remove(position);
            }
        });
    }

    @Override
    public StayHomeCollection.StaySignPresenter initPresenter() {
        return new StayHomeCollection.StaySignPresenter();
    }

    @Override
    public void sign() {
        showSuccessMessage("提交签约成功");
        setResult(RESULT_OK);
        backHelper.backward();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_stay_sign;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current selection and grid untouched.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == 101) {
                // The result holds the whole selection, including earlier picks, so the adapter is
                // cleared and refilled instead of appended. This keeps it index-aligned with
                // selectList.
                selectList = PictureSelector.obtainMultipleResult(data);
                imgAdapter.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    imgAdapter.add(selectList.get(i).getCompressPath());
                }

            }
        }
    }
}
