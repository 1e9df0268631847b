/*
 * Hosts the address book area, choosing between a department list alone or a two-segment switch
 * between customer and department lists, based on the logged-in user's grade. initData reads the
 * login, and initView lays out the header and adds the first child fragment. showFragment swaps
 * children by hiding the current one and then showing or lazily adding the other. The two segment
 * labels restyle themselves on click before switching, and the team label opens TeamAty.
 */
package com.branetra.bigtree.ui.book;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.LoginBean;
import com.branetra.bigtree.presenter.BookCollection;
import com.branetra.bigtree.ui.mine.TeamAty;
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.loper7.base.utils.StatusBarHelper;
import com.ixvirel.basemvp.BaseMvpFragment;

import java.util.List;

/**
 * 通讯录
 */
public class BookFragment extends BaseMvpFragment<BookCollection.BookView, BookCollection.BookPresenter> implements BookCollection.BookView {


    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.tv_build)
    TextView tvBuild;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Both child fragments are created on first use and then kept, so switching back shows the
     * same instance with its state.
     */
    Fragment customerFragment;
    Fragment departFragment;
    /**
     * The child currently visible; showFragment hides it before it shows the other one.
     */
    Fragment curFragment;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    LoginBean loginBean;
    @BindView(R.id.tv_team)
    TextView tvTeam;

    @Override
    protected int getLayout() {
        return R.layout.fragment_book;
    }

    @Override
    protected void initData() {
        loginBean = LoginManager.getInstance().getLogin();
    }

    @Override
    protected void initView() {

        StatusBarHelper.setStatusBarViewHeight(getActivity(), viewStatusBar);
        // With no login, nothing is added to fl_content and the header views keep their layout
        // defaults.
        if (loginBean != null) {
            // Grade 1 gets only the department list under a plain title, with no segment switch
            // and no team entry.
            if (loginBean.getGrade() == 1) {
                llTab.setVisibility(View.GONE);
                tvTeam.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                departFragment = new DepartmentFragment();
                curFragment =  departFragment;
                transaction.add(R.id.fl_content, departFragment, "");
                transaction.commit();
            } else {
                llTab.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                // Other grades start on the customer list, and grade 2 also gets the team entry.
                showFragment(0);
                if (loginBean.getGrade() == 2) {
                    tvTeam.setVisibility(View.VISIBLE);
                } else {
                    tvTeam.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void initListener() {

        tvBuild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the left segment as selected by swapping text colours and backgrounds with
                // the right one, then shows the customer list.
                tvBuild.setTextColor(getResources().getColor(R.color.white));
                tvHouse.setTextColor(getResources().getColor(R.color.colorTextGreen));
                tvBuild.setBackgroundResource(R.drawable.shape_green_solid_left);
                tvHouse.setBackgroundColor(Color.TRANSPARENT);
                showFragment(0);
            }
        });

        tvHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the left segment's handler: the right segment takes the selected style
                // and the department list is shown.
                tvBuild.setTextColor(getResources().getColor(R.color.colorTextGreen));
                tvHouse.setTextColor(getResources().getColor(R.color.white));
                tvBuild.setBackgroundColor(Color.TRANSPARENT);
                tvHouse.setBackgroundResource(R.drawable.shape_green_solid_right);
                showFragment(1);
            }
        });


        tvTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHelper.forward(TeamAty.class);
            }
        });


    }

    @Override
    public void showLoading() {

    }

    /**
     * Index 0 shows the customer list, 1 the department list, and any other value commits an empty
     * transaction. For example, a first call with 0 adds a new customer fragment; a later 1 hides
     * it and adds the department fragment; another 0 then hides that and shows the existing
     * customer fragment.
     */
    public void showFragment(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        switch (index) {
            case 0:
                if (customerFragment == null) {
                    customerFragment = new CustomerBookFragment();
                    // On first creation nothing is hidden; in initView this is the first child
                    // added, so curFragment is still null at that point.
                    transaction.add(R.id.fl_content, customerFragment, "");
                } else {
                    transaction.hide(curFragment).show(customerFragment);
                }
                curFragment=customerFragment;

                break;
            case 1:
                if (departFragment == null) {
                    departFragment = new DepartmentFragment();
                    transaction.hide(curFragment).add(R.id.fl_content, departFragment, "");
                } else {
                    transaction.hide(curFragment).show(departFragment);
                }
                curFragment=departFragment;
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * Left empty, since this screen never asks the presenter for a list.
     */
    @Override
    public void getList(List<ConnecterData> datas) {

    }

    @Override
    public BookCollection.BookPresenter initPresenter() {
        return new BookCollection.BookPresenter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
