/*
 * Shows badge counts for reminders and system messages, and each row opens the message list for
 * its category. Counts are fetched when the view is set up and again whenever a launched list
 * screen returns, so changes made there are reflected in the badges.
 */
package com.branetra.bigtree.ui.msg;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.MsgCountBean;
import com.branetra.bigtree.presenter.MsgCollection;
import com.ixvirel.basemvp.BaseMvpActivity;

/**
 * 类描述: 消息中心
 */
public class MsgHomeAty extends BaseMvpActivity<MsgCollection.CountView, MsgCollection.CountPresenter> implements MsgCollection.CountView {

    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_sys)
    TextView tvSys;
    @BindView(R.id.ll_sys)
    LinearLayout llSys;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_msg_home;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        presenter.getCount();
    }

    @Override
    protected void initListener() {
        llRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MsgAty.class);
                // Types 3 and 1 here match the categories MsgAty handles, and the title extra
                // becomes that screen's heading.
                intent.putExtra("type", 3);
                intent.putExtra("title", "备忘提醒");
                startActivityForResult(intent, 1);
            }
        });
        llSys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MsgAty.class);
                intent.putExtra("type", 1);
                intent.putExtra("title", "系统消息");
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request and result code, including a cancelled return, so the badges are
        // refetched every time a list screen closes.
        presenter.getCount();
    }

    @Override
    public MsgCollection.CountPresenter initPresenter() {
        return new MsgCollection.CountPresenter();
    }

    @Override
    public void getCount(MsgCountBean bean) {
        // A null result hides both badges rather than leaving earlier numbers on screen.
        if (bean == null) {
            tvRemark.setVisibility(View.GONE);
            tvSys.setVisibility(View.GONE);
        } else {
            // A badge is shown only for a positive total; zero or a negative value hides it. The
            // total becomes text by concatenation with an empty string.
            if (bean.getOTotal() > 0) {
                tvRemark.setVisibility(View.VISIBLE);
                tvRemark.setText("" + bean.getOTotal());
            } else {
                tvRemark.setVisibility(View.GONE);
            }
            if (bean.getSTotal() > 0) {
                tvSys.setVisibility(View.VISIBLE);
                tvSys.setText("" + bean.getSTotal());
            } else {
                tvSys.setVisibility(View.GONE);
            }
        }
    }
}
