/*
 * Builds the form for adding a bank card. Name and phone come from the stored login and are
 * locked. The bank is chosen in BankNameAty (request 103), whose BankBean supplies bankId. The
 * card number is typed in, or read by ScanCamera (request 102) once camera permission is granted.
 * Commit requires a bank and a number, then calls presenter.addBank. addSuccess returns RESULT_OK
 * to the caller and closes the screen.
 */
package com.branetra.bigtree.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.BankBean;
import com.branetra.bigtree.presenter.BankCollection;
import com.loper7.base.utils.HUtil;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.wintone.smartvision_bankCard.ScanCamera;

public class AddBankAty extends BaseMvpActivity<BankCollection.AddBankView, BankCollection.AddBankPresenter> implements BankCollection.AddBankView {

    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.edt_bank)
    EditText edtBank;
    @BindView(R.id.img_camera)
    ImageView imgCamera;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Reads the stored login, so this screen expects a logged-in user. Both fields are
        // disabled so their values are only displayed.
        tvName.setText(LoginManager.getInstance().getLogin().getName());
        tvName.setEnabled(false);

        edtMobile.setText(LoginManager.getInstance().getLogin().getMobile());
        edtMobile.setEnabled(false);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Set only by a request-103 result; stays null until a bank is picked.
     */
    String bankId;

    @OnClick({R.id.tv_bank_name, R.id.img_camera, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_name:
                // The chosen bank comes back in onActivityResult under request code 103.
                backHelper.forward(BankNameAty.class, 103);
                break;
            case R.id.img_camera:


                // From API 23 the camera permission is granted at runtime; older versions grant it
                // at install, so the scanner opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);

                    if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                        // When the permission is missing, this tap only asks for it and does not
                        // open the scanner.
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                    }else {
                        backHelper.forward(ScanCamera.class, 102);
                    }
                }else {
                    backHelper.forward(ScanCamera.class, 102);
                }

                break;
            case R.id.tv_commit:
                // Name and phone are read, but only bankId and the card number are passed to
                // addBank.
                String name = HUtil.ValueOf(tvName);
                String mobile = HUtil.ValueOf(edtMobile);
                String num = HUtil.ValueOf(edtBank);

                // The bank is checked before the card number, so a form with both missing reports
                // only the bank.
                if (TextUtils.isEmpty(bankId)) {
                    showWarningMessage("请选择银行");
                    return;
                }

                if (TextUtils.isEmpty(num)) {
                    showWarningMessage("请输入银行卡号");
                    return;
                }

                presenter.addBank(bankId, num);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored, so the current bank and card number stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                // The scanner returns the number as a char array under "StringR". A missing or
                // empty array leaves the field unchanged and shows a retry warning.
                char[] _bankNo = data.getCharArrayExtra("StringR");
                String _bankNumber = null;
                if (_bankNo != null) {
                    _bankNumber = String.valueOf(_bankNo);
                }
                if (!TextUtils.isEmpty(_bankNumber)) {
                    edtBank.setText(_bankNumber);
                }else {
                    showWarningMessage("未识别到银行卡内容，请重试");
                }
            }
            // The bank's id is kept for submission and its name is shown in the picker field.
            if (requestCode == 103) {
                BankBean bean = (BankBean) data.getSerializableExtra("data");
                this.bankId = bean.getId();
                tvBankName.setText(bean.getName());
            }
        }
    }

    @Override
    public BankCollection.AddBankPresenter initPresenter() {
        return new BankCollection.AddBankPresenter();
    }

    @Override
    public void addSuccess() {
        showSuccessMessage("添加成功");
        // RESULT_OK tells BankListAty, which started this screen with request 101, to reload its
        // list.
        setResult(RESULT_OK);
        finish();
    }
}
