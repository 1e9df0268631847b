/*
 * Shows the signed-in user's profile page. It takes the cached login from LoginManager and asks
 * the presenter for fresh user info whenever the page becomes visible, or on resume while visible
 * and logged in. It then redraws the header, the auth blocks and the menu entries from the
 * returned LoginBean. Menu taps open other screens, most of them only after checkAuth, which reads
 * authStatus and may show an alert or offer to open AuthAty instead. Tapping the avatar opens a
 * square-crop image picker; its result returns under request code 101, goes to the presenter, and
 * comes back through setHead.
 */
package com.branetra.bigtree.ui.mine;

import android.app.Activity;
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
import com.branetra.bigtree.ui.home.AuthAty;
import com.branetra.bigtree.ui.msg.MsgHomeAty;
import com.branetra.bigtree.widget.dialog.HSelector;
import com.loper7.base.utils.StatusBarHelper;
import com.loper7.base.utils.img.ImageLoad;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvirel.basemvp.BaseMvpFragment;

import java.util.List;

//我的
public class MineFragment extends BaseMvpFragment<UserCollection.UserView, UserCollection.UserPresenter> implements UserCollection.UserView {

    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.img_new)
    ImageView imgNew;
    @BindView(R.id.tv_build)
    TextView tvBuild;
    @BindView(R.id.tv_invite)
    LinearLayout tvInvite;
    @BindView(R.id.tv_money)
    LinearLayout tvMoney;
    @BindView(R.id.tv_team)
    LinearLayout tvTeam;
    @BindView(R.id.tv_setting)
    LinearLayout tvSetting;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    @BindView(R.id.ll_auth_no)
    LinearLayout llAuthNo;

    /**
     * Cached login state, read from LoginManager in initData and onResume and replaced by getInfo.
     * checkAuth dereferences it, so it must be non-null before any guarded menu tap.
     */
    LoginBean loginBean;

    @Override
    protected void initData() {
        loginBean = LoginManager.getInstance().getLogin();
    }

    @Override
    protected void initView() {
        // Starts in the verified layout; getInfo swaps these three views when authStatus is not
        // "2".
        llAuth.setVisibility(View.VISIBLE);
        imgMsg.setVisibility(View.VISIBLE);
        llAuthNo.setVisibility(View.GONE);

        // With no cached login, the grade entries keep their layout visibility and the status bar
        // height is left unset.
        if (loginBean == null) {
            return;
        }
        // Hides all three grade entries first, then shows only those for the grade. Grade 1 shows
        // invite; grade 2 shows invite, wallet and team; any other grade, such as 0 or 3, shows
        // wallet and team.
        tvInvite.setVisibility(View.GONE);
        tvMoney.setVisibility(View.GONE);
        tvTeam.setVisibility(View.GONE);
        if (loginBean.getGrade() == 1) {
            tvInvite.setVisibility(View.VISIBLE);
        } else if (loginBean.getGrade() == 2) {
            tvInvite.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.VISIBLE);
            tvTeam.setVisibility(View.VISIBLE);
        } else {
            tvMoney.setVisibility(View.VISIBLE);
            tvTeam.setVisibility(View.VISIBLE);
        }
        // Sizes the status bar placeholder; the cast requires its layout params to be
        // RelativeLayout.LayoutParams.
        StatusBarHelper.setStatusBarViewHeight(getActivity(), viewStatusBar, (RelativeLayout.LayoutParams) viewStatusBar.getLayoutParams());

    }

    @Override
    protected void initListener() {

    }


    /**
     * Dispatches all seven bound taps by view id. Settings always opens, while message, build,
     * invite, wallet and team open only when checkAuth returns true.
     */
    @OnClick({R.id.img_head, R.id.img_msg, R.id.tv_build, R.id.tv_invite, R.id.tv_money, R.id.tv_setting, R.id.tv_team})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                // Picks a single image from the gallery or camera, cropped 1:1 and compressed. The
                // result arrives in onActivityResult with request code 101.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .enableCrop(true)// 是否裁剪
                        .withAspectRatio(1, 1)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .compress(true)
                        .forResult(101);
                break;
            case R.id.img_msg:
                if (checkAuth())
                    backHelper.forward(MsgHomeAty.class);
                break;
            case R.id.tv_build:
                if (checkAuth())
                    backHelper.forward(BuildAty.class);
                break;
            case R.id.tv_invite:
                if (checkAuth())
                    backHelper.forward(InviteAty.class);
                break;
            case R.id.tv_money:
                if (checkAuth())
                    backHelper.forward(WalletAty.class);
                break;
            case R.id.tv_setting:
                backHelper.forward(SettingAty.class);
                break;
            case R.id.tv_team:
                if (checkAuth())
                    backHelper.forward(TeamAty.class);
                break;
        }
    }


    /**
     * Presenter callback with fresh user data. It stores the data both here and in LoginManager,
     * so onResume and checkAuth see the new state, and then redraws the header.
     */
    @Override
    public void getInfo(LoginBean loginBean) {
        this.loginBean = loginBean;
        LoginManager.getInstance().setLogin(this.loginBean);

        // Only authStatus "2" shows the verified block and message icon. Any other value,
        // including null, shows the unverified block.
        if (!"2".equals(this.loginBean.getAuthStatus())) {
            llAuth.setVisibility(View.GONE);
            imgMsg.setVisibility(View.GONE);
            llAuthNo.setVisibility(View.VISIBLE);
        } else {
            llAuth.setVisibility(View.VISIBLE);
            imgMsg.setVisibility(View.VISIBLE);
            llAuthNo.setVisibility(View.GONE);
        }


        ImageLoad.loadCircle(context, imgHead, loginBean.getPortrait());

        tvName.setText(loginBean.getName());
        tvMobile.setText(loginBean.getLoginName());
        // Pads the grade name with two spaces on each side.
        tvPosition.setText("  " + loginBean.getGradeName() + "  ");
        tvCompany.setText(loginBean.getCompanyName());
        // The new-message dot is shown only while isIsunread is true.
        if (loginBean.isIsunread()) {
            imgNew.setVisibility(View.VISIBLE);
        } else {
            imgNew.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback after the avatar is saved. It shows the new path and writes it into the
     * portrait of LoginManager's cached login.
     */
    @Override
    public void setHead(String path) {
        ImageLoad.loadCircle(context, imgHead, path);
        LoginManager.getInstance().getLogin().setPortrait(path);
    }

    @Override
    public UserCollection.UserPresenter initPresenter() {
        return new UserCollection.UserPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * Last value passed to setUserVisibleHint; onResume refetches only while this is true.
     */
    boolean isVisible;

    /**
     * Each time the page becomes visible to the user, fresh info is requested.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        this.isVisible = isVisible;
        if (isVisible) {
            presenter.getInfo();
        }
    }

    /**
     * Reloads the cached login, then refetches only if the page is visible and LoginManager
     * reports a login, so a hidden page makes no request on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        loginBean = LoginManager.getInstance().getLogin();

        if (isVisible && LoginManager.getInstance().isLogin()) {

            presenter.getInfo();


        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Gates menu entries on loginBean's authStatus. "3" shows an under-review alert and blocks;
     * "1" offers to open AuthAty with request code 102 and blocks; any other value, for example
     * "2", allows the action.
     */
    public boolean checkAuth() {
        if ("3".equals(loginBean.getAuthStatus())) {
            HSelector.alert(getActivity(), "你的信息平台正在审核中，请耐心等待。");
            return false;
        } else if ("1".equals(loginBean.getAuthStatus())) {
            HSelector.choose(getActivity(), "您还未完成个人信息认证，是否前往？", new HSelector.DialogListener.OnClick() {
                @Override
                public void onClick() {
                    backHelper.forward(AuthAty.class, 102);
                }
            });
            return false;

        }
        return true;
    }

    /**
     * Handles only successful results; cancelled picks and request codes other than 101 are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    //这是选择图片


                    List<LocalMedia> selectImg = PictureSelector.obtainMultipleResult(data);
                    // The picker runs in single selection mode, so index 0 is the picked image.
                    // Its compressed path is used because compress(true) was requested.
                    String path = selectImg.get(0).getCompressPath();
                    presenter.saveHead(path);
                    break;
            }
        }
    }
}
