/*
 * Settings screen. On start it shows the cache size and the installed version name, and asks the
 * presenter for configuration; the result comes back through config() and is kept in configBean.
 * One click handler switches on the clicked view's id to open the password, suggestion, help,
 * customer-service and privacy screens, check for an upgrade, clear the cache off the main thread,
 * or log out after confirmation. The help and customer-service branches depend on configBean
 * having arrived first. getUpdataInfo compares a server build number with the installed version
 * code and, when it is newer, runs a two-stage dialog flow: a download with progress, then an
 * install prompt.
 */
package com.branetra.bigtree.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.branetra.bigtree.UpdateManager;
import com.branetra.bigtree.bean.ConfigBean;
import com.branetra.bigtree.bean.UpdateBean;
import com.branetra.bigtree.presenter.SettingCollection;
import com.branetra.bigtree.ui.MainActivity;
import com.branetra.bigtree.ui.WebActivity;
import com.branetra.bigtree.utils.MyFileProvider;
import com.branetra.bigtree.widget.dialog.HSelector;
import com.branetra.bigtree.widget.dialog.ProgressDialog;
import com.branetra.bigtree.widget.dialog.UpdataDialog;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.CacheUtil;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.utils.DownloadUtil;
import com.tencent.bugly.beta.Beta;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class SettingAty extends BaseMvpActivity<SettingCollection.SettingView, SettingCollection.SettingPresenter>
        implements SettingCollection.SettingView {
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Set only by config() once the presenter's request returns. It stays null until then, so the
     * help and customer-service clicks check it before reading its fields.
     */
    ConfigBean configBean;

    @Override
    protected void initView() {
        // The cache size is computed once here. Afterwards only the clear-cache branch updates the
        // label, and it writes a fixed zero value rather than recomputing.
        tvClear.setText("清理缓存(" + CacheUtil.getTotalCacheSize(context) + ")");
        tvVersion.setText("v" + UpdateManager.getInstance().getPackageInfo().versionName);
        // Starts the configuration request; the result arrives asynchronously through config().
        presenter.config();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public SettingCollection.SettingPresenter initPresenter() {
        return new SettingCollection.SettingPresenter();
    }

    @Override
    public void config(ConfigBean configBean) {
        this.configBean = configBean;
    }

    /**
     * tv_update is not in this list, so the update row is clicked through its ll_update container.
     * Branches that return after a warning leave the screen unchanged.
     */
    @OnClick({R.id.tv_pwd, R.id.tv_help, R.id.tv_custom, R.id.tv_suggest, R.id.tv_clear, R.id.tv_commit, R.id.ll_update, R.id.tv_private})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pwd:
                backHelper.forward(PwdAty.class);
                break;
            case R.id.tv_help:
                if (configBean == null) {
                    showWarningMessage("获取客服信息异常");
                    return;
                }
                WebActivity.start(backHelper, "帮助中心", configBean.helpCenter);
                break;
            case R.id.tv_custom:
                if (configBean == null) {
                    showWarningMessage("获取客服信息异常");
                    return;
                }

                // CustomAty receives the hotline and the QQ value under the extra keys mobile and
                // qq.
                Intent intent = new Intent(activity, CustomAty.class);
                intent.putExtra("mobile", configBean.cserviceHotline);
                intent.putExtra("qq", configBean.contactQq);
                backHelper.forward(intent);
                break;
            case R.id.tv_suggest:
                backHelper.forward(SuggestAty.class);
                break;
            case R.id.tv_private:
                WebActivity.start(backHelper, "隐私政策",
                        "http://app.example/public/member/app/home/privacy_policy", true);
                break;
            case R.id.ll_update:
                // The up-to-date message is shown only when getUpgradeInfo() returns null right
                // after checkUpgrade().
                Beta.checkUpgrade();
                if (Beta.getUpgradeInfo() == null) {
                    showMessage("当前已是最新版本！");
                }
                break;
            case R.id.tv_clear:
                showLoading();
                // Emits one dummy value and waits one second before doOnNext clears the cache on a
                // background thread. The result is then switched to the main thread to hide the
                // loading indicator and reset the label, so the indicator stays up for at least a
                // second.
                Observable.just("")
                        .delay(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .doOnNext(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                CacheUtil.clearAllCache(context);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                hideLoading();
                                tvClear.setText("清理缓存(0KB)");
                            }
                        });

                break;
            case R.id.tv_commit:
                // Logout runs only on the dialog's confirm click. It ends the session, finishes
                // every activity tracked by AppManager so no logged-in screen stays on the back
                // stack, and then starts MainActivity.
                HSelector.choose(context, "您确认要退出当前账号吗？", new HSelector.DialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        LoginManager.getInstance().loginOut();
                        AppManager.getAppManager().finishAllActivity();
                        backHelper.forward(MainActivity.class);
                    }
                });
                break;
        }
    }

    @Override
    public void getUpdataInfo(UpdateBean data) {
        // Example: a server number of 12 against an installed versionCode of 11 opens the download
        // dialog, while a server number of 11 or less shows the up-to-date message.
        if (data.getNumber() > UpdateManager.getInstance().getPackageInfo().versionCode) {
            // The first dialog is built with false and the second with true. In this flow only
            // download() on the first dialog and install() on the second do any work.
            new UpdataDialog(activity, data, false, new UpdataDialog.MyClick() {
                @Override
                public void install() {

                }

                @Override
                public void download() {
                    final ProgressDialog dialog = new ProgressDialog(activity);
                    dialog.show();
                    // The file name is built from data.getCode(); for example, code 12 gives
                    // dashu12.apk.
                    DownloadUtil.get().download(data.getFile(), "bigtree",
                            "dashu" + data.getCode() + ".apk",
                            new DownloadUtil.OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(final String path) {
                                    dialog.dismiss();
                                    // post() queues the second dialog onto the main thread's
                                    // message queue, where views and dialogs must be created.
                                    tvCommit.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            new UpdataDialog(activity, data, true, new UpdataDialog.MyClick() {
                                                @Override
                                                public void install() {
                                                    // The authority must match the FileProvider declared
                                                    // for the app. The read-permission flag lets the
                                                    // package installer open the content URI, and
                                                    // NEW_TASK starts it in its own task.
                                                    Uri uriForFile = MyFileProvider.getUriForFile(context,
                                                            "com.branetra.bigtree.fileprovider", new File(path));
                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                                                    backHelper.forward(intent);
                                                }

                                                @Override
                                                public void download() {

                                                }
                                            }).show();
                                        }
                                    });
                                }

                                @Override
                                public void onDownloading(int progress) {
                                    dialog.setProgress(progress);
                                }

                                @Override
                                public void onDownloadFailed(Exception e) {
                                    dialog.dismiss();
                                    showErrorMessage("  Exception =" + e.getMessage());
                                }
                            });
                }
            }).show();
        } else {
            showSuccessMessage("当前已是最新版本！");
        }


    }
}
