/*
 * Lists ranked StarBean.ListBean entries, each row with a circular image, a title and a rank
 * badge. OnCreateViewHolder builds a holder on item_star_personal, ButterKnife fills its views,
 * and setData draws the item. These rows have no click handling.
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
import com.branetra.bigtree.bean.StarBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

public class StarPersonalAdapter extends EasyRecyclerAdapter<StarBean.ListBean> {


    public StarPersonalAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<StarBean.ListBean> {

        @BindView(R.id.img_head)
        ImageView imgHead;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_rank)
        TextView tvRank;

        @BindView(R.id.img_rank)
        ImageView imgRank;

        @BindView(R.id.ll_rank)
        LinearLayout llRank;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_star_personal);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(StarBean.ListBean data) {
            super.setData(data);
            ImageLoad.loadCircle(getContext(), imgHead, data.getImgs());
            tvName.setText(data.getTitle());

            // Both badge views are reset before the switch because a recycled holder may still
            // show the previous item's badge. Each branch then turns on exactly one of imgRank or
            // tvRank.
            llRank.setVisibility(View.VISIBLE);
            imgRank.setVisibility(View.GONE);
            tvRank.setVisibility(View.GONE);
            // Ranks 1 to 3 each get their own image. Any other value, including 0 or a negative,
            // falls to the text badge. For ranking 2, imgRank shows ic_rank_2 and tvRank stays
            // hidden.
            switch (data.getRanking()) {
                case 1:
                    imgRank.setVisibility(View.VISIBLE);
                    imgRank.setImageResource(R.mipmap.ic_rank_1);
                    break;
                case 2:
                    imgRank.setVisibility(View.VISIBLE);
                    imgRank.setImageResource(R.mipmap.ic_rank_2);
                    break;
                case 3:
                    imgRank.setVisibility(View.VISIBLE);
                    imgRank.setImageResource(R.mipmap.ic_rank_3);
                    break;
                default:
                    tvRank.setVisibility(View.VISIBLE);
                    // Appending "" turns the int into text, so ranking 7 shows "7".
                    tvRank.setText(data.getRanking() + "");
                    break;

            }

        }
    }
}
