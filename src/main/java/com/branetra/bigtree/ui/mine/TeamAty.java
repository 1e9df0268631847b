/*
 * Team screen, showing the user's superior in a header and colleagues in a refreshable list.
 * initView sets up the list and issues the first presenter.myTeam() request; pull-to-refresh
 * repeats it, and each result replaces the whole list and updates the header. The superior's phone
 * and each colleague's phone open the dialer, and a colleague's detail screen opens for only one
 * grade combination. Loading and error display switch on isFirst, which stays true until the first
 * successful result.
 */
package com.branetra.bigtree.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.WorkmateAdapter;
import com.branetra.bigtree.bean.MyTeamBean;
import com.branetra.bigtree.presenter.MyTeamCollection;
import com.branetra.bigtree.ui.book.EmployeeInfoAty;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.img.ImageLoad;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;

public class TeamAty extends BaseMvpActivity<MyTeamCollection.MyTeamView, MyTeamCollection.MyTeamPresenter> implements MyTeamCollection.MyTeamView {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_employee)
    TextView tvEmployee;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_boss)
    TextView tvBoss;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    WorkmateAdapter adapter;
    /**
     * Set from each myTeam result; it is empty until then, and the call click reports that with a
     * warning.
     */
    String headerMobile;

    @Override
    protected void initView() {
        // All three badges start hidden. myTeam only makes the boss or manager badge visible, and
        // tvEmployee is never shown here.
        tvEmployee.setVisibility(View.GONE);
        tvManager.setVisibility(View.GONE);
        tvBoss.setVisibility(View.GONE);
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new
                LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(
                context.getResources().getColor(R.color.colorBorder),
                DisplayUtil.dip2px(context, 0.5f),
                DisplayUtil.dip2px(context, 16),
                DisplayUtil.dip2px(context, 0)
        ));
        easyRecyclerView.setAdapter(adapter = new WorkmateAdapter(activity));
        presenter.myTeam();
    }

    @Override
    protected void initListener() {
        adapter.setClick(new WorkmateAdapter.MyClick() {
            @Override
            public void onDetail(String id, int grade) {
                // Details open only when the logged-in user has grade 2 and the tapped colleague
                // has grade 3; every other combination ignores the tap.
                if (LoginManager.getInstance().getLogin().getGrade() == 2 && grade == 3) {
                    Intent intent = new Intent(context, EmployeeInfoAty.class);
                    intent.putExtra("id", id);
                    intent.putExtra("grade", grade);
                    backHelper.forward(intent);
                }
            }

            @Override
            public void onCall(String mobile) {
                if (TextUtils.isEmpty(mobile)) {
                    showWarningMessage("同事电话为空");
                    return;
                }
                // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mobile));
                startActivity(intent);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.myTeam();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_team;
    }

    @Override
    public MyTeamCollection.MyTeamPresenter initPresenter() {
        return new MyTeamCollection.MyTeamPresenter();
    }

    @OnClick(R.id.tv_call)
    public void onViewClicked() {
        if (TextUtils.isEmpty(headerMobile)) {
            showWarningMessage("上级电话为空");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + headerMobile));
        startActivity(intent);
    }

    @Override
    public void myTeam(MyTeamBean bean) {
        headerMobile = bean.parent.getTelephone();
        ImageLoad.loadCircle(activity, imgHead, bean.parent.getPortrait());
        tvName.setText(bean.parent.getName());
        // Grade 1 shows the boss badge and grade 2 the manager badge; any other grade shows none.
        if (bean.parent.getGrade() == 1) {
            tvBoss.setVisibility(View.VISIBLE);
        }
        if (bean.parent.getGrade() == 2) {
            tvManager.setVisibility(View.VISIBLE);
        }
        // Cleared only on success, so a failed first load keeps first-load behaviour, showing the
        // progress and error views.
        isFirst = false;
        // Clearing before addAll makes each refresh replace the list rather than append to it.
        adapter.clear();
        adapter.addAll(bean.list);
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            // After the first load, the swipe spinner is used instead, and only when it is not
            // already spinning and page is 1.
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1)
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // The error view appears only on a first load; later failures keep the list already shown.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
