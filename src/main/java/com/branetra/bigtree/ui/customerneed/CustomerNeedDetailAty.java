/*
 * Read-only view of one customer need. initData takes the id from the launching intent and asks
 * the presenter for the record. getInfo then fills the text views and, for private entries, makes
 * the phone number tappable. initView and initListener are empty because all setup waits on that
 * reply.
 */
package com.branetra.bigtree.ui.customerneed;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.CustomerNeedDetailBean;
import com.branetra.bigtree.presenter.CustomerNeedCollection;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;

public class CustomerNeedDetailAty extends BaseMvpActivity<CustomerNeedCollection.DetailView, CustomerNeedCollection.DetailPresenter>
        implements CustomerNeedCollection.DetailView{

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_square)
    TextView tvSquare;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.edt_remark)
    EditText edtRemark;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_customer_need_info;
    }

    String id = "";
    @Override
    protected void initData() {
        // The caller must put the id under "id". If the extra is missing, id is null and is passed
        // to the presenter as is.
        id = getIntent().getStringExtra("id");
        presenter.getInfo(id);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void getInfo(final CustomerNeedDetailBean data) {
        // "2" is shown as 求购, and any other value, including null, as 求租, matching the codes
        // CustomerNeedAddAty submits.
        tvType.setText("2".equals(data.getType())?"求购":"求租");
        tvName.setText(data.getUsername());
        tvMobile.setText(data.getTelephone());
        tvAddress.setText(data.getArea_str());
        tvSquare.setText(data.getAreas_str());
        tvProfession.setText(data.getProfession_str());
        edtRemark.setText(data.getRemark());

        // Only entries whose getPrivateX() equals 1 get a listener that passes the number to
        // HUtil.call; other entries just show the number. data is final so the listener can read
        // the telephone when clicked.
        if (data.getPrivateX() == 1){
            tvMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HUtil.call(activity, data.getTelephone());
                }
            });
        }
    }

    @Override
    public CustomerNeedCollection.DetailPresenter initPresenter() {
        return new CustomerNeedCollection.DetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
