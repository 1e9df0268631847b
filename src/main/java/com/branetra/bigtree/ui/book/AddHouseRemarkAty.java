/*
 * Screen for recording a house viewing for a customer. It either prefills from an OrderDetailBean
 * passed as the "data" extra or lets the user pick a customer and a house through other screens.
 * Each pick lands in plain String fields (customerId, roomId, buildId, StayId, completeTime, type,
 * square, profession, address), which the commit click validates and passes to the presenter's
 * addHouseReport. Area and profession options arrive asynchronously through getConfig, and the
 * city list through getArea. When no customerId is known, the phone is first sent to checkPhone,
 * and the check callback decides whether to submit directly or after a dialog.
 */
package com.branetra.bigtree.ui.book;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.AreaBean;
import com.branetra.bigtree.bean.BuildBean;
import com.branetra.bigtree.bean.HouseBean;
import com.branetra.bigtree.bean.NeedConfigBean;
import com.branetra.bigtree.bean.OrderDetailBean;
import com.branetra.bigtree.presenter.AddRemarkCollection;
import com.branetra.bigtree.ui.house.HouseAty;
import com.branetra.bigtree.widget.dialog.AreaChooseDialog;
import com.branetra.bigtree.widget.dialog.HSelector;
import com.branetra.bigtree.widget.dialog.SingleTextDialog;
import com.branetra.bigtree.widget.dialog.StayChooseDialog;
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.StringUtils;
import com.loper7.base.utils.img.ImageLoad;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.bean.HttpResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 看房记录添加
 */
public class AddHouseRemarkAty extends BaseMvpActivity<AddRemarkCollection.AddRemarkView, AddRemarkCollection.AddRemarkPresenter> implements AddRemarkCollection.AddRemarkView {
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.tv_build)
    TextView tvBuild;
    @BindView(R.id.img_face)
    ImageView imgFace;
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.tv_square)
    TextView tvSquare;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_stay_man)
    TextView tvStayMan;
    @BindView(R.id.ll_build)
    LinearLayout llBuild;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_square_choose)
    TextView tvSquareChoose;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Prefill source from the "data" extra. When it is non-null, initView takes the customer,
     * house, resident and time from it instead of from the name and mobile extras.
     */
    OrderDetailBean info;
    /**
     * Set only by the house picker result (request 102). It stays null in the prefilled path, so
     * the resident picker refuses to open until a house is picked in this screen.
     */
    HouseBean houseBean;
    //房源id
    String roomId;
    //楼盘id
    String buildId;
    //驻场id
    String StayId;
    //看房客户姓名、电话
    String cName, cMoblie;
    //看房时间
    String completeTime;
    /**
     * Customer need flag sent with the report. It is "2" while rb_1 is checked, which is the
     * default, and "1" for rb_2. The RadioGroup listener and initView keep it in step with the
     * buttons.
     */
    String type = "2";
    /**
     * An empty value marks a new customer: commit then requires a typed name and mobile and runs
     * the phone check first. initData may overwrite it with null from a missing extra, and
     * TextUtils.isEmpty treats null and empty alike.
     */
    String customerId = "";

    /**
     * Ids picked from dialogs, sent as they are. An empty string means nothing was chosen.
     */
    String address = "";
    String square = "";
    String profession = "";

    /**
     * Option lists filled by the getConfig callback. They stay empty until it arrives, and the
     * square and profession clicks treat that as a failed load.
     */
    List<NeedConfigBean.AreasBean> areas;
    List<NeedConfigBean.ProfessionBean> profs;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_remark_house;
    }

    @Override
    protected void initData() {
        // All four extras are optional. A missing customerId extra leaves the field null, which
        // the later emptiness checks handle.
        info = (OrderDetailBean) getIntent().getSerializableExtra("data");
        cName = getIntent().getStringExtra("name");
        cMoblie = getIntent().getStringExtra("mobile");
        customerId = getIntent().getStringExtra("customerId");
        areas = new ArrayList<>();
        profs = new ArrayList<>();
        // Config is requested up front so the square and profession lists are ready before their
        // dialogs are opened.
        presenter.getConfig();
    }

    @Override
    protected void initView() {
        // Prefilled path: the customer is fixed by the order, so the name and mobile fields are
        // locked.
        if (info != null) {
            customerId = info.getCustomerId();
            edtName.setText(info.getCustomerUsername());
            edtMobile.setText(info.getCustomerTelephone());
            edtName.setEnabled(false);
            edtMobile.setEnabled(false);

            llBuild.setVisibility(View.VISIBLE);
            tvHouseName.setText(info.getSourceTitle());
            tvSquare.setText(info.getBuildingName() + "  " + info.getSourceArea() + "㎡");
            ImageLoad.loadRound(activity, imgFace, info.getImage());
            tvPrice.setText(info.getSourcePrice() + "元/月");

            buildId = info.getBuildingId();
            roomId = info.getSourceId();
            // Joins area names with a dash and drops the trailing one, e.g. [A, B] builds "A-B-"
            // and shows "A-B". The join is skipped for a null or empty list, so substring never
            // runs on an empty string.
            if (info.getAreas() != null && info.getAreas().size() > 0) {
                String tx = "";
                for (int a = 0; a < info.getAreas().size(); a++) {
                    tx = tx + info.getAreas().get(a) + "-";
                }
                tvArea.setText(tx.substring(0, tx.length() - 1));
            }
            tvStayMan.setText(info.getResidentName());
            StayId = info.getResidentId();

            // Used exactly as the order gives it, not reformatted to the picker's yyyy-MM-dd
            // pattern.
            completeTime = info.getAgainReportSeeTime();
            tvTime.setText(completeTime);

            // Each block stores the id for submission and shows the matching readable text. Empty
            // ids keep the default empty strings.
            if (!TextUtils.isEmpty(info.getCustomerArea())) {
                address = info.getCustomerArea();
                tvAddress.setText(info.getCustomerAreaStr());
            }
            if (!TextUtils.isEmpty(info.getCustomerAreas())) {
                square = info.getCustomerAreas();
                tvSquareChoose.setText(info.getCustomerAreasStr());
            }
            if (!TextUtils.isEmpty(info.getCustomerProfession())) {
                profession = info.getCustomerProfession();
                tvProfession.setText(info.getCustomerProfessionStr());
            }

            // Only a need of "1" selects rb_2. Any other non-empty value selects rb_1 and leaves
            // type at its default "2".
            if (!TextUtils.isEmpty(info.getCustomerNeed())) {
                if ("1".equals(info.getCustomerNeed())) {
                    rb1.setChecked(false);
                    rb2.setChecked(true);
                    type = "1";
                } else {
                    rb1.setChecked(true);
                    rb2.setChecked(false);
                }
            }

        } else {
            // The fields lock only when a name extra was given. The mobile is copied even if that
            // extra is absent.
            if (!TextUtils.isEmpty(cName)) {
                edtName.setText(cName);
                edtMobile.setText(cMoblie);
                edtName.setEnabled(false);
                edtMobile.setEnabled(false);
            }
        }
    }

    @Override
    protected void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_1 counts as rb_2.
                if (checkedId == R.id.rb_1) {
                    type = "2";
                } else {
                    type = "1";
                }
            }
        });

        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city list is fetched on every click, and the dialog opens in the getArea
                // callback.
                presenter.getArea();
            }
        });

        tvSquareChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list means the config has not arrived or failed. The click warns and
                // requests the config again instead of opening an empty dialog.
                if (areas.size() <= 0) {
                    showWarningMessage("获取面积配置信息失败，请重试");
                    presenter.getConfig();
                } else {
                    List<String> list = new ArrayList<>();
                    for (int a = 0; a < areas.size(); a++) {
                        list.add(areas.get(a).getName());
                    }
                    new SingleTextDialog(activity, list, "选择面积", new SingleTextDialog.MoreClick() {
                        @Override
                        public void onSelect(int pos) {
                            // A negative position is ignored and leaves the previous choice. The
                            // profession dialog below uses the same guard.
                            if (pos >= 0) {
                                square = areas.get(pos).getId();
                                tvSquareChoose.setText(areas.get(pos).getName());
                            }
                        }
                    }).show();
                }
            }
        });
        tvProfession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profs.size() <= 0) {
                    showWarningMessage("获取业态配置信息失败，请重试");
                    presenter.getConfig();
                } else {
                    List<String> list = new ArrayList<>();
                    for (int a = 0; a < profs.size(); a++) {
                        list.add(profs.get(a).getName());
                    }
                    new SingleTextDialog(activity, list, "选择业态", new SingleTextDialog.MoreClick() {
                        @Override
                        public void onSelect(int pos) {
                            if (pos >= 0) {
                                profession = profs.get(pos).getId();
                                tvProfession.setText(profs.get(pos).getName());
                            }
                        }
                    }).show();
                }
            }
        });

    }

    @OnClick({R.id.tv_book, R.id.tv_build, R.id.tv_time, R.id.tv_stay_man, R.id.tv_commit})
    public void onViewClicked(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.tv_book:
                // Request code 101 brings the chosen contact back in onActivityResult.
                backHelper.forward(BookAty.class, 101);

                break;
            case R.id.tv_build:
                // Request code 102 brings the chosen house back in onActivityResult.
                i = new Intent(activity, HouseAty.class);
                i.putExtra("fromAdd", true);
                backHelper.forward(i, 102);
                break;
            case R.id.tv_time:
                chooseDate();
                break;
            case R.id.tv_stay_man:
                // Residents come only from a house picked here, so in the prefilled path the user
                // must pick a house again first.
                if (houseBean == null) {
                    showWarningMessage("请重新选择房源");
                    return;
                }
                if (houseBean.getResidentList() == null || houseBean.getResidentList().size() == 0) {
                    showWarningMessage("暂无驻场人员");
                } else {
                    new StayChooseDialog(activity, houseBean.getResidentList(), houseBean.getTitle(), new StayChooseDialog.MoreClick() {
                        @Override
                        public void onSelect(BuildBean.StayListBean stayListBean) {
                            tvStayMan.setText(stayListBean.getName());
                            StayId = stayListBean.getId();
                        }
                    }, false).show();
                }
                break;
            case R.id.tv_commit:
                // Checks run in this order: name and mobile unless an existing customer is set,
                // then mobile format, then house, resident and time. The first failure shows a
                // warning and stops.
                String name = HUtil.ValueOf(edtName);
                String mobile = HUtil.ValueOf(edtMobile);
                if (TextUtils.isEmpty(customerId) && TextUtils.isEmpty(name)) {
                    showWarningMessage("请选择客户或输入客户姓名");
                    return;
                }
                if (TextUtils.isEmpty(customerId) && TextUtils.isEmpty(mobile)) {
                    showWarningMessage("请选择客户或输入客户电话");
                    return;
                }
                // This runs even when customerId is set, so a chosen customer whose stored phone
                // fails the format check cannot be submitted.
                if (!StringUtils.isMobile(mobile)) {
                    showWarningMessage("客户电话格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(roomId)) {
                    showWarningMessage("请选择房源");
                    return;
                }
                if (TextUtils.isEmpty(StayId)) {
                    showWarningMessage("请选择驻场人员");
                    return;
                }
                if (TextUtils.isEmpty(completeTime)) {
                    showWarningMessage("请选择看房时间");
                    return;
                }
                // A new customer goes through checkPhone first, and check() then submits the
                // report. An existing customer is submitted directly.
                if (TextUtils.isEmpty(customerId)) {
                    presenter.checkPhone(name, mobile);
                } else {
                    presenter.addHouseReport(customerId, name, mobile, buildId, roomId, StayId, completeTime, HUtil.ValueOf(edtRemark), type, square, profession, address);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                // Replaces any prefilled or typed customer and locks the fields to the picked
                // contact.
                ConnecterData connecterBean = (ConnecterData) data.getSerializableExtra("data");
                customerId = connecterBean.getId();
                edtName.setText(connecterBean.getName());
                edtMobile.setText(connecterBean.getTelephone());
                edtName.setEnabled(false);
                edtMobile.setEnabled(false);
            } else if (requestCode == 102) {
                houseBean = (HouseBean) data.getSerializableExtra("data");
                llBuild.setVisibility(View.VISIBLE);
                tvHouseName.setText(houseBean.getTitle());
                tvSquare.setText(houseBean.getVillage_name() + "  " + houseBean.getArea() + "㎡");
                ImageLoad.loadRound(activity, imgFace, houseBean.getIcon());
                tvPrice.setText(houseBean.getPrice());
                // Uses the same dash join as initView.
                if (houseBean.getAreaName() != null && houseBean.getAreaName().size() > 0) {
                    String tx = "";
                    for (int a = 0; a < houseBean.getAreaName().size(); a++) {
                        tx = tx + houseBean.getAreaName().get(a) + "-";
                    }
                    tvArea.setText(tx.substring(0, tx.length() - 1));
                }

                // Another house drops the resident chosen for the old one.
                if (!TextUtils.equals(roomId, houseBean.getId())) {
                    StayId = "";
                    tvStayMan.setText("");
                }
                // roomId is assigned only after the comparison above, which needs the previous id.
                roomId = houseBean.getId();
                buildId = houseBean.getBuilding_id();
            }
        }
    }


    //日历控件
    void chooseDate() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker opens on today and ends on February 1 ten years after the current year,
        // because Calendar months start at 0.
        endDate.set(startDate.get(Calendar.YEAR) + 10, 1, 1);

//时间选择器
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    String mformat = "yyyy-MM-dd";
                    SimpleDateFormat mdateFormat = new SimpleDateFormat(mformat);
                    // Keeps only year, month and day, zero-padded by the yyyy-MM-dd pattern. This
                    // string is both submitted and shown.
                    completeTime = mdateFormat.format(date);
                    tvTime.setText(completeTime);
                } catch (Exception e) {

                }
            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(15)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleText("请选择看房时间")//标题文字
                .setLineSpacingMultiplier(2.0f)
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(getResources().getColor(R.color.colorTextBlack))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorTextBlue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextBlue))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.colorBackGround))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.colorWhite))//滚轮背景颜色
                .setTextColorCenter(getResources().getColor(R.color.colorTextGrayDark)) // 选中项文字颜色
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("", "", "", "", "", "")
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build().show();
    }

    @Override
    public AddRemarkCollection.AddRemarkPresenter initPresenter() {
        return new AddRemarkCollection.AddRemarkPresenter();
    }

    @Override
    public void addSuccess() {
        showSuccessMessage("提交成功");
        // Reports success to the caller through RESULT_OK before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void check(HttpResult result, String name, String mobile) {
        // Status 1 submits at once with the name and mobile handed back from checkPhone. Any other
        // status shows the server message in a two-option dialog, and that dialog's click callback
        // submits the report anyway.
        if (result.getStatus() == 1) {
            presenter.addHouseReport(customerId, name, mobile, buildId, roomId, StayId, completeTime, HUtil.ValueOf(edtRemark), type, square, profession, address);
        } else {
            HSelector.choose(activity, result.getMessage(), "重新填写", "确认提交", new HSelector.DialogListener.OnClick() {
                @Override
                public void onClick() {
                    // The report is built from the field values at the moment of the click, not at
                    // the moment of the check.
                    presenter.addHouseReport(customerId, name, mobile, buildId, roomId, StayId, completeTime, HUtil.ValueOf(edtRemark), type, square, profession, address);
                }
            });
        }
    }

    @Override
    public void getConfig(NeedConfigBean config) {
        // The lists are cleared before adding, so a repeated load after a retry replaces the
        // entries instead of duplicating them.
        areas.clear();
        areas.addAll(config.getAreas());
        profs.clear();
        profs.addAll(config.getProfession());
    }

    @Override
    public void getArea(List<AreaBean> list) {
        new AreaChooseDialog(activity, list, new AreaChooseDialog.MoreClick() {
            @Override
            public void onSelect(AreaBean provinceBean, AreaBean cityBean) {
                // A null province clears the address. Otherwise the city's id is stored, so only
                // the city-level choice is submitted.
                if (provinceBean == null) {
                    address = "";
                    tvAddress.setText("");
                } else {
                    address = cityBean.getId();
                    tvAddress.setText(cityBean.getName());
                }
            }
        }).show();
    }
}
