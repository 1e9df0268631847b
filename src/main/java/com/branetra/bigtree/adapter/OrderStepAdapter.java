/*
 * Renders each OrderStepBean into one row of item_order_step. On each bind, setData sets the label
 * and time texts, rebuilds the photo strip by creating one ImageView per address in imgList, and
 * shows the commission line from showCommission and isCommission. The MyClick listener is read
 * only when a photo is tapped, so it may be set after rows are bound.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.OrderStepBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.img.ImageLoad;

/**
 * The timeline of a report: one row per step with its label and time, the step's photos (a tap
 * passes the photo's address) and, on the signing step, whether the commission is settled.
 */
public class OrderStepAdapter extends EasyRecyclerAdapter<OrderStepBean> {

    MyClick click;

    public OrderStepAdapter(Context context) {
        super(context);
    }

    public interface MyClick {
        void onDetail(String image);
    }

    public void setClick(MyClick click) {
        this.click = click;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<OrderStepBean> {

        @BindView(R.id.tv_hint)
        TextView tvHint;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.ll_images)
        LinearLayout llImages;

        @BindView(R.id.tv_commission)
        TextView tvCommission;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_order_step);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(OrderStepBean data) {
            super.setData(data);
            tvHint.setText(data.timeHint);
            tvTime.setText(data.time);

            // Clearing first is needed because holders are recycled; without it, a reused row
            // would keep the previous step's photos and add the new ones after them.
            llImages.removeAllViews();
            // A null or empty imgList hides the strip instead of leaving an empty gap.
            if (data.imgList != null && data.imgList.size() > 0) {
                llImages.setVisibility(View.VISIBLE);
                // Example: each thumbnail gets a 72 by 72 square and an 8 right margin, both
                // converted through dip2px, so three photos span 3 × (72 + 8) = 240 of those
                // units.
                int size = DisplayUtil.dip2px(getContext(), 72);
                int margin = DisplayUtil.dip2px(getContext(), 8);
                // Image is final, so each listener keeps its own address; tapping the second
                // thumbnail reports the second entry of imgList.
                for (final String image : data.imgList) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                    params.rightMargin = margin;
                    llImages.addView(imageView, params);
                    ImageLoad.loadRound(getContext(), imageView, image);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (click != null) click.onDetail(image);
                        }
                    });
                }
            } else {
                llImages.setVisibility(View.GONE);
            }

            // When showCommission is false, the line is hidden whatever isCommission holds.
            if (data.showCommission) {
                // Any isCommission other than "2", null included, reads 佣金未结, because equals is
                // called on the literal and never on the field.
                tvCommission.setVisibility(View.VISIBLE);
                // "2" is a settled commission, as on the detail screens.
                tvCommission.setText("2".equals(data.isCommission) ? "佣金已结" : "佣金未结");
            } else {
                tvCommission.setVisibility(View.GONE);
            }
        }
    }
}
