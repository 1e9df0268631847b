/*
 * Collects a customer's transaction details and submits them through the presenter. Name, mobile,
 * building and the record id arrive as intent extras, and initView fills three fields from the
 * values initData stored. The user adds an address and an ID number. A tap on the commit button
 * checks those two fields and passes everything to presenter.commit. When the presenter reports
 * success through commitInfo, the activity shows a message, returns RESULT_OK to its caller and
 * closes.
 */
package com.branetra.bigtree.ui.stay;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.R;
import com.branetra.bigtree.presenter.StayHomeCollection;
import com.loper7.base.utils.HUtil;
import com.ixvirel.basemvp.BaseMvpActivity;

/**
 * 确认交易信息
 */
public class CommitCustomerInfoAty extends BaseMvpActivity<StayHomeCollection.StayCommitView, StayHomeCollection.StayCommitPresenter> implements StayHomeCollection.StayCommitView {
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_build)
    EditText edtBuild;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    String name;
    String mobile;
    String build;
    /**
     * Record id from the caller. It is never shown on screen and is passed only as the first
     * argument to commit.
     */
    String id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_commit_info;
    }

    @Override
    protected void initData() {
        name = getIntent().getStringExtra("name");
        mobile = getIntent().getStringExtra("mobile");
        build = getIntent().getStringExtra("build");
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        edtName.setText(name);
        edtMobile.setText(mobile);
        // The address and ID number fields are not prefilled and start with whatever the layout
        // gives them.
        edtBuild.setText(build);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public StayHomeCollection.StayCommitPresenter initPresenter() {
        return new StayHomeCollection.StayCommitPresenter();
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Address and ID number must be non-empty before submitting. Name and mobile are sent as
        // they stand in the fields, so corrections to the prefilled values are submitted.
        String address = HUtil.ValueOf(edtAddress);
        String code = HUtil.ValueOf(edtCode);
        // The checks stop at the first empty field, so one tap shows at most one warning.
        if (TextUtils.isEmpty(address)) {
            showWarningMessage("请输入客户地址");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showWarningMessage("请输入客户身份证号码");
            return;
        }
        // Argument order is id, name, mobile, address, ID number. The building value is shown on
        // screen but is not sent.
        presenter.commit(id, HUtil.ValueOf(edtName), HUtil.ValueOf(edtMobile), address, code);
    }

    @Override
    public void commitInfo() {
        showSuccessMessage("保存交易信息成功");
        // RESULT_OK reaches the activity that started this one for a result before finish closes
        // the screen.
        setResult(RESULT_OK);
        finish();
    }


}
