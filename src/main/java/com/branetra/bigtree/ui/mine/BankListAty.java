/*
 * Lists the user's saved bank cards, loaded through the presenter when the screen starts. The menu
 * opens AddBankAty with request 101, and a successful add reloads the list. A delete also goes
 * through the presenter and reloads on success. When started with a fromOut extra above 0, tapping
 * a card returns it to the caller as "data". The first load shows a full-screen progress or error
 * view; later loads use the swipe-refresh spinner.
 */
package com.branetra.bigtree.ui.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.BankAdapter;
import com.branetra.bigtree.bean.MyBankBean;
import com.branetra.bigtree.presenter.BankCollection;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.layout.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;

import java.util.List;

public class BankListAty extends BaseMvpActivity<BankCollection.MyBankView, BankCollection.MyBankPresenter> implements BankCollection.MyBankView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    BankAdapter adapter;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is absent, and then tapping a card does nothing.
        fromOut = getIntent().getIntExtra("fromOut", 0);
    }

    @Override
    protected void initView() {
        titleBar.setMenuText("添加银行卡");
        titleBar.setTitleText("银行卡");

        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 15), 0, 0));
        // The adapter is created here, and initListener dereferences it, so initListener depends
        // on initView having run first.
        easyRecyclerView.setAdapter(adapter = new BankAdapter(activity));

        presenter.getList();
    }

    int fromOut;

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                backHelper.forward(AddBankAty.class, 101);
            }
        });

        adapter.setClick(new BankAdapter.MyClick() {
            @Override
            public void onDetail(MyBankBean bean) {
                // Picker mode: the card goes back in the result Intent and this screen closes.
                if (fromOut > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("data", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onDelete(String id) {
                presenter.delete(id);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful add reloads; a cancelled AddBankAty leaves the list as it is.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            presenter.getList();
        }
    }

    @Override
    public void getList(List<MyBankBean> value) {
        // After the first reply, later loads use the swipe spinner, and errors no longer replace
        // the list with an error view.
        isFirst = false;

        // Page 1 or lower replaces the list; a higher page would append to it.
        if (page <= 1) {
            adapter.clear();
        }

        // An empty or null reply shows the adapter's no-more footer.
        if (value == null || value.size() <= 0) {
            adapter.showNoMore();
        }

        adapter.addAll(value);
    }

    @Override
    public void delete() {
        showSuccessMessage("删除成功");
        // Reloads so the deleted card disappears from the list.
        presenter.getList();
    }


    @Override
    public BankCollection.MyBankPresenter initPresenter() {
        return new BankCollection.MyBankPresenter();
    }

    @Override
    public void showLoading() {
        // The first load uses the full-screen progress view; later ones reuse the swipe spinner.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            // Starts the spinner only if it is not already running, such as during a user swipe,
            // and only for page 1.
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1) {
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
            }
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
        // The error view is shown only when nothing has loaded yet; a later failure keeps the
        // current list on screen.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

}
