/*
 * Collects a real name, a company name and an avatar image and submits them for verification
 * through AuthPresenter. Tapping the avatar opens an image picker under request code 101.
 * onActivityResult then stores the compressed file path as portrait and previews the image.
 * Submitting checks the three values in turn. The presenter's auth callback writes the returned
 * data into the shared login held by LoginManager, sets RESULT_OK on success and closes the screen
 * in either case.
 */
package com.branetra.bigtree.ui.home;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.LoginBean;
import com.branetra.bigtree.presenter.AuthCollection;
import com.loper7.base.utils.HUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.List;

public class AuthAty extends BaseMvpActivity<AuthCollection.AuthView, AuthCollection.AuthPresenter> implements AuthCollection.AuthView {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_company)
    EditText edtCompany;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Local path of the compressed avatar file; it stays null until an image is picked, and
     * submission is refused until then.
     */
    String portrait;

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_auth;
    }

    @OnClick({R.id.img_head, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                // Opens the gallery for a single image with camera capture, free-form cropping and
                // compression turned on. This is why onActivityResult reads the compressed path.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .enableCrop(true)
                        .freeStyleCropEnabled(true)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .compress(true)
                        .forResult(101);
                break;
            case R.id.tv_commit:
                String name = HUtil.ValueOf(edtName);
                String company = HUtil.ValueOf(edtCompany);
                // The checks run name, then company, then avatar. The first missing value shows a
                // warning and returns without calling the presenter.
                if (TextUtils.isEmpty(name)) {
                    showWarningMessage("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(company)) {
                    showWarningMessage("请输入公司全称");
                    return;
                }
                if (TextUtils.isEmpty(portrait)) {
                    showWarningMessage("请选择头像");
                    return;
                }
                presenter.auth(name,company,portrait);
                break;
        }
    }

    @Override
    public AuthCollection.AuthPresenter initPresenter() {
        return new AuthCollection.AuthPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results for the picker's request code 101 are read, and only the first
        // selected item is used.
        if (resultCode == RESULT_OK && requestCode == 101) {
            List<LocalMedia> temp = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = temp.get(0);
            portrait = media.getCompressPath();
            imgHead.setImageBitmap(BitmapFactory.decodeFile(media.getCompressPath()));
        }
    }

    @Override
    public void auth(LoginBean bean) {
        if (bean!=null&&!TextUtils.isEmpty(bean.getAuthStatus())){
            // A login with grade 3 is replaced wholesale by the returned bean. Any other grade
            // keeps its login object and copies over only the status, portrait, name and company.
            if (LoginManager.getInstance().getLogin().getGrade()==3){
                LoginManager.getInstance().setLogin(bean);
            }else{
                LoginManager.getInstance().getLogin().setAuthStatus(bean.getAuthStatus());
                LoginManager.getInstance().getLogin().setPortrait(bean.getPortrait());
                LoginManager.getInstance().getLogin().setName(bean.getName());
                LoginManager.getInstance().getLogin().setCompanyName(bean.getCompanyName());
            }
            // Reports success to the screen that started this one for a result.
            setResult(RESULT_OK);
        }else{
            showErrorMessage("认证信息返回异常");
        }
        // The screen closes after both success and the error message.
        finish();
    }
}
