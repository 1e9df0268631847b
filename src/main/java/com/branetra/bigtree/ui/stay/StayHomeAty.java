/*
 * Home screen with a two-part toggle (build and house) that switches fl_content between two
 * StayOrderStatusFragment instances, created with 1 and 2. It also has a search button and a round
 * portrait that opens StayInfoAty with request code 11. showFragment creates each fragment on its
 * first selection, and after that hides the current one and shows the chosen one; curFragment
 * records which is visible. The portrait is reloaded from LoginManager on every activity result,
 * so a new head picture shows on return.
 */
package com.branetra.bigtree.ui.stay;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.img.ImageLoad;

import java.util.ArrayList;
import java.util.List;

public class StayHomeAty extends BaseActivity {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_build)
    TextView tvBuild;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    List<Fragment> mListData = new ArrayList<>();
    List<String> mListStringData = new ArrayList<>();
    StayOrderStatusFragment buildFragment;
    StayOrderStatusFragment houseFragment;
    /**
     * Null until the first showFragment call, so showFragment(0) in initView must come first for
     * later hide(curFragment) calls to have a fragment.
     */
    StayOrderStatusFragment curFragment;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mListData.add(StayOrderStatusFragment.newInstance(1));
        mListData.add(StayOrderStatusFragment.newInstance(2));
        // The build tab is shown first, which sets curFragment.
        showFragment(0);
        ImageLoad.loadCircle(activity, imgHead, LoginManager.getInstance().getLogin().getPortrait());
    }

    @Override
    protected void initListener() {
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHelper.forward(SearchOrderAty.class);
            }
        });
        tvBuild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected half gets white text on a green rounded fill. The other half gets
                // green text on no background.
                tvBuild.setTextColor(getResources().getColor(R.color.white));
                tvHouse.setTextColor(getResources().getColor(R.color.colorTextGreen));
                tvBuild.setBackgroundResource(R.drawable.shape_green_solid_left);
                // Colour 0 is fully transparent, which clears the background.
                tvHouse.setBackgroundColor(0);
                showFragment(0);
            }
        });
        tvHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvBuild.setTextColor(getResources().getColor(R.color.colorTextGreen));
                tvHouse.setTextColor(getResources().getColor(R.color.white));
                tvBuild.setBackgroundColor(0);
                tvHouse.setBackgroundResource(R.drawable.shape_green_solid_right);
                showFragment(1);
            }
        });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_stay_home;
    }


    @OnClick(R.id.img_head)
    public void onViewClicked() {
        // Request code 11. onActivityResult does not check it and reloads the portrait for any
        // result.
        backHelper.forward(StayInfoAty.class,11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The portrait is read back from LoginManager, where StayInfoAty stores a new head path.
        ImageLoad.loadCircle(activity, imgHead, LoginManager.getInstance().getLogin().getPortrait());
    }

    /**
     * An i of 0 selects the build fragment (type 1) and 1 selects the house fragment (type 2). Any
     * other value commits an empty transaction.
     */
    public void showFragment(int i) {
        FragmentTransaction mFragTransaction = getSupportFragmentManager().beginTransaction();
        switch (i) {
            case 0:
                if (buildFragment == null) {
                    buildFragment = StayOrderStatusFragment.newInstance(1);
                    // The first creation only adds the fragment and hides nothing, because
                    // initView creates it before any other fragment is shown.
                    mFragTransaction.add(R.id.fl_content, buildFragment, "");
                } else {
                    mFragTransaction.hide(curFragment).show(buildFragment);
                }
                curFragment = buildFragment;
                break;
            case 1:
                if (houseFragment == null) {
                    houseFragment = StayOrderStatusFragment.newInstance(2);
                    // The house fragment is created on its first selection and added while the
                    // current one is hidden.
                    mFragTransaction.hide(curFragment).add(R.id.fl_content, houseFragment, "");
                } else
                    mFragTransaction.hide(curFragment).show(houseFragment);
                curFragment = houseFragment;
                break;
        }

        // commit schedules the transaction, so the fragment switch happens on a later pass of the
        // main thread rather than inside this call.
        mFragTransaction.commit();
    }
}
