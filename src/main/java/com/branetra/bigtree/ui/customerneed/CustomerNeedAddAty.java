/*
 * Form for adding a customer need. It collects name, phone, remark, a type from the radio group,
 * optional region, size and profession picks and, for one department, a private/public flag, then
 * submits them through the presenter. initData loads the login and asks for the config, which
 * getConfig copies into areas (size options for tvSquare) and profs. Region choices are fetched on
 * each tap and shown through getArea. Picked ids are kept in the String fields and sent as they
 * are, empty when never picked. addSuccess returns RESULT_OK to the caller.
 */
package com.branetra.bigtree.ui.customerneed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.AreaBean;
import com.branetra.bigtree.bean.LoginBean;
import com.branetra.bigtree.bean.NeedConfigBean;
import com.branetra.bigtree.presenter.CustomerNeedCollection;
import com.branetra.bigtree.widget.dialog.AreaChooseDialog;
import com.branetra.bigtree.widget.dialog.SingleTextDialog;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerNeedAddAty extends BaseMvpActivity<CustomerNeedCollection.AddView, CustomerNeedCollection.AddPresenter>
        implements CustomerNeedCollection.AddView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_square)
    TextView tvSquare;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_private)
    TextView tvPrivate;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.ll_private)
    LinearLayout llPrivate;

    /**
     * Filled only by getConfig. An empty list means the config has not arrived yet, which the
     * picker click handlers check.
     */
    List<NeedConfigBean.AreasBean> areas;
    List<NeedConfigBean.ProfessionBean> profs;

    LoginBean loginBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_customer_need;
    }

    /**
     * Type code sent on submit: "2" while rb_1 is checked (the default here), "1" otherwise.
     * CustomerNeedDetailAty shows "2" as 求购 and any other value as 求租.
     */
    String type = "2";
    String address = "";
    String square = "";
    String profession = "";
    /**
     * Holds "1" or "2" as set by setPrivate; it stays "2" when the private row is hidden.
     */
    String privateCustomer = "2";

    @Override
    protected void initData() {
        loginBean = LoginManager.getInstance().getLogin();
        areas = new ArrayList<>();
        profs = new ArrayList<>();
        // Requested at start so the size and profession pickers have options before the user taps
        // them.
        presenter.getConfig();
    }

    @Override
    protected void initView() {
        titleBar.setMenuText("提交");

        // Only department id "20" sees the private/public toggle. Calling equals on the literal
        // gives false, not an exception, when getDepartmentId returns null.
        if ("20".equals(loginBean.getDepartmentId())) {
            llPrivate.setVisibility(View.VISIBLE);
        } else {
            llPrivate.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                String name = HUtil.ValueOf(edtName);
                String mobile = HUtil.ValueOf(edtMobile);
                String remark = HUtil.ValueOf(edtRemark);
                // Only name and mobile are required; remark, address, square and profession may go
                // out empty.
                if (TextUtils.isEmpty(name)) {
                    showWarningMessage("请输入客户姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    showWarningMessage("请输入客户电话");
                    return;
                }
                presenter.add(name, mobile, type, remark, privateCustomer, square, profession, address);
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_1) {
                    type = "2";
                } else {
                    type = "1";
                }
            }
        });

        edtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the remark length against 400, for example "12/400" after twelve
                // characters.
                tvCount.setText(HUtil.ValueOf(edtRemark).length() + "/400");
            }
        });

        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Region data is requested on every tap; the dialog is built in getArea once the
                // data arrives.
                presenter.getArea();
            }
        });

        tvSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without config the tap only warns and asks for it again, so the user must tap
                // once more after it loads.
                if (areas.size() <= 0) {
                    showWarningMessage("获取面积配置信息失败，请重试");
                    presenter.getConfig();
                    return;
                }
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < areas.size(); i++) {
                    strings.add(areas.get(i).getName());
                }
                new SingleTextDialog(activity, strings, "选择面积", new SingleTextDialog.MoreClick() {
                    @Override
                    public void onSelect(int position) {
                        // A negative position means no selection and keeps the previous choice.
                        // The id is what gets submitted; the name is only displayed.
                        if (position >= 0) {
                            square = areas.get(position).getId();
                            tvSquare.setText(areas.get(position).getName());
                        }
                    }
                }).show();
            }
        });

        tvProfession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same retry path as the size picker, with the same warning text.
                if (profs.size() <= 0) {
                    showWarningMessage("获取面积配置信息失败，请重试");
                    presenter.getConfig();
                    return;
                }
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < profs.size(); i++) {
                    strings.add(profs.get(i).getName());
                }
                new SingleTextDialog(activity, strings, "选择业态", new SingleTextDialog.MoreClick() {
                    @Override
                    public void onSelect(int position) {
                        if (position >= 0) {
                            profession = profs.get(position).getId();
                            tvProfession.setText(profs.get(position).getName());
                        }
                    }
                }).show();
            }
        });

        tvPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPrivate(1);
            }
        });

        tvPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPrivate(2);
            }
        });
    }

    /**
     * p = 1 marks the customer private and p = 2 public; the two backgrounds are swapped so only
     * one of the pair is green.
     */
    void setPrivate(int p) {
        privateCustomer = p + "";
        if (p == 1) {
            tvPrivate.setBackgroundResource(R.drawable.shape_right_green);
            tvPublic.setBackgroundResource(R.drawable.shape_left_gray);
        } else {
            tvPrivate.setBackgroundResource(R.drawable.shape_right_gray);
            tvPublic.setBackgroundResource(R.drawable.shape_left_green);
        }
    }

    @Override
    public void addSuccess() {
        showSuccessMessage("添加成功");
        // RESULT_OK tells CustomerNeedAty to refresh its visible list.
        setResult(RESULT_OK);
        backHelper.backward();
    }

    @Override
    public void getConfig(NeedConfigBean data) {
        // Clearing first means a retried config request replaces the options instead of
        // duplicating them.
        areas.clear();
        areas.addAll(data.getAreas());

        profs.clear();
        profs.addAll(data.getProfession());
    }

    @Override
    public void getArea(List<AreaBean> areaBeans) {
        AreaChooseDialog chooseDialog = new AreaChooseDialog(activity, areaBeans, new AreaChooseDialog.MoreClick() {
            @Override
            public void onSelect(AreaBean mainItem, AreaBean subItem) {
                // A null main item clears the region. Otherwise the sub item's id is submitted, so
                // the second-level entry is what gets stored.
                if (mainItem == null) {
                    address = "";
                    tvAddress.setText("");
                } else {
                    address = subItem.getId();
                    tvAddress.setText(subItem.getName());
                }
            }
        });
        chooseDialog.show();
    }

    @Override
    public CustomerNeedCollection.AddPresenter initPresenter() {
        return new CustomerNeedCollection.AddPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through CustomerNeedAddAty_ViewBinding.
        ButterKnife.bind(this);
    }
}
