/*
 * Lists StayCountBean.ListBean people, each with a role label and a count whose unit depends on
 * the adapter's type. Each ViewHolder binds its views through ButterKnife when it is created.
 * setData fills in the avatar and name, picks the label from the grade, and formats the count.
 * Taps go to the MyClick given to setClick.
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
import com.branetra.bigtree.bean.StayCountBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

public class StayCountAdapter extends EasyRecyclerAdapter<StayCountBean.ListBean> {

    /**
     * Looked up when a row is tapped, not when it is bound, so a listener set later still applies;
     * null ignores taps.
     */
    MyClick click;

    public StayCountAdapter(Context context) {
        super(context);
    }

    /**
     * Stays 0 until setType is called. It is read inside setData, so a change reaches a row only
     * when that row is bound again.
     */
    int type;

    public void setType(int type) {
        this.type = type;
    }

    public interface MyClick {
        void onDetail(StayCountBean.ListBean data);
    }

    public void setClick(MyClick click) {
        this.click = click;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    class ViewHolder extends BaseViewHolder<StayCountBean.ListBean> {

        @BindView(R.id.img_head)
        ImageView imgHead;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_employee)
        TextView tvEmployee;

        @BindView(R.id.tv_manager)
        TextView tvManager;

        @BindView(R.id.tv_count)
        TextView tvCount;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_order_count);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final StayCountBean.ListBean data) {
            super.setData(data);
            ImageLoad.loadCircle(getContext(), imgHead, data.getPortrait());
            tvName.setText(data.getName());


            // Both labels start hidden so a recycled row never keeps the previous person's label.
            // Grade "2" then shows tvManager and "3" shows tvEmployee. Any other grade, or null,
            // leaves both hidden, because equals is called on the literal.
            tvEmployee.setVisibility(View.GONE);
            tvManager.setVisibility(View.GONE);

            if ("2".equals(data.getGrade())) {
                tvManager.setVisibility(View.VISIBLE);
            }
            if ("3".equals(data.getGrade())) {
                tvEmployee.setVisibility(View.VISIBLE);
            }

            // Only type 2 uses the suffix "次"; every other value, including the default 0, uses
            // "笔". For type 2 and number 5 the text reads "5次".
            if (type == 2) {
                tvCount.setText(data.getNumber() + "次");
            } else {
                tvCount.setText(data.getNumber() + "笔");
            }


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) click.onDetail(data);
                }
            });


        }
    }

}
