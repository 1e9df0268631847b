/*
 * Collects the buyer, salesperson, pricing and commission details needed to sign an order,
 * prefilling what the order already holds, and submits them through the StaySignPresenter.
 * initData reads the OrderDetailBean from the launching Intent's "data" extra and creates the
 * image adapter, and initView then copies order fields into the form and sets both date labels to
 * today. Tapping commit checks the fields in a fixed order, requires at least one voucher image,
 * asks for confirmation and then calls signHouse. The presenter reports success through sign(),
 * which returns RESULT_OK to the caller. Images go from the gallery picker into selectList and, by
 * compressed path, into imgAdapter.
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

public class SignInfoHouseAty extends BaseMvpActivity<StayHomeCollection.StaySignView, StayHomeCollection.StaySignPresenter> implements StayHomeCollection.StaySignView {

    @BindView(R.id.edt_buyer_name)
    EditText  edtBuyerName;
    @BindView(R.id.edt_buyer_mobile)
    EditText  edtBuyerMobile;
    @BindView(R.id.edt_buyer_address)
    EditText  edtBuyerAddress;
    @BindView(R.id.edt_buyer_card)
    EditText  edtBuyerCard;
    @BindView(R.id.edt_user_name)
    EditText  edtUserName;
    @BindView(R.id.tv_date)
    TextView  tvDate;
    @BindView(R.id.edt_number)
    EditText  edtNumber;
    @BindView(R.id.edt_mianji)
    EditText  edtMianji;
    @BindView(R.id.edt_money)
    EditText  edtMoney;
    @BindView(R.id.edt_yeji)
    EditText  edtYeji;
    @BindView(R.id.edt_yeji1)
    EditText  edtYeji1;
    @BindView(R.id.edt_yongjin)
    EditText  edtYongjin;
    @BindView(R.id.edt_yongjin1)
    EditText  edtYongjin1;
    @BindView(R.id.edt_amount)
    EditText  edtAmount;
    @BindView(R.id.edt_remark)
    EditText  edtRemark;
    @BindView(R.id.gridView)
    GridViewForScrollView gridView;
    @BindView(R.id.tv_commit)
    TextView  tvCommit;
    @BindView(R.id.tv_dead)
    TextView  tvDead;

    /**
     * Shared by the adapter and the picker's maxSelectNum, so both work to the same limit of 20
     * images.
     */
    int max = 20;
    ImageGridAdapter imgAdapter;
    /**
     * Holds the picker's results in the same order as the adapter's items, and onRemove relies on
     * that order to delete the same index from both.
     */
    List<LocalMedia> selectList;
    OrderDetailBean orderBean;
    /**
     * Both hold "yyyy-MM-dd" strings that start as today in initView, change only through the date
     * choosers, and are both passed to signHouse.
     */
    String            date, deadDate;

    @Override
    protected void initData() {
        imgAdapter = new ImageGridAdapter(this, max);
        selectList = new ArrayList<>();
        // Is null if the launcher passed no "data" extra, and then initView fails on its first
        // getter call, so initView depends on this running first.
        orderBean = (OrderDetailBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        gridView.setAdapter(imgAdapter);
        // These prefilled fields stay editable, so commit sends whatever is in the boxes at that
        // moment, not the order's original values.
        edtNumber.setText(orderBean.getSourceTitle());
        edtMianji.setText(orderBean.getSourceArea());
        edtMoney.setText(orderBean.getSourcePrice());
        edtYeji.setText(orderBean.getAchievement());
        edtYongjin.setText(orderBean.getBuildingCommiss());
        edtUserName.setText(orderBean.getMemberName());
        // Both dates default to the current day, so the deadline check at commit fails only if a
        // chooser hands back an empty string.
        date = StringUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd");
        tvDate.setText(date);
        deadDate = StringUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd");
        tvDead.setText(deadDate);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_stay_house_sign;
    }

    @Override
    protected void initListener() {
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is read into a local before validation, so the confirmation callback
                // below captures the values as they were when commit was tapped.
                String buyer_name = HUtil.ValueOf(edtBuyerName);
                String buyer_mobile = HUtil.ValueOf(edtBuyerMobile);
                String buyer_address = HUtil.ValueOf(edtBuyerAddress);
                String buyer_card = HUtil.ValueOf(edtBuyerCard);
                String user_name = HUtil.ValueOf(edtUserName);
                String yongjin = HUtil.ValueOf(edtYongjin);
                String yongjin1 = HUtil.ValueOf(edtYongjin1);
                String remark = HUtil.ValueOf(edtRemark);
                String money = HUtil.ValueOf(edtMoney);
                String yeji = HUtil.ValueOf(edtYeji);
                String yeji1 = HUtil.ValueOf(edtYeji1);
                String amount = HUtil.ValueOf(edtAmount);
                String roomNumber = HUtil.ValueOf(edtNumber);
                String mianji = HUtil.ValueOf(edtMianji);

                // Checks run top to bottom and stop at the first empty field, so each tap shows
                // one warning. With both name and mobile blank, for example, only the name warning
                // appears.
                if (TextUtils.isEmpty(buyer_name)) {
                    showWarningMessage("请输入客户姓名");
                    return;
                }
                if (TextUtils.isEmpty(buyer_mobile)) {
                    showWarningMessage("请输入客户电话");
                    return;
                }
                if (TextUtils.isEmpty(buyer_address)) {
                    showWarningMessage("请输入客户地址");
                    return;
                }
                if (TextUtils.isEmpty(buyer_card)) {
                    showWarningMessage("请输入客户身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(user_name)) {
                    showWarningMessage("请输入业务员姓名");
                    return;
                }
                if (TextUtils.isEmpty(user_name)) {
                    showWarningMessage("请输入业务员姓名");
                    return;
                }
                if (TextUtils.isEmpty(roomNumber)) {
                    showWarningMessage("请输入铺号");
                    return;
                }
                if (TextUtils.isEmpty(money)) {
                    showWarningMessage("请输入总价");
                    return;
                }
                if (TextUtils.isEmpty(yeji)) {
                    showWarningMessage("请输入业绩");
                    return;
                }
                if (TextUtils.isEmpty(yeji1)) {
                    showWarningMessage("请输入折佣业绩");
                    return;
                }
                if (TextUtils.isEmpty(yongjin)) {
                    showWarningMessage("请输入佣金比例");
                    return;
                }
                if (TextUtils.isEmpty(yongjin1)) {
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
                // At least one voucher image is required, and a null result from getAllData is
                // treated the same as an empty list.
                List<Object> imgs = imgAdapter.getAllData();
                if (imgs == null || imgs.size() == 0) {
                    showWarningMessage("请上传凭证");
                    return;
                }

                if (TextUtils.isEmpty(deadDate)) {
                    showWarningMessage("请选择截止日期");
                    return;
                }

                // Submission happens only inside the confirm callback, so the presenter is not
                // called until the user accepts the dialog.
                HSelector.choose(activity, "请认真核实签约信息，一旦提交将无法修改", new HSelector.DialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        // The argument order must match the presenter's signHouse signature. Most
                        // arguments are Strings, so two swapped values would still compile but
                        // reach the wrong fields.
                        presenter.signHouse(imgs, orderBean.getId(), buyer_name, buyer_mobile, buyer_address, buyer_card, date, mianji, money, remark, yeji, yongjin, user_name, yeji1, yongjin1, amount, roomNumber,deadDate);
                    }
                });
            }
        });

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HSelector.chooseSingleDate(activity, "选择成交日期", date, HSelector.DOWM, new HSelector.DialogListener.OnChooseSingleTime() {
                    @Override
                    public void onChooseSingleTime(String date) {
                        // The parameter shadows the field, which is why the qualified this is
                        // needed. The chosen value updates the label and also becomes the preset
                        // for the next time the chooser opens.
                        SignInfoHouseAty.this.date = date;
                        tvDate.setText(SignInfoHouseAty.this.date);
                    }
                });
            }
        });

        tvDead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HSelector.chooseSingleDate(activity, "选择截止日期", deadDate, HSelector.UP, new HSelector.DialogListener.OnChooseSingleTime() {
                    @Override
                    public void onChooseSingleTime(String deadDate) {
                        // Same shadowing as the deal date. Whatever is stored here is what the
                        // deadline check at commit reads.
                        SignInfoHouseAty.this.deadDate = deadDate;
                        tvDead.setText(SignInfoHouseAty.this.deadDate);
                    }
                });
            }
        });

        imgAdapter.setOnHandleListener(new ImageGridAdapter.OnHandleListener() {
            // Passing selectList back as selectionMedia preselects the current picks, so the
            // result in onActivityResult is the full new selection rather than just the additions.
            @Override
            public void onAdd() {
                // selection mode 2: multiple images; result arrives with request code 101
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
            public void onRemove(int index) {
                // Removes the same index from both lists, which keeps selectList aligned with the
                // grid so the next picker launch preselects exactly what is shown.
                selectList.remove(index);
                imgAdapter.remove(index);
            }

            @Override
            public void onClick(int index) {
            }
        });
    }

    @Override
    public StayHomeCollection.StaySignPresenter initPresenter() {
        return new StayHomeCollection.StaySignPresenter();
    }

    /**
     * Called by the presenter after signHouse succeeds. RESULT_OK tells the launching screen that
     * signing went through before backHelper leaves this one.
     */
    @Override
    public void sign() {
        showSuccessMessage("提交签约成功");
        setResult(RESULT_OK);
        backHelper.backward();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 101 with RESULT_OK, so a cancelled picker leaves the current images
        // in place.
        if (resultCode == RESULT_OK && requestCode == 101) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // The adapter is rebuilt from scratch because the picker returns the whole selection,
            // not just the changes. Each item is shown by its compressed path because
            // compress(true) was requested.
            imgAdapter.clear();
            for (int i = 0; i < selectList.size(); i++) {
                imgAdapter.add(selectList.get(i).getCompressPath());
            }
        }
    }
}
