/*
 * Binds CustomerBean.ListBean records to item_record_step rows. The holder finds its four views
 * once with findViewById, and setData rewrites all of them on each bind: time and content always,
 * the address only when present, and a thumbnail strip built from the image list.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.CustomerBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.img.ImageLoad;

/**
 * A customer's follow-up records, one per row: when, the text, where, and the photos.
 */
public class RecordStepAdapter extends EasyRecyclerAdapter<CustomerBean.ListBean> {

    public RecordStepAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<CustomerBean.ListBean> {

        TextView tvTime;
        TextView tvContent;
        TextView tvAddress;
        LinearLayout llImages;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_record_step);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvAddress = itemView.findViewById(R.id.tv_address);
            llImages = itemView.findViewById(R.id.ll_images);
        }

        @Override
        public void setData(CustomerBean.ListBean data) {
            super.setData(data);
            tvTime.setText(data.getAddtime());
            tvContent.setText(data.getContent());
            // TextUtils.isEmpty covers both null and an empty string, so either one hides the
            // address; the VISIBLE branch is needed because a recycled row may have hidden it.
            if (TextUtils.isEmpty(data.getAddress())) {
                tvAddress.setVisibility(View.GONE);
            } else {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(data.getAddress());
            }
            // One 64dp thumbnail per photo; the row is rebuilt on every bind.
            llImages.removeAllViews();
            // The strip is cleared before this check so that a recycled row that held photos shows
            // none for a record without images; a null list and an empty one are treated alike.
            if (data.getImages() == null || data.getImages().size() == 0) {
                llImages.setVisibility(View.GONE);
                return;
            }
            llImages.setVisibility(View.VISIBLE);
            // Converted once per bind and reused as both the width and the height of every
            // thumbnail.
            int size = DisplayUtil.dip2px(getContext(), 64);
            for (String image : data.getImages()) {
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                // Each thumbnail gets an 8dp right margin, so three photos take 3 × (64 + 8) =
                // 216dp, counting the last margin.
                params.rightMargin = DisplayUtil.dip2px(getContext(), 8);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoad.load(getContext(), imageView, image, R.drawable.ic_default_icon);
                llImages.addView(imageView);
            }
        }
    }
}
