/*
 * Asks the presenter for the invitation link when the view is set up. The answer returns through
 * getInfo, which both shows the link and stores it. The share button reads only the stored value,
 * so sharing works only after that reply has arrived.
 */
package com.branetra.bigtree.ui.mine;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.R;
import com.branetra.bigtree.presenter.InviteCollection;
import com.branetra.bigtree.utils.share.ShareUtils;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The user's invitation link, shown as text and shared as a web page.
 */
public class InviteAty extends BaseMvpActivity<InviteCollection.InviteView, InviteCollection.InvitePresenter> implements InviteCollection.InviteView {
    @BindView(R.id.tv_invite)
    TextView tvInvite;

    /**
     * Null until getInfo runs.
     */
    String invite;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        presenter.getInfo();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void getInfo(String str) {
        invite = str;
        tvInvite.setText(str);
    }

    @OnClick(R.id.tv_share)
    public void onViewClicked() {
        // A tap before the reply, or after an empty reply, shows a warning and shares nothing.
        if (TextUtils.isEmpty(invite)) {
            showWarningMessage("获取邀请信息失败");
            return;
        }
        // Title, description and thumb fall back to the app's name and icon.
        ShareUtils.getInstance(activity)
                .setWeb(invite)
                .ready()
                .setUMShareListener(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        showSuccessMessage("分享成功");
                    }
                })
                .share(SHARE_MEDIA.WEIXIN);
    }

    @Override
    public InviteCollection.InvitePresenter initPresenter() {
        return new InviteCollection.InvitePresenter();
    }
}
