/*
 * Lists LifeNewBean posts using one of three row layouts, chosen by how many images the post's
 * icon list holds. getViewType maps no images to 0, one image to 1 and two or more to 2.
 * OnCreateViewHolder turns those into ViewHolder2 (text only), ViewHolder1 (a rounded logo) and
 * ViewHolder3 (an image grid). Each holder fills in the title, the view count with a 浏览 suffix,
 * the add time and the category name.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.LifeNewBean;
import com.branetra.bigtree.widget.GridViewForScrollView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

public class LifeNewAdapter extends EasyRecyclerAdapter<LifeNewBean> {

    public LifeNewAdapter(Context context) {
        super(context);
    }


    @Override
    public int getViewType(int position) {
        // A null or empty list gives 0. For example, 1 icon gives 1 and 4 icons give 2.
        if (getItem(position).getIconList() == null || getItem(position).getIconList().size() <= 0) {
            return 0;
        } else if (getItem(position).getIconList().size() == 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 2 maps to ViewHolder3, while 0 or any other value falls through to the text-only
        // ViewHolder2.
        switch (viewType) {
            case 1:
                return new ViewHolder1(parent);
            case 2:
                return new ViewHolder3(parent);
        }
        return new ViewHolder2(parent);
    }

    class ViewHolder1 extends BaseViewHolder<LifeNewBean> {

        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_mark)
        TextView tvMark;
        @BindView(R.id.tv_watch)
        TextView tvWatch;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder1(ViewGroup parent) {
            super(parent, R.layout.item_life_new1);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(LifeNewBean data) {
            super.setData(data);
            // This holder is created only for view type 1, where the list holds exactly one entry,
            // so get(0) is in range.
            if (data.getIconList() != null) {
                ImageLoad.loadRound(getContext(), ivLogo, data.getIconList().get(0));
            }
            tvTitle.setText(data.getTitle());
            // The count is joined to the suffix as text, so a count of 12 shows as 12浏览.
            tvWatch.setText(data.getViewsNumber() + "浏览");
            tvTime.setText(data.getAddtime());
            tvMark.setText(data.getCategoryName());
        }
    }

    class ViewHolder2 extends BaseViewHolder<LifeNewBean> {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_mark)
        TextView tvMark;
        @BindView(R.id.tv_watch)
        TextView tvWatch;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder2(ViewGroup parent) {
            super(parent, R.layout.item_life_new2);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(LifeNewBean data) {
            super.setData(data);
            tvTitle.setText(data.getTitle());
            tvWatch.setText(data.getViewsNumber() + "浏览");
            tvTime.setText(data.getAddtime());
            tvMark.setText(data.getCategoryName());
        }
    }

    class ViewHolder3 extends BaseViewHolder<LifeNewBean> {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.gridView)
        GridViewForScrollView gridView;
        @BindView(R.id.tv_mark)
        TextView tvMark;
        @BindView(R.id.tv_watch)
        TextView tvWatch;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder3(ViewGroup parent) {
            super(parent, R.layout.item_life_new3);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(LifeNewBean data) {
            super.setData(data);
            tvTitle.setText(data.getTitle());
            tvWatch.setText(data.getViewsNumber() + "浏览");
            tvTime.setText(data.getAddtime());
            tvMark.setText(data.getCategoryName());
            // A new grid adapter is built on every bind, so a recycled row shows the current
            // post's images rather than those of its previous post.
            ImageGridAdapter1 adapter = new ImageGridAdapter1(getContext(), gridView, ImageGridAdapter1.ONLY_SHOW);
            adapter.setHeightScale(0.66);
            adapter.addAllToString(data.getIconList());
            gridView.setAdapter(adapter);
            adapter.setOnHandleListener(new ImageGridAdapter1.OnHandleListener() {

                // Adding and removing images have no effect in this list.
                @Override
                public void onAdd() {

                }

                @Override
                public void onRemove(int position) {

                }

                // A tap on any image reports the row's data position, not the image index, through
                // the adapter's item click listener.
                @Override
                public void onClick(int position) {
                    mItemClickListener.onItemClick(getDataPosition());
                }
            });
        }
    }
}
