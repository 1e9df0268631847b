/*
 * Displays WinProBean items, not WinBean, in item_pk_project rows. OnCreateViewHolder builds a
 * holder whose setData loads the cover through the plain loadRound overload, sets the title, and
 * installs a tap listener that looks up the adapter's click field when pressed.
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
import com.branetra.bigtree.bean.WinProBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

/**
 * Cards of PK award projects: cover image and title. A tap passes the project id.
 */
public class ProjectAdapter extends EasyRecyclerAdapter<WinProBean> {

    /**
     * Stays null until setClick is called; rows bound before that still forward taps once it is
     * set, because the listener reads this field at tap time.
     */
    MyClick click;

    public ProjectAdapter(Context context) {
        super(context);
    }

    public interface MyClick {
        void onDetail(String id);
    }

    public void setClick(MyClick click) {
        this.click = click;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<WinProBean> {

        @BindView(R.id.img_cover)
        ImageView imgCover;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_pk_project);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final WinProBean data) {
            super.setData(data);
            ImageLoad.loadRound(getContext(), imgCover, data.getImgs());
            tvTitle.setText(data.getTitle());
            // Replaced on every bind, so a recycled row reports its current item's id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) click.onDetail(data.getId());
                }
            });
        }
    }
}
