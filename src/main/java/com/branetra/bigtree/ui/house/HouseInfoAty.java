/*
 * Shows the details of one house passed in under the "data" extra: title, an image carousel with a
 * page counter, price, layout, area, description and owner contact. initData must read the extra
 * before initView, which uses it without a null check. MZBannerHolder builds each carousel page,
 * and a tap on a page opens ShowImagesDialog over all the images, starting at the tapped one.
 */
package com.branetra.bigtree.ui.house;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.HouseDetailBean;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.base.widget.prcturebrows.ShowImagesDialog;
import com.loper7.layout.TitleBar;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * 房源详情
 * */
public class HouseInfoAty extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_square)
    TextView tvSquare;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    HouseDetailBean data;

    @Override
    protected void initData() {
        data = (HouseDetailBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        titleBar.setTitleText(data.getTitle());
        // The carousel and counter are set up only when there is at least one image; otherwise
        // they keep their layout defaults.
        if (data.getImages() != null && data.getImages().size() > 0){
            tvPosition.setText("1");
            tvMax.setText(""+data.getImages().size());
            banner.setPages(data.getImages(), new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new MZBannerHolder();
                }
            });
            banner.start();
            banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Page positions are zero-based, so page 0 shows as 1 against the total in
                    // tvMax.
                    tvPosition.setText("" + (position + 1));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        tvPrice.setText(data.getPrice());
        // Builds the layout text from three counts, e.g. rooms 3, halls 2 and guards 1 give
        // 3室2厅1卫.
        tvRoom.setText(data.getRooms()+"室"+data.getHalls()+"厅"+data.getGuards()+"卫");
        tvSquare.setText(data.getArea());
        tvDesc.setText(data.getDescription());
        tvName.setText(data.getOwnerName());
        tvMobile.setText(data.getOwnerPhone());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_house_info;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        // The banner stops turning pages once the screen is gone.
        banner.pause();
        super.onDestroy();
    }

    public class MZBannerHolder implements MZViewHolder<String> {
        /**
         * Set in createView and used in onBind, so createView must run first and each holder binds
         * the page view it created.
         */
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回item的布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_img, null);
            mImageView = (ImageView) view.findViewById(R.id.img);
            return view;
        }

        @Override
        public void onBind(final Context context, final int position, final String data) {
            // 触发item布局的数据显示
            ImageLoad.load(context, mImageView, data);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The parameter data shadows the activity field, so the full image list is
                    // read through HouseInfoAty.this.data.
                    new ShowImagesDialog(activity)
                            .setDatas(HouseInfoAty.this.data.getImages())
                            .show(position);
                }
            });
        }
    }
}
