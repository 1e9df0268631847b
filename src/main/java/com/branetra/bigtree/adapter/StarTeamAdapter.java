/*
 * Binds StarBean.ListBean items into item_star_team rows. Its holder, rounded image load and tap
 * handling match PkTeamAdapter; only the item type and the layout differ.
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
import com.branetra.bigtree.bean.StarBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

/**
 * Star team cards: picture and name. A tap passes the id to MyClick.onDetail.
 */
public class StarTeamAdapter extends EasyRecyclerAdapter<StarBean.ListBean> {

    public StarTeamAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same holder.
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<StarBean.ListBean> {
        @BindView(R.id.img_face)
        ImageView imgFace;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_star_team);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final StarBean.ListBean data) {
            super.setData(data);
            // Passes 10 and ic_default_icon to loadRound, the same as the PK team picture.
            ImageLoad.loadRound(getContext(), imgFace, data.getImgs(), 10, R.drawable.ic_default_icon);
            tvTitle.setText(data.getTitle());
            // The listener is replaced on each bind and holds this bind's item, so taps on a
            // recycled card give the id of the item it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        // Runs only when setClick has stored a non-null MyClick; the field is read
                        // at tap time.
                        click.onDetail(data.getId());
                    }
                }
            });
        }
    }

    MyClick click;

    public void setClick(MyClick click) {
        this.click = click;
    }

    public interface MyClick {
        void onDetail(String id);
    }
}
