/*
 * Turns WinBean items into item_pk_personal rows: OnCreateViewHolder makes the holder, and setData
 * fills it each time the row is bound. The holder reads the adapter's click field only when
 * tapped, so setClick works whether it is called before or after the rows appear.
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
import com.branetra.bigtree.bean.WinBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

/**
 * Winning people of a PK: portrait and name. A tap passes the id to MyClick.onDetail.
 */
public class PkPersonalAdapter extends EasyRecyclerAdapter<WinBean> {

    public PkPersonalAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same holder and layout.
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<WinBean> {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_pk_personal);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final WinBean data) {
            super.setData(data);
            ImageLoad.loadCircle(getContext(), imgHead, data.getImgs());
            tvName.setText(data.getTitle());
            // A new listener replaces the old one on each bind and captures this bind's data, so a
            // recycled row reports the id of the item it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no MyClick set, a tap does nothing.
                    if (click != null) {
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
