/*
 * Shows one customer's detail screen. The id and memberId from the launching Intent drive a
 * presenter fetch on every onResume, and the presenter answers through getInfo, which fills the
 * header, the record list, the tag grid and the intent line. Tag edits work in both directions:
 * removing a tag in the grid, or receiving one back from AddMarkAty, changes the shared marks
 * list; getMarks then joins the list and presenter.addMark saves it, and the addMark callback
 * reloads the whole screen. Other buttons open follow-up, remark and reminder screens or the
 * dialer, and returning from any of them resumes this activity, so the data is fetched again.
 */
package com.branetra.bigtree.ui.book;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.MarkGridAdapter;
import com.branetra.bigtree.adapter.RecordStepAdapter;
import com.branetra.bigtree.bean.CustomerBean;
import com.branetra.bigtree.presenter.CustomerCollection;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.StatusBarHelper;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerInfoAty extends BaseMvpActivity<CustomerCollection.CustomerView, CustomerCollection.CustomerPresenter> implements CustomerCollection.CustomerView {
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_call)
    ImageView imgCall;

    @BindView(R.id.img_edt)
    TextView img_edt;
    @BindView(R.id.tv_remind)
    TextView tv_remind;

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_property)
    TextView tvProperty;
    RecordStepAdapter adapter;

    List<String> marks;
    /**
     * id is the customer id sent with every presenter call and passed to child screens; memberId
     * is only used by getInfo.
     */
    String id, memberId;
    /**
     * Phone number filled in by getInfo. It stays null until the first response arrives, so the
     * call buttons only show the warning before then.
     */
    String moblie;
    MarkGridAdapter markGridAdapter;
    /**
     * Customer name from getInfo, passed as an extra to the remark, follow-up and reminder
     * screens.
     */
    String name;
    @Override
    protected void setStatusBar() {
        StatusBarHelper.setStatusBar(activity, StatusBarHelper.Translucent);
        StatusBarHelper.setStatusBarViewHeight(activity, viewStatusBar);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        memberId = getIntent().getStringExtra("memberId");
        // marks is created before the grid adapter, which is built over it. Later code changes
        // marks in place and then calls notifyDataSetChanged instead of giving the adapter a new
        // list.
        marks = new ArrayList<>();
        markGridAdapter = new MarkGridAdapter(marks, activity);
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getColor(activity, R.color.colorTransparent), 0));
        mRecyclerView.setAdapter(adapter = new RecordStepAdapter(activity));
        gridView.setAdapter(markGridAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in initView reloads the customer each time the user returns
        // from a forwarded screen; page is reset to 1 in the same call.
        presenter.getInfo(id, memberId, page = 1);
    }

    @Override
    protected void initListener() {
        markGridAdapter.setClick(new MarkGridAdapter.MyClick() {
            @Override
            public void remove(int position) {
                // The tag is removed locally first, so the joined string sent by addMark no longer
                // contains it; the success callback then reloads from the server.
                marks.remove(position);
                markGridAdapter.notifyDataSetChanged();
                presenter.addMark(getMarks(),id);
            }

            @Override
            public void add() {
                // 102 is the request code that onActivityResult checks for a new tag.
                backHelper.forward(AddMarkAty.class, 102);
            }
        });

    }

    @OnClick({R.id.img_back, R.id.img_add,R.id.img_call,R.id.tv_call,R.id.tv_remind,R.id.img_edt})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_back://返回
                finish();
                break;
                //备注
            case R.id.img_add:
                // Depart users get AddHouseRemarkAty and others get AddRemarkAty; both receive the
                // same three extras.
                if(LoginManager.getInstance().getLogin().isDepart()){
                    intent = new Intent(activity,AddHouseRemarkAty.class);
                }else {
                    intent = new Intent(activity,AddRemarkAty.class);
                }
                intent.putExtra("name",name);
                intent.putExtra("mobile",moblie);
                intent.putExtra("customerId", id);
                backHelper.forward(intent,101);
                break;
            case R.id.img_call:
            case R.id.tv_call:
                // A null or empty number stops here with a warning, so neither the dialer nor
                // contactCustomer runs.
                if(TextUtils.isEmpty(moblie)){
                    showWarningMessage("客户电话为空");
                    return;
                }
                Intent intentc = new Intent(Intent.ACTION_DIAL);
                intentc.setData(Uri.parse("tel:"+moblie));
                startActivity(intentc);
                // ACTION_DIAL only opens the dialer with the number filled in. The contact is
                // reported as soon as the dialer opens, whether or not the user places the call.
                presenter.contactCustomer(id);
                break;
                //点击编辑跳转到ClientFollowActivity
                case R.id.img_edt:
                    intent = new Intent(activity,ClientFollowActivity.class);
                    intent.putExtra("customerId",id);
                    intent.putExtra("customerName",name);
                    backHelper.forward(intent,101);
                    break;
                //提醒跳转到RemindListAty
                case R.id.tv_remind:
                    intent = new Intent(activity,RemindListAty.class);
                    intent.putExtra("customerId",id);
                    intent.putExtra("customerName",name);
                    backHelper.forward(intent,101);
                    break;
        }
    }

    @Override
    public void getInfo(CustomerBean bean) {
        // A null response leaves every view as it was.
        if (bean == null) return;
        //客户电话
        moblie = bean.getInfo().getTelephone();
        name = bean.getInfo().getUsername();
        tvName.setText(bean.getInfo().getUsername());
        tvTime.setText("最近联系：" + bean.getInfo().getLastTime());
        // Sex code "1" and sex code "2" each pick a different drawable. Any other value, including
        // null, passes resource 0 instead.
        if ("1".equals(bean.getInfo().getSex())){
            HUtil.setTextViewDrawable(activity,tvName,R.mipmap.ic_male,2,10);
        }else if ("2".equals(bean.getInfo().getSex())){
            HUtil.setTextViewDrawable(activity,tvName,R.mipmap.ic_man,2,10);
        }else {
            HUtil.setTextViewDrawable(activity,tvName,0,2,10);
        }
        // Clearing before addAll makes each reload replace the records instead of appending to
        // them.
        adapter.clear();
        adapter.addAll(bean.getList());
        // If the response has no tag array, the grid keeps its previous tags.
        if (bean.getInfo().getMarkerArray() !=null){
            marks.clear();
            marks.addAll(bean.getInfo().getMarkerArray());
            markGridAdapter.notifyDataSetChanged();
        }
        //判断是否可以编辑
        if (bean.isCan_act()){
            llBottom.setVisibility(View.VISIBLE);
            imgCall.setVisibility(View.GONE);
        }else {
            llBottom.setVisibility(View.GONE);
            imgCall.setVisibility(View.VISIBLE);
        }

        //mc_status为1时不可编辑，不可提醒
        if (bean.getInfo().getMc_status() == 1){
            img_edt.setVisibility(View.GONE);
            tv_remind.setVisibility(View.GONE);
        }

        // Collects the non-empty intent fields in the order need, area, areas, profession, so
        // there are zero to four parts.
        List<String> proper = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getInfo().getNeed()))
            proper.add(bean.getInfo().getNeed());
        if (!TextUtils.isEmpty(bean.getInfo().getArea()))
            proper.add(bean.getInfo().getArea());
        if (!TextUtils.isEmpty(bean.getInfo().getAreas()))
            proper.add(bean.getInfo().getAreas());
        if (!TextUtils.isEmpty(bean.getInfo().getProfession()))
            proper.add(bean.getInfo().getProfession());

        // Users whose department id is "20" see the phone number in tvPosition and the joined
        // intent in tvProperty. Everyone else gets an empty tvPosition and the phone number in
        // tvProperty.
        if ("20".equals(LoginManager.getInstance().getLogin().getDepartmentId())){
            tvPosition.setText(bean.getInfo().getTelephone());
            if(proper.size() > 0) {
                String propers = "";
                // Joins the parts with "-". For example, need "A", an empty area, areas "B" and
                // profession "C" give "A-B-C". When there are no parts, the none text is shown
                // instead.
                for(int i = 0; i < proper.size(); i++) {
                    if(i == 0) {
                        propers += proper.get(i);
                    } else {
                        propers += ("-" + proper.get(i));
                    }
                }
                tvProperty.setText("客户意向:" + propers);
            }else{
                tvProperty.setText("客户意向:暂无");
            }
        }else{
            tvPosition.setText("");
            tvProperty.setText(bean.getInfo().getTelephone());

        }

    }

    @Override
    public void addMark() {
        showSuccessMessage("标签修改成功");
        // After a successful save, the screen reloads from page 1 so the grid matches the tags the
        // server holds.
        presenter.getInfo(id, memberId, page = 1);
    }

    @Override
    public CustomerCollection.CustomerPresenter initPresenter() {
        return new CustomerCollection.CustomerPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_customer_info;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 102 with RESULT_OK adds a tag. The "mark" extra is appended, and then the
        // full list is saved, not just the new tag.
        if (resultCode == RESULT_OK && requestCode == 102) {
            String mark = intent.getStringExtra("mark");
            marks.add(mark);
            markGridAdapter.notifyDataSetChanged();
            presenter.addMark(getMarks(),id);
        }
    }

    /**
     * Joins the tags with "|". For example, ["a","b"] builds "a|b|" and the trailing bar is cut to
     * give "a|b". An empty list gives "" because there is no bar to trim.
     */
    public String getMarks(){
        String joined = "";
        for (int i = 0; i < marks.size(); i++) {
            joined = joined + marks.get(i) + "|";
        }
        if (joined.contains("|"))
            joined = joined.substring(0, joined.length() - 1);
        return joined;
    }

}
