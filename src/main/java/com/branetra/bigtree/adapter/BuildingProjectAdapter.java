/*
 * Shows ProjectBean rows with the title and the addtime text in the item_building_project layout.
 * OnCreateViewHolder builds one holder per row view, and setData refills its two text views
 * whenever the row is bound; no tap handling is set in this class.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.ProjectBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * Rows of a building's project documents: title and date. Taps go through the item click
 * listener.
 */
public class BuildingProjectAdapter extends EasyRecyclerAdapter<ProjectBean> {

    public BuildingProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<ProjectBean> {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_building_project);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ProjectBean data) {
            super.setData(data);
            // Both texts are set on each bind, so a recycled holder never keeps the previous row's
            // title or date.
            tvTitle.setText(data.getTitle());
            tvTime.setText(data.getAddtime());
        }
    }
}
