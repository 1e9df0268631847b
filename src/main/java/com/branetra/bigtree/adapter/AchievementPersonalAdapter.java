/*
 * Recycler adapter for a personal achievement ranking. Each row shows an AchievementBean's title,
 * department, amount and rank. Ranks 1 to 3 are shown as a medal image, and any other rank is
 * shown as text. Holders are created per row by OnCreateViewHolder and filled by setData.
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
import com.branetra.bigtree.bean.AchievementBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

public class AchievementPersonalAdapter extends EasyRecyclerAdapter<AchievementBean> {

    public AchievementPersonalAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Inflates item_achievement_personal and binds its views before setData uses them.
     */
    class ViewHolder extends BaseViewHolder<AchievementBean> {
        @BindView(R.id.img_rank)
        ImageView imgRank;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_department)
        TextView tvDepartment;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_achievement_personal);
            // Must run in the constructor so the @BindView fields are set before the first
            // setData.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(AchievementBean data) {
            super.setData(data);
            tvName.setText(data.getTitle());
            // Prefixes the department with the label 部门：.
            tvDepartment.setText("部门：" + data.getDepartment());
            tvMoney.setText(data.getAmount());

            // Both rank views are hidden first because holders are recycled. Only the one the
            // switch picks is shown again, so a reused row never keeps a stale medal or number.
            imgRank.setVisibility(View.GONE);
            tvRank.setVisibility(View.GONE);
            // For example, ranking 2 shows the ic_rank_2 image, while ranking 7 leaves the image
            // hidden and shows 7 in tvRank.
            switch (Integer.valueOf(data.getRanking())) {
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
                    tvRank.setText(data.getRanking());
                    break;
            }

        }
    }
}
