/*
 * Binds each FightBean to a row from item_fight and keeps one optional MyClick listener for the
 * whole list. OnCreateViewHolder makes one holder per row view; setData fills the two text views
 * from the bean's getters and replaces the row's tap listener on every bind.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.FightBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * 战功簿 rows: title and time. A tap passes the row's id to MyClick.onDetail.
 */
public class FightAdapter extends EasyRecyclerAdapter<FightBean> {

    public FightAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<FightBean> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_fight);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final FightBean data) {
            super.setData(data);
            tvTitle.setText(data.getTitle());
            tvTime.setText(data.getAddtime());
            // A new listener on each bind ties the tap to the bean this holder shows now, not to
            // one it showed before it was recycled.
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
     * Read when a row is tapped, not when it is bound, so setting or replacing the listener later
     * still affects rows already on screen.
     */
    MyClick click;

    public void setClick(MyClick click) {
        this.click = click;
    }

    public interface MyClick {
        void onDetail(String id);
    }
}
