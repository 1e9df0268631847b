/*
 * Fills LifeBean rows with a rounded cover image from getImgs, the title and the addtime text, and
 * forwards a tapped row's id to the MyClick listener. Holders come from OnCreateViewHolder and are
 * refilled in setData on every bind, which also puts a fresh tap listener on the row.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.LifeBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

/**
 * Article cards of 大树生活, 销冠分享 and 旅游拓展: cover, title, time. A tap passes the id to MyClick.onDetail.
 */
public class LifeAdapter extends EasyRecyclerAdapter<LifeBean> {

    public LifeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<LifeBean> {
        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_life);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final LifeBean data) {
            super.setData(data);
            ImageLoad.loadRound(getContext(), imgCover, data.getImgs(), 10, R.drawable.ic_default_icon);
            tvTitle.setText(data.getTitle());
            tvTime.setText(data.getAddtime());
            // Set on each bind so a recycled row reports the id of the article it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.onDetail(data.getId());
                    }
                }
            });
        }
    }

    /**
     * Read when a row is tapped, so a listener set after rows are shown still gets their taps;
     * null means taps do nothing.
     */
    MyClick click;

    public void setClick(MyClick click) {
        this.click = click;
    }

    public interface MyClick {
        void onDetail(String id);
    }
}
