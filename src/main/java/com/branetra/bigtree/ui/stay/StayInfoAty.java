/*
 * Profile page for the logged-in user, showing portrait, name, login name, building and a marker
 * when unread messages exist. It starts from the cached LoginBean in LoginManager (initData, then
 * initView), and each onResume asks presenter.getInfo for fresh data. The getInfo callback writes
 * that data back to LoginManager and redraws. Tapping the portrait opens PictureSelector for one
 * square-cropped, compressed image under request 101; onActivityResult sends its compressed path
 * to presenter.saveHead. setHead then updates the cached portrait and sets RESULT_OK for the
 * caller.
 */
package com.branetra.bigtree.ui.stay;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.LoginBean;
import com.branetra.bigtree.presenter.UserCollection;
import com.branetra.bigtree.ui.mine.SettingAty;
import com.branetra.bigtree.ui.msg.MsgAty;
import com.loper7.base.utils.StatusBarHelper;
import com.loper7.base.utils.img.ImageLoad;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.List;

public class StayInfoAty extends BaseMvpActivity<UserCollection.UserView, UserCollection.UserPresenter> implements UserCollection.UserView {


    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_build)
    TextView tvBuild;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_setting)
    LinearLayout tvSetting;
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.img_new)
    ImageView imgNew;
    /**
     * Filled in initData before initView reads it, and replaced whenever getInfo delivers new
     * data.
     */
    LoginBean loginBean;

    @Override
    protected void setStatusBar() {
        // Light status-bar icons are drawn over the translucent bar.
        StatusBarHelper.setDarkStatusIcon(activity, false);
        StatusBarHelper.setStatusBar(activity, StatusBarHelper.Translucent);
        // The layout params are cast to RelativeLayout.LayoutParams, so view_status_bar must sit
        // in a RelativeLayout or this throws ClassCastException.
        StatusBarHelper.setStatusBarViewHeight(activity, viewStatusBar, (RelativeLayout.LayoutParams) viewStatusBar.getLayoutParams());
    }

    @Override
    protected void initData() {
        loginBean = LoginManager.getInstance().getLogin();
    }

    @Override
    protected void initView() {
        ImageLoad.loadCircle(activity, imgHead, loginBean.getPortrait());
        tvName.setText(loginBean.getName());
        tvMobile.setText(loginBean.getLoginName());
        tvBuild.setText(loginBean.getBuildingName());
        // The new-message marker is shown only while isIsunread is true.
        if (loginBean.isIsunread())
            imgNew.setVisibility(View.VISIBLE);
        else
            imgNew.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_stay_info;
    }

    /**
     * img_back is handled here but has no bound field; the binding looks it up only to attach the
     * listener.
     */
    @OnClick({R.id.img_back, R.id.img_msg, R.id.img_head, R.id.tv_history, R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_head:
                // Allows one image from the gallery or camera, cropped 1:1 with frame and grid and
                // compressed. The result returns through onActivityResult with request code 101.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .compress(true)
                        .forResult(101);
                break;

            case R.id.tv_setting:
                backHelper.forward(SettingAty.class);
                break;
            case R.id.tv_history:
                backHelper.forward(StayHisAty.class);
                break;
            case R.id.img_msg:
                backHelper.forward(MsgAty.class);
                break;

        }
    }

    @Override
    public void getInfo(LoginBean loginBean) {
        // The fresh bean is also stored in LoginManager, so screens that read getLogin, such as
        // StayHomeAty, see the update.
        this.loginBean = loginBean;
        LoginManager.getInstance().setLogin(loginBean);
        ImageLoad.loadCircle(activity, imgHead, this.loginBean.getPortrait());
        tvName.setText(this.loginBean.getName());
        tvMobile.setText(this.loginBean.getLoginName());
        tvBuild.setText(this.loginBean.getBuildingName());
        if (this.loginBean.isIsunread())
            imgNew.setVisibility(View.VISIBLE);
        else
            imgNew.setVisibility(View.GONE);
    }

    @Override
    public void setHead(String path) {
        // RESULT_OK is set for the caller, and the new path is written into the cached LoginBean
        // so StayHomeAty can reload it.
        setResult(RESULT_OK);
        LoginManager.getInstance().getLogin().setPortrait(path);
        ImageLoad.loadCircle(context, imgHead, path);
    }

    @Override
    public UserCollection.UserPresenter initPresenter() {
        return new UserCollection.UserPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front, including back from settings or
        // messages, so the unread marker and profile fields refresh.
        presenter.getInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 101, the portrait picker, is handled.
        if (resultCode == RESULT_OK && requestCode == 101) {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            // The selection mode is SINGLE, so the first item is the chosen image, and its
            // compressed file is uploaded.
            String path = mediaList.get(0).getCompressPath();
            presenter.saveHead(path);
        }
    }
}
