/*
 * Lists customer needs that the user narrows with four filters: type, floor-area range, business
 * type and region. Each filter view opens a chooser, stores the chosen id in a string field and
 * calls `refresh`, which always sends all four values to `presenter.getList`. The presenter calls
 * back `getList` with rows, `getConfig` with the area and profession options, and `getArea` with
 * the region tree. `initView` requests both the list and the config, and the area and profession
 * choosers depend on that config having arrived. Tapping a row opens its detail by id. The
 * title-bar menu opens the add screen, and coming back with `RESULT_OK` refetches the list.
 */
package com.branetra.bigtree.ui.customerneed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.AreaBean;
import com.branetra.bigtree.bean.CustomerNeedBean;
import com.branetra.bigtree.bean.NeedConfigBean;
import com.branetra.bigtree.presenter.CustomerNeedCollection;
import com.branetra.bigtree.widget.dialog.AreaChooseDialog;
import com.branetra.bigtree.widget.dialog.SingleTextDialog;
import com.branetra.bigtree.widget.phonebook.CustomerNeedAdapter;
import com.branetra.bigtree.widget.phonebook.SideBar;
import com.loper7.layout.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerNeedNewAty extends BaseMvpActivity<CustomerNeedCollection.ListView, CustomerNeedCollection.ListPresenter> implements CustomerNeedCollection.ListView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_square)
    TextView tvSquare;
    @BindView(R.id.tv_profession)
    TextView tvProfession;

    /**
     * Type filter value: "2", "1" or empty. It is set only by the type chooser.
     */
    String type = "";
    CustomerNeedAdapter adapter;
    private List<CustomerNeedBean> list;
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


    /**
     * Floor-area options used by the `tvSquare` chooser, and `profs` holds the options for
     * `tvProfession`. Both stay empty until `getConfig` fills them.
     */
    List<NeedConfigBean.AreasBean> areas;
    List<NeedConfigBean.ProfessionBean> profs;

    /**
     * Current filter ids. Each chooser writes an empty string here when it reports no valid
     * selection.
     */
    String square = "";
    String profession = "";
    String area = "";

    @Override
    protected void initData() {
        list = new ArrayList<>();
        adapter = new CustomerNeedAdapter(this, list);

        areas = new ArrayList<>();
        profs = new ArrayList<>();
    }

    @Override
    protected void initView() {
        titleBar.setMenuText("添加客户");
        listView.setAdapter(adapter);
        refresh();
        // Fetches the options ahead of time so the area and profession taps can open their
        // choosers without waiting.
        presenter.getConfig();
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // The result of this screen comes back through `onActivityResult`.
                backHelper.forward(CustomerNeedAddAty.class,1);
            }
        });

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                final int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row position indexes the adapter's own list, so `list.get(position)` is the
                // tapped row.
                backHelper.forward(CustomerNeedDetailAty.class, "id", list.get(position).getId());
            }
        });

        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local `list` only holds the dialog labels and hides the field of the same
                // name.
                List<String> list = new ArrayList<>();
                list.add("求购");
                list.add("求租");
                new SingleTextDialog(activity, list, "选择类型", new SingleTextDialog.MoreClick() {
                    @Override
                    public void onSelect(int position) {
                        // For example, choosing the first entry (求购) gives position 0 and sets
                        // type "2". Any position other than 0 or 1 resets the type filter and its
                        // label.
                        if (position == 0) {
                            type = "2";
                            tvType.setText("求购");
                        } else if (position == 1) {
                            type = "1";
                            tvType.setText("求租");
                        } else {
                            type = "";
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
                presenter.getArea();
            }
        });

        tvSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without loaded options, the tap re-requests the config and shows no chooser, so
                // the user has to tap again.
                if (areas.size() <= 0) {
                    showWarningMessage("获取面积配置信息失败，请重试");
                    presenter.getConfig();
                    return;
                }
                // Labels are built in the same order as `areas`, so a dialog position indexes
                // `areas` directly.
                List<String> as = new ArrayList<>();
                for (int i = 0; i < areas.size(); i++) {
                    as.add(areas.get(i).getName());
                }
                new SingleTextDialog(activity, as, "选择面积", new SingleTextDialog.MoreClick() {
                    @Override
                    public void onSelect(int position) {
                        // A negative position clears the filter. For example, position 2 sets
                        // `square` to `areas.get(2).getId()` and shows that option's name.
                        if (position >= 0) {
                            square = areas.get(position).getId();
                            tvSquare.setText(areas.get(position).getName());
                        } else {
                            square = "";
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
                // Follows the same rule as the area tap: with no options yet it fetches them again
                // and shows no chooser.
                if (profs.size() <= 0) {
                    showWarningMessage("获取面积配置信息失败，请重试");
                    presenter.getConfig();
                    return;
                }
                List<String> as = new ArrayList<>();
                for (int i = 0; i < profs.size(); i++) {
                    as.add(profs.get(i).getName());
                }
                new SingleTextDialog(activity, as, "选择业态", new SingleTextDialog.MoreClick() {
                    @Override
                    public void onSelect(int position) {
                        // The chosen index maps into `profs` because the labels were built from it
                        // in order.
                        if (position >= 0) {
                            profession = profs.get(position).getId();
                            tvProfession.setText(profs.get(position).getName());
                        } else {
                            profession = "";
                            tvProfession.setText("业态");
                        }
                        refresh();
                    }
                }).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any `RESULT_OK` refetches the list; the request code is not checked.
        if (resultCode == RESULT_OK) {
            refresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the `@BindView` fields from this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_customer_need_new;
    }

    @Override
    public CustomerNeedCollection.ListPresenter initPresenter() {
        return new CustomerNeedCollection.ListPresenter();
    }


    @Override
    public void getList(List<CustomerNeedBean> list) {
        // Same handling as the fragment: from here on this is no longer the first load, and null
        // or empty data shows the empty layout.
        isFirst = false;
        if (list == null || list.size() == 0) {
            showEmpty();
        } else {
            llContent.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        // The list is refilled in place because the adapter shares this object.
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Switches to the empty placeholder and hides the list area.
     */
    void showEmpty() {
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }


    @Override
    public void getConfig(NeedConfigBean bean) {
        // Each response replaces the previous options, so repeated `getConfig` calls do not pile
        // up entries.
        areas.clear();
        areas.addAll(bean.getAreas());

        profs.clear();
        profs.addAll(bean.getProfession());
    }

    @Override
    public void getArea(List<AreaBean> bean) {
        // Opens the region chooser with the tree just returned; the selection is handled in the
        // callback.
        AreaChooseDialog dialog = new AreaChooseDialog(activity, bean, new AreaChooseDialog.MoreClick() {
            @Override
            public void onSelect(AreaBean parent, AreaBean child) {
                // A null parent clears the region filter. Otherwise the filter takes child's id and
                // name.
                if (parent == null) {
                    area = "";
                    tvAddress.setText("区域");
                } else {
                    // Only the child's id becomes the region filter; the parent is used just to
                    // tell a selection from a cleared one.
                    area = child.getId();
                    tvAddress.setText(child.getName());
                }
                refresh();
            }
        });
        dialog.show();
    }

    void refresh() {
        // Sending all four fields together means changing one filter keeps the others as they
        // were.
        presenter.getList(type, square, profession, area);
    }
}
