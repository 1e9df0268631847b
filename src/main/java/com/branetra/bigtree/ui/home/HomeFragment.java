/*
 * Drives the home screen: a pull-to-refresh list of notice items, with a HomeHeader view added as
 * the adapter header. initView builds the list, then asks the presenter for home statistics (a
 * director or a manager variant, chosen by login grade), an update check and page 1 of notices.
 * The presenter answers through the HomeView callbacks getHome, getLifeList, getUpdataInfo,
 * getCount and bindNoticeInfo. loginBean is cached here, re-read from LoginManager on resume and
 * whenever the fragment becomes visible, and then pushed into the header so its labels follow the
 * current login. The inherited page and isFirst fields decide whether results replace the list and
 * which loading indicator is shown.
 */
package com.branetra.bigtree.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import butterknife.BindView;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.branetra.bigtree.UpdateManager;
import com.branetra.bigtree.adapter.LifeNewAdapter;
import com.branetra.bigtree.bean.HomeBean;
import com.branetra.bigtree.bean.LifeInfoNewBean;
import com.branetra.bigtree.bean.LifeNewBean;
import com.branetra.bigtree.bean.LoginBean;
import com.branetra.bigtree.bean.MsgCountBean;
import com.branetra.bigtree.bean.UpdateBean;
import com.branetra.bigtree.presenter.HomeCollection;
import com.branetra.bigtree.utils.MyFileProvider;
import com.branetra.bigtree.widget.dialog.ProgressDialog;
import com.branetra.bigtree.widget.dialog.UpdataDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.utils.DownloadUtil;

import java.io.File;
import java.util.List;

public class HomeFragment extends BaseMvpFragment<HomeCollection.HomeView, HomeCollection.HomePresenter> implements HomeCollection.HomeView {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    HomeHeader homeHeader;
    LifeNewAdapter adapter;

    /**
     * May be null; the grade checks in this class test it for null before reading the grade.
     */
    LoginBean loginBean;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // Taken once here; onResume and setUserVisibleHint read it again later so a later login or
        // logout is picked up.
        loginBean = LoginManager.getInstance().getLogin();
    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Divider 0.5dp thick with a 16dp inset on each side, each converted to pixels for the
        // screen density.
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16), DisplayUtil.dip2px(context, 16)));
        // The assignment inside the call keeps the adapter in the field, where addHeader, clear,
        // addAll and the item click use it.
        easyRecyclerView.setAdapter(adapter = new LifeNewAdapter(getActivity()));

        homeHeader = new HomeHeader(getActivity());
        // The header's views are bound only when the adapter creates it, so setLogin here just
        // stores loginBean; onBindView draws it later through setInfo.
        adapter.addHeader(homeHeader);
        homeHeader.setLogin(loginBean);

        // Grade 1 asks for directorHome; any other grade, or no login, falls back to managerHome.
        if (loginBean!=null&&loginBean.getGrade() == 1)
            presenter.directorHome();
        else
            presenter.managerHome();

        presenter.getUpdaInfo();

        // Setting page to 1 makes getLifeList clear the list before it adds the result.
        presenter.getNoticeList(page = 1);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The details arrive later in bindNoticeInfo, which opens the detail screen.
                presenter.getNoticeInfo(adapter.getAllData().get(position).getId());
            }
        });

        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the requests from initView, except the update check.
                if (loginBean!=null&&loginBean.getGrade() == 1)
                    presenter.directorHome();
                else
                    presenter.managerHome();

                presenter.getNoticeList(page = 1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // homeHeader is null until initView has run, so a resume before that only skips the header
        // refresh.
        if (homeHeader != null)
            homeHeader.setLogin(loginBean = LoginManager.getInstance().getLogin());
        // Unread counts are requested only for a logged-in user; the reply comes back through
        // getCount.
        if (LoginManager.getInstance().isLogin() && presenter!=null) {
            presenter.getCount();
        }
    }

    @Override
    public void getCount(MsgCountBean bean) {
        if (homeHeader!=null)
            homeHeader.setMsgNew(bean.getOTotal() > 0 || bean.getSTotal() > 0);
    }

    @Override
    public void getHome(HomeBean bean) {
        if (bean == null)
            return;

        // Header counters are filled only for a logged-in user; HomeHeader.setData also needs its
        // own stored login.
        if (LoginManager.getInstance().isLogin())
            homeHeader.setData(bean);
    }

    @Override
    public void getLifeList(List<LifeNewBean> list) {
        // Once any list arrives, the first-load state ends: later loads use the swipe spinner
        // instead of the full progress view, and errors no longer replace the list.
        isFirst = false;

        // Page 1 or lower replaces the list; higher pages append to it.
        if (page <= 1)
            adapter.clear();

        // An empty or missing page marks the end of the list.
        if (list == null || list.size() <= 0)
            adapter.showNoMore();

        adapter.addAll(list);
    }

    @Override
    public void bindNoticeInfo(LifeInfoNewBean bean) {
        Intent intent = new Intent(getActivity(), LifeNewDetailAty.class);
        // Passed as an extra, so LifeInfoNewBean has to be a Parcelable or Serializable type.
        intent.putExtra("data", bean);
        startActivity(intent);
    }

    @Override
    public void getUpdataInfo(UpdateBean data) {
        // An update is offered only when the server number is strictly greater than the installed
        // versionCode, e.g. 12 against 11 shows the dialog, while 11 against 11 does not.
        if (data.getNumber() >  UpdateManager.getInstance().getPackageInfo().versionCode) {
            // This first dialog is built with false and implements only download; the second one,
            // built with true after the download, implements only install.
            new UpdataDialog(getActivity(), data, false, new UpdataDialog.MyClick() {

                @Override
                public void download() {
                    ProgressDialog dialog = new ProgressDialog(getActivity());
                    dialog.show();
                    // The file name is built from data.getCode(), and download progress is shown
                    // in the progress dialog.
                    DownloadUtil.get().download(data.getFile(),"bigtree", "dashu" + data.getCode() + ".apk", new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(String path) {

                            dialog.dismiss();

                            // Posting through the list view runs the second dialog on the main
                            // thread, whichever thread delivers the download callback.
                            easyRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    new UpdataDialog(getActivity(), data, true, new UpdataDialog.MyClick() {
                                        @Override
                                        public void install() {
                                            // The APK is handed over as a content Uri from the
                                            // file provider rather than as a file path, and the
                                            // read-grant flag lets the installer open it.
                                            Uri privateUri = MyFileProvider.getUriForFile(context, "com.branetra.bigtree.fileprovider", new File(path));
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            intent.setDataAndType(privateUri, "application/vnd.android.package-archive");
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
                            Log.e("update","error");
                            dialog.dismiss();
                            // The user sees the exception message; the progress dialog was already
                            // closed on the line above.
                            showErrorMessage("  Exception =" + e.getMessage());
                        }
                    });
                }

                @Override
                public void install() {

                }
            }).show();
        }
    }

    @Override
    public HomeCollection.HomePresenter initPresenter() {
        return new HomeCollection.HomePresenter();
    }

    @Override
    public void showLoading() {
        // On first load the list shows its full progress view; after that, the swipe spinner
        // starts only for page 1 and only if a pull gesture has not already started it.
        if (isFirst)
            easyRecyclerView.showProgress();
        else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page==1)
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner no matter which path started it.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // The error view replaces the list only before the first list has arrived; later failures
        // keep the data already shown.
        if (isFirst)
            easyRecyclerView.showError();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Repeats the onResume refresh when the fragment becomes visible; the null checks cover
        // calls made before initView or before the presenter exists.
        if (isVisibleToUser) {
            loginBean = LoginManager.getInstance().getLogin();
            if (homeHeader!=null)
                homeHeader.setLogin(loginBean);

            if (LoginManager.getInstance().isLogin()&& presenter!=null)
                presenter.getCount();
        }
    }
}
