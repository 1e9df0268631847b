/*
 * Shows the wallet through two presenters. AmountPresenter, returned by initPresenter, loads the
 * balance and records page by page into getAmount. WithDrawPresenter, attached in initData and
 * detached in onDestroy, sends the withdrawal and reports back through outSuccess. The page
 * counter is shared by the first load, pull-to-refresh, the load-more listener and outSuccess;
 * each reset to 1 makes getAmount clear the list before adding rows. isFirst, cleared by the first
 * getAmount, decides whether loading and errors show inside the list or through the base class.
 */
package com.branetra.bigtree.ui.mine;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.IncomeAdapter;
import com.branetra.bigtree.bean.AmountBean;
import com.branetra.bigtree.bean.MyBankBean;
import com.branetra.bigtree.presenter.BankCollection;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;

/**
 * 我的钱包: the commission balance and its paged records, and a withdrawal to a card picked from
 * BankListAty.
 */
public class WalletAty extends BaseMvpActivity<BankCollection.AmountView, BankCollection.AmountPresenter>
        implements BankCollection.AmountView, BankCollection.WithDrawView {
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    IncomeAdapter adapter;
    BankCollection.WithDrawPresenter withDrawPresenter = new BankCollection.WithDrawPresenter();
    /**
     * Set only from the card BankListAty returns; it stays null until a card is picked, which
     * stops the withdrawal at the first check in onViewClicked.
     */
    String bankId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initData() {
        withDrawPresenter.attach(this);
    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBorder),
                DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16), 0));
        easyRecyclerView.setAdapter(adapter = new IncomeAdapter(activity));

        page = 1;
        presenter.getAmount(page);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.getAmount(page);
            }
        });
    }

    @OnClick({R.id.tv_bank, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bank:
                // BankListAty in picker mode returns the tapped card under "data".
                Intent intent = new Intent(activity, BankListAty.class);
                intent.putExtra("fromOut", 1);
                // Request code 101 is the one onActivityResult checks before it reads the picked
                // card.
                backHelper.forward(intent, 101);
                break;
            case R.id.tv_commit:
                // Only emptiness is checked here; the text goes to the presenter as typed, with no
                // numeric or balance check on this side.
                String number = HUtil.ValueOf(edtNumber);
                if (TextUtils.isEmpty(bankId)) {
                    showWarningMessage("请选择银行卡");
                    return;
                }
                if (TextUtils.isEmpty(number)) {
                    showWarningMessage("请输入提现金额");
                    return;
                }
                withDrawPresenter.withDraw(bankId, number);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no RESULT_OK, so the earlier card and bankId stay in place.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            MyBankBean bean = (MyBankBean) data.getSerializableExtra("data");
            bankId = bean.getBankId();
            // Shows the bank name, two spaces, 尾号 and the tail; for example, tail 1234 shows the
            // name followed by "  尾号1234".
            tvBank.setText(bean.getBankName() + "  尾号" + bean.getTail());
        }
    }

    @Override
    public void getAmount(AmountBean amountBean) {
        isFirst = false;
        tvBalance.setText(amountBean.getBalance());
        // page is 1 on the first load, on a refresh or after a withdrawal, so the old rows are
        // dropped before the new ones are added.
        if (page <= 1) {
            adapter.clear();
        }
        // Same paging as the other lists: page advances on a non-empty page, an empty one ends it.
        if (amountBean.getList() != null && amountBean.getList().size() > 0) {
            page++;
            // Each call sets a new listener in place of the earlier one. The listener reads page
            // when it fires: after page 1 arrives non-empty, page is 2, and the next scroll to the
            // end asks for page 2.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getAmount(page);
                }
            });
        } else {
            adapter.showNoMore();
        }
        adapter.addAll(amountBean.getList());
    }

    @Override
    public void outSuccess() {
        showSuccessMessage("提现申请已提交");
        edtNumber.setText("");
        // Reloads the balance and records from page 1.
        page = 1;
        presenter.getAmount(page);
    }

    @Override
    public BankCollection.AmountPresenter initPresenter() {
        return new BankCollection.AmountPresenter();
    }

    @Override
    protected void onDestroy() {
        withDrawPresenter.dettach();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // The first load fills the list area with progress; later requests use the loading dialog.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner whenever loading ends, whichever request started it.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // Only the first load swaps the list for the error view; a later failure keeps the rows
        // already shown.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
