/*
 * Recycler adapter for a team achievement list. Each row shows an AchievementBean's icon, remarks,
 * department and amount, with labels added around the text. Holders are created in
 * OnCreateViewHolder and filled in setData.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.AchievementBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

public class AchievementTeamAdapter extends EasyRecyclerAdapter<AchievementBean> {

    public AchievementTeamAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<AchievementBean> {
        @BindView(R.id.img_face)
        ImageView imgFace;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_department)
        TextView tvDepartment;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_achievement_team);
            // Binds the @BindView fields to the inflated row before setData runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(AchievementBean data) {
            super.setData(data);
            // Passes 10 and ic_default_icon through to ImageLoad.loadRound along with the icon
            // address.
            ImageLoad.loadRound(getContext(), imgFace, data.getIcon(), 10, R.drawable.ic_default_icon);
            // The title view shows the remarks, not the title.
            tvTitle.setText(data.getRemarks());
            tvDepartment.setText("部门：" + data.getDepartment());
            // Wraps the amount in labels. For example, amount 12 is shown as 业绩：12万.
            tvAmount.setText("业绩：" + data.getAmount()+"万");
        }
    }
}
