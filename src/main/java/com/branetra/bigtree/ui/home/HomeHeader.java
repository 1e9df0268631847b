/*
 * Builds the header view at the top of the home list and routes its taps. onCreateView inflates
 * the layout and binds the views. onBindView sizes the status-bar spacer, switches between the
 * logged-in and logged-out panels, and attaches the click listeners. Most listeners send a
 * logged-out user to LoginAty with request code 101 and otherwise open a screen; the two counter
 * blocks also check the auth status and grade. HomeFragment feeds the header through setLogin,
 * setData and setMsgNew. Because setLogin redraws only once the views exist and onBindView draws
 * any login already stored, the order of binding and setLogin does not matter.
 */
package com.branetra.bigtree.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.HomeBean;
import com.branetra.bigtree.bean.LoginBean;
import com.branetra.bigtree.ui.MainActivity;
import com.branetra.bigtree.ui.customerneed.CustomerNeedNewAty;
import com.branetra.bigtree.ui.house.AddHouseAty;
import com.branetra.bigtree.ui.house.HouseAty;
import com.branetra.bigtree.ui.login.LoginAty;
import com.branetra.bigtree.ui.mine.BuildAty;
import com.branetra.bigtree.ui.msg.MsgHomeAty;
import com.branetra.bigtree.ui.order.OrderListAty;
import com.branetra.bigtree.widget.dialog.HSelector;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.utils.StatusBarHelper;
import com.loper7.base.utils.img.ImageLoad;

/**
 * 这是HomeFragment的headerView
 */
public class HomeHeader implements RecyclerArrayAdapter.ItemView {

    /**
     * The header image and counter clicks cast this to MainActivity, so those taps need a
     * MainActivity host.
     */
    private Activity context;

    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    @BindView(R.id.img_head)
    ImageView imgHead;// 头像
    @BindView(R.id.tv_name)
    TextView tvName;// 姓名
    @BindView(R.id.tv_company)
    TextView tvCompany;//公司名称
    @BindView(R.id.tv_position)
    TextView tvPosition;// 职位

    @BindView(R.id.ll_left)
    LinearLayout llLeft;// 左
    @BindView(R.id.tv_count_left)
    TextView tvCountLeft;// 左数

    @BindView(R.id.ll_right)
    LinearLayout llRight;// 右
    @BindView(R.id.tv_count_right)
    TextView tvCountRight;// 右数


    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.ll_auth)
    LinearLayout llAuth;// 已登录
    @BindView(R.id.ll_auth_no)
    LinearLayout llAuthNo;//未登录
    @BindView(R.id.tv_news_list)
    TextView tvNewsList;//  小新闻列表

    @BindView(R.id.fl_life)
    FrameLayout flLife;
    @BindView(R.id.fl_fight)
    FrameLayout flFight; // 光荣榜


    @BindView(R.id.ll_top)
    LinearLayout llTop;// 动态点击

    /**
     * Shown or hidden by setMsgNew.
     */
    @BindView(R.id.img_new)
    View imgNew;


    @BindView(R.id.ll_travel)
    LinearLayout llTravel;
    @BindView(R.id.ll_pk)
    LinearLayout llPk;// 楼盘pk

    @BindView(R.id.ll_star)
    LinearLayout llStar;// 客户需求


    /**
     * Null until setLogin is called; read by setInfo, setData and the counter and pk clicks.
     */
    LoginBean loginBean;

    public HomeHeader(Activity activity) {
        this.context = activity;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // Inflated without a parent, so the root's layout attributes are not turned into layout
        // params here.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_header, null);
        // Binding is what makes tvTitleLeft non-null, the signal setLogin uses to know it can
        // draw.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onBindView(View headerView) {

        // The cast requires the spacer to sit in a RelativeLayout; the helper sets the spacer to
        // the status bar height.
        StatusBarHelper.setStatusBarViewHeight(context, viewStatusBar, (RelativeLayout.LayoutParams) viewStatusBar.getLayoutParams());

        // Panel visibility is decided at bind time from LoginManager, not from the stored
        // loginBean.
        if (!LoginManager.getInstance().isLogin()) {
            llAuth.setVisibility(View.GONE);
            llAuthNo.setVisibility(View.VISIBLE);
        } else {
            llAuth.setVisibility(View.VISIBLE);
            llAuthNo.setVisibility(View.GONE);
        }

        // 头像
        imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out tap opens LoginAty for result 101; a logged-in tap switches
                // MainActivity to position 3.
                if (!LoginManager.getInstance().isLogin()) {
                    context.startActivityForResult(new Intent(context, LoginAty.class), 101);
                    return;
                }
                MainActivity activity = (MainActivity) context;
                activity.setPosition(3);
            }
        });

        // 左
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.getInstance().isLogin()) {
                    context.startActivityForResult(new Intent(context, LoginAty.class), 101);
                    return;
                }
                // Auth status is checked in order: "3" shows an alert and stops, "1" offers to
                // open AuthAty and stops, and any other value falls through to the grade check.
                if ("3".equals(loginBean.getAuthStatus())) {
                    HSelector.alert(context, "你的信息平台正在审核中，请耐心等待。");
                    return;
                }
                if ("1".equals(loginBean.getAuthStatus())) {
                    HSelector.choose(context, "您还未完成个人信息认证，是否前往？", new HSelector.DialogListener.OnClick() {
                        @Override
                        public void onClick() {
                            context.startActivityForResult(new Intent(context, AuthAty.class), 101);
                        }
                    });
                    return;
                }
                // The grade is read from LoginManager here, not from the stored loginBean; grade 1
                // switches MainActivity to position 2, while other grades open OrderListAty with
                // position 0.
                if (LoginManager.getInstance().getLogin().getGrade() == 1) {
                    MainActivity activity = (MainActivity) context;
                    activity.setPosition(2);
                } else {
                    Intent intent = new Intent(context, OrderListAty.class);
                    intent.putExtra("position", 0);
                    context.startActivity(intent);
                }


            }
        });

        // 右
        llRight.setOnClickListener(new View.OnClickListener() {
            // Same checks as the left block; only the OrderListAty position differs, 1 instead of
            // 0.
            @Override
            public void onClick(View v) {
                if (!LoginManager.getInstance().isLogin()) {
                    context.startActivityForResult(new Intent(context, LoginAty.class), 101);
                    return;
                }
                if ("3".equals(loginBean.getAuthStatus())) {
                    HSelector.alert(context, "你的信息平台正在审核中，请耐心等待。");
                    return;
                }
                if ("1".equals(loginBean.getAuthStatus())) {
                    HSelector.choose(context, "您还未完成个人信息认证，是否前往？", new HSelector.DialogListener.OnClick() {
                        @Override
                        public void onClick() {
                            context.startActivityForResult(new Intent(context, AuthAty.class), 101);
                        }
                    });
                    return;
                }
                if (LoginManager.getInstance().getLogin().getGrade() == 1) {
                    MainActivity activity = (MainActivity) context;
                    activity.setPosition(2);
                } else {
                    Intent intent = new Intent(context, OrderListAty.class);
                    intent.putExtra("position", 1);
                    context.startActivity(intent);
                }


            }
        });

        // 小新闻列表
        tvNewsList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The news list opens without any login check.
                Intent intent = new Intent(context, LifeNewAty.class);
                context.startActivity(intent);
            }
        });

        // 未登录->去登录
        llAuthNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The logged-out panel always goes to login, with no status check.
                context.startActivityForResult(new Intent(context, LoginAty.class), 101);
            }
        });

        // Draws a login that was stored before the views existed, since setLogin skipped setInfo
        // at that point.
        if (loginBean != null) {
            setInfo();
        }

        flLife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same LifeNewAty as the news list, but only after login.
                if (!LoginManager.getInstance().isLogin()) {
                    context.startActivityForResult(new Intent(context, LoginAty.class), 101);
                } else {
                    context.startActivity(new Intent(context, LifeNewAty.class));
                }
            }
        });

        //  光荣榜
        flFight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginManager.getInstance().isLogin()) {
                    context.startActivityForResult(new Intent(context, LoginAty.class), 101);
                } else {
                    context.startActivity(new Intent(context, AchievementAty.class));
                }
            }
        });

        // 客户需求
        llStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginManager.getInstance().isLogin()) {
                    context.startActivityForResult(new Intent(context, LoginAty.class), 101);
                } else {
                    context.startActivity(new Intent(context, CustomerNeedNewAty.class));
                }
            }
        });

        // 楼盘pk
        llPk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginManager.getInstance().isLogin()) {
                    context.startActivityForResult(new Intent(context, LoginAty.class), 101);
                } else {
                    // Department "20" opens HouseAty; any other department opens AddHouseAty.
                    if ("20".equals(loginBean.getDepartmentId())) {
                        context.startActivity(new Intent(context, HouseAty.class));
                    } else {
                        context.startActivity(new Intent(context, AddHouseAty.class));
                    }

                }
            }
        });

        llTravel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginManager.getInstance().isLogin()) {
                    context.startActivityForResult(new Intent(context, LoginAty.class), 101);
                } else {
                    context.startActivity(new Intent(context, BuildAty.class));
                }
            }
        });



        // 动态点击
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginManager.getInstance().isLogin()) {
                    context.startActivityForResult(new Intent(context, LoginAty.class), 101);
                } else {
                    context.startActivity(new Intent(context, MsgHomeAty.class));
                }
            }
        });
    }

    /**
     * Grade 1 fills the counters from ybb and ywc, and any other grade from dkf and dqy; nothing
     * changes when data or loginBean is null.
     */
    public void setData(HomeBean data) {
        if (data != null && loginBean != null) {
            if (loginBean.getGrade() == 1) {
                tvCountLeft.setText(data.number.ybb);
                tvCountRight.setText(data.number.ywc);
            } else {
                tvCountLeft.setText(data.number.dkf);
                tvCountRight.setText(data.number.dqy);
            }

        }
    }


    public void setMsgNew(boolean isShow) {
        if (isShow) {
            // GONE rather than INVISIBLE also frees the marker's space in the layout.
            imgNew.setVisibility(View.VISIBLE);
        } else {
            imgNew.setVisibility(View.GONE);
        }
    }

    /**
     * Always stores the login, but redraws only once the views are bound and the login is
     * non-null; passing null leaves the old text in place.
     */
    public void setLogin(LoginBean loginBean) {
        this.loginBean = loginBean;
        if (tvTitleLeft != null && loginBean != null) {
            setInfo();
        }
    }

    /**
     * Needs a non-null loginBean and bound views; both callers check them before calling.
     */
    public void setInfo() {
        // grade : 1 总监    2经理  3业务
        switch (loginBean.getGrade()) {
            case 1:
                tvTitleLeft.setText("近30天完成报备");
                tvTitleRight.setText("近30天完成签约");
                tvPosition.setText("  销售总监  ");
                break;
            case 2:
                tvTitleLeft.setText("待看房");
                tvTitleRight.setText("待签约");
                tvPosition.setText("  销售经理  ");
                break;
            case 3:
                tvTitleLeft.setText("待看房");
                tvTitleRight.setText("待签约");
                tvPosition.setText("  业务员  ");
                break;
        }

        // Runs for every grade, including one outside 1 to 3, which the switch leaves without
        // titles or position text.
        ImageLoad.loadCircle(context, imgHead, loginBean.getPortrait());
        tvName.setText(loginBean.getName());
        tvCompany.setText(loginBean.getCompanyName());

    }

}
