/*
 * Builds a viewing report: the customer, building, resident agent, unit type, viewing date and a
 * free remark. Intent extras can prefill the form from an existing order or a known customer.
 * Otherwise the user picks a contact (request 101) and a building (request 102) in other screens,
 * and onActivityResult copies their results into the selection fields. The commit tap validates in
 * a fixed order, then either submits straight to the presenter or, for a customer without an id,
 * first has the phone checked, with the answer arriving in check(). The presenter signals
 * completion through addSuccess.
 */
package com.branetra.bigtree.ui.book;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.AreaBean;
import com.branetra.bigtree.bean.BuildBean;
import com.branetra.bigtree.bean.NeedConfigBean;
import com.branetra.bigtree.bean.OrderDetailBean;
import com.branetra.bigtree.presenter.AddRemarkCollection;
import com.branetra.bigtree.ui.mine.BuildAty;
import com.branetra.bigtree.widget.dialog.HSelector;
import com.branetra.bigtree.widget.dialog.SingleChooseDialog;
import com.branetra.bigtree.widget.dialog.StayChooseDialog;
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.StringUtils;
import com.loper7.base.utils.img.ImageLoad;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.bean.HttpResult;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddRemarkAty extends BaseMvpActivity<AddRemarkCollection.AddRemarkView, AddRemarkCollection.AddRemarkPresenter> implements AddRemarkCollection.AddRemarkView {


    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.ll_build)
    LinearLayout llBuild;
    @BindView(R.id.img_face)
    ImageView imgFace;
    @BindView(R.id.tv_build_name)
    TextView tvBuildName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_stay_man)
    TextView tvStayMan;
    @BindView(R.id.tv_build)
    TextView tvBuild;

    /**
     * Ids and date chosen so far; each must be non-empty before commit. initView sets them from an
     * order, and onActivityResult and the pickers set them later; StayId is cleared when a
     * different building is chosen.
     */
    String buildId, roomId, StayId, completeTime;
    /**
     * Set only from a request-102 result; while it is null the resident and unit-type pickers
     * refuse to open, which still holds right after prefilling from an order.
     */
    BuildBean buildBean;//楼盘信息
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    OrderDetailBean info;//详情
    String cName; //客户名称
    String cMoblie;//客户电话
    /**
     * An empty or null id marks a new customer, and commit then goes through the phone check
     * first; initData overwrites the "" default with null when no "customerId" extra is present.
     */
    String customerId = "";//客户Id

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_remark;
    }

    @Override
    protected void initData() {
        // All four extras are optional; which ones are present decides how initView prefills the
        // form.
        info = (OrderDetailBean) getIntent().getSerializableExtra("data");
        cName = getIntent().getStringExtra("name");
        cMoblie = getIntent().getStringExtra("mobile");
        customerId = getIntent().getStringExtra("customerId");
    }

    @Override
    protected void initView() {
        // An order takes precedence over a passed name: it fills the customer, building, unit
        // type, resident and date that commit checks, and locks name and mobile so they match the
        // stored customer.
        if (null != info) {
            customerId = info.getCustomerId();
            edtName.setText(info.getCustomerUsername());
            edtMobile.setText(info.getCustomerTelephone());
            edtName.setEnabled(false);
            edtMobile.setEnabled(false);
            llBuild.setVisibility(View.VISIBLE);
            tvBuildName.setText(info.getBuildingName());
            ImageLoad.loadRound(activity, imgFace, info.getBuildingIcon());
            tvPrice.setText(info.getBuildingPrice());
            tvPercent.setText(info.getBuildingCommissionPoint());
            buildId = info.getBuildingId();
            tvType.setText(info.getHuxingName());
            roomId = info.getHuxingId();
            tvStayMan.setText(info.getResidentName());
            StayId = info.getResidentId();
            completeTime = info.getAgainReportSeeTime();
            tvTime.setText(completeTime);
        } else if (!TextUtils.isEmpty(cName)) {
            edtName.setText(cName);
            edtMobile.setText(cMoblie);
            edtName.setEnabled(false);
            edtMobile.setEnabled(false);
        }

    }


    @Override
    protected void initListener() {

    }


    @OnClick({R.id.tv_book, R.id.tv_build, R.id.tv_type, R.id.tv_time, R.id.tv_stay_man,R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_book:
                backHelper.forward(BookAty.class, 101);
                break;
            case R.id.tv_commit:
                String name = HUtil.ValueOf(edtName);
                String mobile = HUtil.ValueOf(edtMobile);
                // Name and mobile are required only when no customer was picked; the format check
                // below runs in both cases, on whatever the mobile field holds.
                if (TextUtils.isEmpty(customerId) && TextUtils.isEmpty(name)) {
                    showWarningMessage("请选择客户或输入客户姓名");
                    return;
                }
                if (TextUtils.isEmpty(customerId) && TextUtils.isEmpty(mobile)) {
                    showWarningMessage("请选择客户或输入客户电话");
                    return;
                }
                if (!StringUtils.isMobile(mobile)) {
                    showWarningMessage("客户电话格式不正确");
                    return;
                }
                // The remaining checks run in this order and stop at the first gap: building,
                // resident, unit type, viewing date.
                if (TextUtils.isEmpty(buildId)) {
                    showWarningMessage("请选择楼盘");
                    return;
                }
                if (TextUtils.isEmpty(StayId)) {
                    showWarningMessage("请选择驻场人员");
                    return;
                }
                if (TextUtils.isEmpty(roomId)) {
                    showWarningMessage("请选择户型");
                    return;
                }
                if (TextUtils.isEmpty(completeTime)) {
                    showWarningMessage("请选择看房时间");
                    return;
                }

                // A new customer goes through checkPhone, whose answer comes back through
                // check(result, name, mobile) before any report is added; a known customer is
                // reported directly with the current remark text.
                if (TextUtils.isEmpty(customerId)) {
                    presenter.checkPhone(name, mobile);
                } else
                    presenter.addReport(customerId, name, mobile, buildId, roomId, StayId, completeTime, HUtil.ValueOf(edtRemark));
                break;
            case R.id.tv_build:
                Intent intent = new Intent(activity, BuildAty.class);
                intent.putExtra("fromAdd", true);
                backHelper.forward(intent, 102);
                break;
            case R.id.tv_stay_man:
                if (buildBean == null) {
                    showWarningMessage("请重新选择楼盘");
                    return;
                }
                // Null and empty resident lists both stop here with a warning, so the dialog only
                // opens with at least one entry.
                if (buildBean.getResidentList() == null || buildBean.getResidentList().size() == 0) {
                    showWarningMessage("楼盘暂无驻场人员");
                    return;
                }
                StayChooseDialog mStayChooseDialog = new StayChooseDialog(activity, buildBean.getResidentList(), buildBean.getName(), new StayChooseDialog.MoreClick() {
                    @Override
                    public void onSelect(BuildBean.StayListBean bean) {
                        tvStayMan.setText(bean.getName());
                        StayId = bean.getId();
                    }
                }, false);
                mStayChooseDialog.show();
                break;
            case R.id.tv_time:
                chooseDate();
                break;
            case R.id.tv_type:
                if (buildBean == null) {
                    showWarningMessage("请重新选择楼盘");
                    return;
                }
                SingleChooseDialog mSingleChooseDialog = new SingleChooseDialog(activity, buildBean.getHuxingList(), new SingleChooseDialog.MoreClick() {
                    @Override
                    public void onSelect(int position) {
                        tvType.setText(buildBean.getHuxingList().get(position).getName());
                        roomId = buildBean.getHuxingList().get(position).getId();
                    }
                });
                mSingleChooseDialog.show();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns change nothing, so earlier selections survive backing out of a picker
        // screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                // A contact from the phone book replaces any typed name and mobile, supplies the
                // customer id, and locks both fields so the submitted contact matches that id.
                ConnecterData bean = (ConnecterData) data.getSerializableExtra("data");
                customerId = bean.getId();
                edtName.setText(bean.getName());
                edtMobile.setText(bean.getTelephone());
                edtName.setEnabled(false);
                edtMobile.setEnabled(false);
            } else if (requestCode == 102) {
                buildBean = (BuildBean) data.getSerializableExtra("data");
                llBuild.setVisibility(View.VISIBLE);
                tvBuildName.setText(buildBean.getName());
                ImageLoad.loadRound(activity, imgFace, buildBean.getIcon());
                tvPrice.setText(buildBean.getPrice());
                tvPercent.setText(buildBean.getCommissionPoint());
                // Another building drops the resident chosen for the old one.
                if (!TextUtils.equals(buildId, buildBean.getId())) {
                    StayId = "";
                    tvStayMan.setText("");
                }
                buildId = buildBean.getId();

                // The first unit type becomes the default; with a null or empty list, roomId and
                // the unit-type label keep their earlier values.
                if (buildBean.getHuxingList() != null && buildBean.getHuxingList().size() > 0) {
                    tvType.setText(buildBean.getHuxingList().get(0).getName());
                    roomId = buildBean.getHuxingList().get(0).getId();
                }
            }

        }
    }


    /**
     * Opens a date-only picker whose range runs from now to the first day of month index 1
     * (February, since Calendar months count from 0) ten years after the current year; choosing a
     * day stores it in completeTime and shows it on tvTime.
     */
    void chooseDate() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // For a current year Y the end becomes year Y + 10, month 1, day 1, keeping the current
        // time of day.
        endDate.set(startDate.get(Calendar.YEAR) + 10, 1, 1);
        // The six type flags and labels follow year, month, day, hour, minute, second order, so
        // only the first three wheels appear, and the second setLabel call replaces the first.
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date timeDate, View view) {//选中事件回调
                try {
                    // The pattern yields a four-digit year and zero-padded month and day joined by
                    // dashes; that text is what addReport receives as the viewing time.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    completeTime = simpleDateFormat.format(timeDate);
                    tvTime.setText(completeTime);
                } catch (Exception e) {

                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(15)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleText("请选择看房时间")//标题文字
                .setLineSpacingMultiplier(2f)//行间距
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(getResources().getColor(R.color.colorTextBlack))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorTextBlue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextBlue))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.colorBackGround))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.colorWhite))//滚轮背景颜色
                .setTextColorCenter(getResources().getColor(R.color.colorTextGrayDark))//设置选中项的颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build()
                .show();
    }

    /**
     * Ends the screen with RESULT_OK and no data once the presenter reports a saved report.
     */
    @Override
    public void addSuccess() {
        showSuccessMessage("提交成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void check(HttpResult result, String name, String mobile) {
        // Status 1 submits at once; any other status shows the server message in a two-choice
        // dialog whose listener submits anyway, and nothing is sent until that listener runs.
        if (result.getStatus() != 1) {
            HSelector.choose(activity, result.getMessage(), "重新填写", "确认提交", new HSelector.DialogListener.OnClick() {
                @Override
                public void onClick() {
                    // customerId is still empty on this path, so the report carries the name and
                    // mobile captured at commit, while the remark is read when the dialog choice
                    // is made.
                    presenter.addReport(customerId, name, mobile, buildId, roomId, StayId, completeTime, HUtil.ValueOf(edtRemark));
                }
            });
        } else
            presenter.addReport(customerId, name, mobile, buildId, roomId, StayId, completeTime, HUtil.ValueOf(edtRemark));
    }
    @Override
    public AddRemarkCollection.AddRemarkPresenter initPresenter() {
        return new AddRemarkCollection.AddRemarkPresenter();
    }

    @Override
    public void getArea(List<AreaBean> areaList) {

    }

    @Override
    public void getConfig(NeedConfigBean config) {

    }
}
