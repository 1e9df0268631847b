/*
 * Recycler adapter for a list of BuildBean items. Each row shows an icon, name, price and
 * commission point. The isAdd flag picks the row mode: when it is set, each row shows a call
 * button and hides the detail image, and otherwise the reverse. Taps on the call button and on the
 * whole row go to an optional MyClick listener.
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
import com.branetra.bigtree.bean.BuildBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

public class BuildAdapter extends EasyRecyclerAdapter<BuildBean> {

    public BuildAdapter(Context context) {
        super(context);
    }

    /**
     * Read in setData at bind time, so changing it affects only rows bound afterwards unless the
     * list is refreshed.
     */
    boolean isAdd;

    public void setAdd(boolean add) {
        isAdd = add;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public interface MyClick {
        void onCall(BuildBean data);

        void onDetail(BuildBean data);
    }

    /**
     * May be null. Both handlers check it when a tap happens.
     */
    MyClick click;

    public void setClick(MyClick click) {
        this.click = click;
    }

    class ViewHolder extends BaseViewHolder<BuildBean> {
        @BindView(R.id.img_face)
        ImageView imgFace;
        @BindView(R.id.tv_build_name)
        TextView tvBuildName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_percent)
        TextView tvPercent;
        @BindView(R.id.tv_call)
        TextView tvCall;
        @BindView(R.id.img_detail)
        ImageView imgDetail;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_build);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(BuildBean data) {
            super.setData(data);
            ImageLoad.loadRound(getContext(), imgFace, data.getIcon());
            tvBuildName.setText(data.getName());
            tvPrice.setText(data.getPrice());
            // Shows the commission point as given, with no label or unit added.
            tvPercent.setText(data.getCommissionPoint());

            // tvCall lies inside itemView and has its own listener, so a tap on it fires onCall.
            // Taps elsewhere on the row fire onDetail.
            tvCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) {
                        click.onCall(data);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) {
                        click.onDetail(data);
                    }
                }
            });
            // Both branches set both views, so a recycled row never keeps the other mode's
            // visibility.
            if (isAdd) {
                tvCall.setVisibility(View.VISIBLE);
                imgDetail.setVisibility(View.GONE);
            } else {
                tvCall.setVisibility(View.GONE);
                imgDetail.setVisibility(View.VISIBLE);
            }
        }
    }
}
