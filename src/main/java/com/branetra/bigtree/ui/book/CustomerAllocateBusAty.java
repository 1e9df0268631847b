/*
 * Lists customers, filters them, and hands either the checked ones or a chosen number of them to
 * staff through the presenter. Each filter control writes one filter field and calls refresh,
 * which sends all the filter fields to presenter.getList. Results come back through getList, which
 * refills the shared list that the adapter renders and resets the select-all state. getConfig
 * fills areas and profs for the square and profession pickers. getArea opens the region picker
 * once its data arrives, and setSuccess reloads the list after an allocation.
 */
package com.branetra.bigtree.ui.book;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.AreaBean;
import com.branetra.bigtree.bean.NeedConfigBean;
import com.branetra.bigtree.presenter.BookCollection;
import com.branetra.bigtree.widget.dialog.AreaChooseDialog;
import com.branetra.bigtree.widget.dialog.ClientAllotDialog;
import com.branetra.bigtree.widget.dialog.InputNumberDialog;
import com.branetra.bigtree.widget.dialog.SingleTextDialog;
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.branetra.bigtree.widget.phonebook.CustomerChooseAdapter;
import com.branetra.bigtree.widget.phonebook.SideBar;
import com.loper7.base.utils.HUtil;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the presenter pair: initPresenter supplies the presenter, and the
 * presenter calls back into getList, setSuccess, getConfig, getArea and requestException.
 */
public class CustomerAllocateBusAty extends BaseMvpActivity<BookCollection.CustomerBusAllocateView, BookCollection.CustomerBusAllocatePresenter>
        implements BookCollection.CustomerBusAllocateView {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.dataException_img)
    ImageView dataExceptionImg;
    @BindView(R.id.dataException_txt)
    TextView dataExceptionTxt;
    @BindView(R.id.dataException_linear)
    LinearLayout dataExceptionLinear;
    @BindView(R.id.ll_empty)
    RelativeLayout llEmpty;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_square)
    TextView tvSquare;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.tv_customer_count)
    TextView tvCustomerCount;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.ll_check)
    View ll_check;
    CustomerChooseAdapter adapter;
    /**
     * The same instance is handed to the adapter in initData, so getList must clear and refill it
     * in place rather than replace it, or the adapter would keep showing the old rows.
     */
    private List<ConnecterData> list;
    /**
     * Options for the square picker, filled by getConfig and empty until that response arrives;
     * the picker checks for that before opening.
     */
    List<NeedConfigBean.AreasBean> areas;
    List<NeedConfigBean.ProfessionBean> profs;
    /**
     * True only while every row is checked; it drives the select-all icon and is reset to false
     * whenever a new result arrives.
     */
    boolean checkAll = false;

    /**
     * Must run before initView and initListener, which both use adapter, and the listeners read
     * areas and profs.
     */
    @Override
    protected void initData() {
        list = new ArrayList<>();
        adapter=new CustomerChooseAdapter(activity,list);
        areas=new ArrayList<>();
        profs=new ArrayList<>();
    }

    /**
     * Adds the status tabs, then loads the list with the default filters and requests the picker
     * config.
     */
    @Override
    protected void initView() {
        listView.setAdapter(adapter);
        List<String> strings=new ArrayList<>();
        strings.add("全部");
        strings.add("有效客户");
        strings.add("失效客户");
        strings.add("系统客户");
        strings.add("私有客户");
        // A tab's position becomes the status value in onTabSelected, so this order fixes the
        // mapping: "全部" is 0, which is also the default of status.
        for (int i = 0; i < strings.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(strings.get(i)));
        }
        refresh();
        presenter.getConfig();
    }
    /**
     * Keeps the select-all icon in step with checkAll; call it after every change to the flag.
     */
    public void showImageCheck() {
        if(checkAll){
            img_check.setImageResource(R.mipmap.ic_check_select);
        }else {
            img_check.setImageResource(R.mipmap.ic_check_normal);
        }
    }

    @Override
    protected void initListener() {
        ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first so the adapter and the icon both receive the new
                // state.
                checkAll=!checkAll;
                adapter.checkAll(checkAll);
                showImageCheck();
            }
        });
        adapter.setClick(new CustomerChooseAdapter.MyClick(){
            @Override
            public void onCheckChage(ConnecterData connecterData) {
                // Recomputed from all rows on every toggle: true only if no row is unchecked, so
                // an empty list counts as all checked.
                boolean isAll=true;
                for (int i = 0; i < list.size(); i++) {
                    if(!list.get(i).isChecked()){
                        isAll=false;
                    }
                }
                checkAll=isAll;
                showImageCheck();
            }
        });

        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // status is the tab position, 0 to 4, and page is reset so the reload starts from
                // the first page.
                status=tab.getPosition();
                page=1;
                refresh();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHelper.backward();
            }
        });
        tvGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the ids of checked rows, each followed by a comma, then drops the last
                // comma; e.g. rows with ids 3 and 7 checked build "3,7," and send "3,7".
                if(list!=null) {
                    String ids = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isChecked()) {
                            ids += (list.get(i).getId() + ",");
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        String customerIds = ids.substring(0, ids.length() - 1);
                        ClientAllotDialog allotDialog = new ClientAllotDialog(context);
                        allotDialog.setOnHandleListener(new ClientAllotDialog.OnHandleListener() {
                            @Override
                            public void onSubmit(String staffId) {
                                // A comma in staffId means several staff were chosen, so the
                                // multi-staff call is used; a single id goes to assign.
                                if (staffId.contains(",")) {
                                    presenter.assignMul(customerIds, staffId);
                                } else {
                                    presenter.assign(customerIds, staffId);
                                }
                            }
                        }).show();
                    } else {
                        // Nothing checked: allocate a given number of customers instead
                        InputNumberDialog numberDialog = new InputNumberDialog(adapter.getCount(), context);
                        // The number dialog gets the current row count, and the staff dialog opens
                        // only after a number is confirmed; both values then go to assignNumber.
                        numberDialog.setOnHandleListener(new InputNumberDialog.OnHandleListener() {
                            @Override
                            public void onSure(String number) {
                                ClientAllotDialog allotDialog = new ClientAllotDialog(context);
                                allotDialog.setOnHandleListener(new ClientAllotDialog.OnHandleListener() {
                                    @Override
                                    public void onSubmit(String staffId) {
                                        presenter.assignNumber(number, staffId);
                                    }
                                }).show();
                            }
                        }).show();
                    }
                }
            }
        });
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Scrolls to the first row of the touched letter's section; -1 means no row starts
                // with that letter, so the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The whole current text becomes the keyword and every change triggers a new
                // request, including clearing the field, which drops the keyword filter.
                keyword = HUtil.ValueOf(edtSearch);
                refresh();
            }
        });
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings=new ArrayList<>();
                strings.add("求购");
                strings.add("求租");
                new SingleTextDialog(activity, strings, "选择类型", new SingleTextDialog.MoreClick() {
                    @Override
                    public void onSelect(int position) {
                        // The first option maps to type "2" and the second to "1", not to their
                        // positions. Any other position clears the type filter.
                        if(position==0){
                            type="2";
                            tvType.setText("求购");
                        }else  if(position==1){
                            type="1";
                            tvType.setText("求租");
                        }else{
                            type="";
                            tvType.setText("类型");
                        }
                        refresh();
                    }
                }).show();
            }
        });
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Region data is requested on every tap; the picker itself opens later, in
                // getArea.
                presenter.getArea();
            }
        });
        tvSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Config may not have arrived or may have failed, so warn, ask for it again and
                // stop instead of opening an empty picker.
                if(areas.size()<=0){
                    showWarningMessage("获取面积配置信息失败，请重试");
                    presenter.getConfig();
                    return;
                }
                List<String> strings=new ArrayList<>();
                for (int i = 0; i < areas.size(); i++) {
                    strings.add(areas.get(i).getName());
                }
                new SingleTextDialog(activity, strings, "选择面积", new SingleTextDialog.MoreClick() {
                    @Override
                    public void onSelect(int position) {
                        // A non-negative position indexes areas directly, so the dialog's order
                        // must match areas. A negative position clears the filter.
                        if(position>=0){
                            square=areas.get(position).getId();
                            tvSquare.setText(areas.get(position).getName());
                        }else {
                            square="";
                            tvSquare.setText("面积");
                        }
                        refresh();
                    }
                }).show();
            }
        });
        tvProfession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(profs.size()<=0){
                    showWarningMessage("获取业态配置信息失败，请重试");
                    presenter.getConfig();
                    return;
                }
                List<String> strings=new ArrayList<>();
                for (int i = 0; i < profs.size(); i++) {
                    strings.add(profs.get(i).getName());
                }
                new SingleTextDialog(activity, strings, "选择业态", new SingleTextDialog.MoreClick() {
                    @Override
                    public void onSelect(int position) {
                        // Same rule as the square picker: a non-negative position indexes profs, a
                        // negative one clears the filter.
                        if(position>=0) {
                            profession = profs.get(position).getId();
                            tvProfession.setText(profs.get(position).getName());
                        }else {
                            profession = "";
                            tvProfession.setText("业态");
                        }
                        refresh();
                    }
                }).show();
            }
        });
    }

    /**
     * Runs for each new result. The select-all state is cleared since the rows are new, and a null
     * or empty result shows the empty view with a count of 0.
     */
    @Override
    public void getList(List<ConnecterData> listAll) {
        // Once a result has arrived, later request errors leave the current view in place; see
        // requestException.
        isFirst=false;
        checkAll=false;
        showImageCheck();
        if(listAll==null||listAll.size()==0){
            showEmpty();
        }else {
            llContent.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        list.clear();
        // Rows are copied into the existing list so the adapter, which shares it, sees them after
        // the notify below.
        if(listAll!=null)
            list.addAll(listAll);
        adapter.notifyDataSetChanged();
        tvCustomerCount.setText("客户总数:"+list.size());
    }

    /**
     * Reloads with the current filters so the list reflects the allocation.
     */
    @Override
    public void setSuccess() {
        showSuccessMessage("分配成功");
        refresh();
    }

    @Override
    public void getConfig(NeedConfigBean bean) {
        areas.clear();
        areas.addAll(bean.getAreas());
        profs.clear();
        profs.addAll(bean.getProfession());
    }

    @Override
    public void getArea(List<AreaBean> beanList) {
        new AreaChooseDialog(activity, beanList, new AreaChooseDialog.MoreClick() {
            @Override
            public void onSelect(AreaBean parent, AreaBean child) {
                // A null parent clears the region filter; otherwise only the child's id and name
                // are used, so child must be non-null whenever parent is.
                if(parent==null){
                    tvAddress.setText("区域");
                    area="";
                }else {
                    area=child.getId();
                    tvAddress.setText(child.getName());
                }
                refresh();
            }
        }).show();
    }

    /**
     * Filter state sent by every refresh; an empty string means no filter on that field, and tag
     * is only read here, never set.
     */
    String keyword="";
    String tag="";
    String type="";
    String square="";
    String profession="";
    String area="";
    int status;
    /**
     * Sends every filter at once, so each control only updates its own field and then calls this.
     */
    void refresh(){
        presenter.getList(keyword,tag,type,square,profession,area,status);
    }

    @Override
    public BookCollection.CustomerBusAllocatePresenter initPresenter() {
        return new BookCollection.CustomerBusAllocatePresenter();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * Switches to the empty view only if no result has loaded yet; a failed later reload keeps the
     * rows already shown.
     */
    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        if(isFirst){
            showEmpty();
        }
    }

    /**
     * The inverse of the content branch in getList: hides the list area and shows the empty
     * placeholder.
     */
    void showEmpty(){
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_customer_allocate_bus;
    }
}
