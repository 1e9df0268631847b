/*
 * Lists income and expense records in an EasyRecyclerView. Each row holder inflates item_income,
 * binds its views through ButterKnife, and shows the category name, time and a signed, coloured
 * amount from an AmountBean.ListBean. A row tap passes the record id to the MyClick set through
 * setClick.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.AmountBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

public class IncomeAdapter extends EasyRecyclerAdapter<AmountBean.ListBean> {
    /**
     * Read when a row is tapped, so it may be set after rows are bound; null makes taps do
     * nothing.
     */
    MyClick click;

    public IncomeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public void setClick(MyClick click) {
        this.click = click;
    }

    public interface MyClick {
        void onDetail(String id);
    }

    class ViewHolder extends BaseViewHolder<AmountBean.ListBean> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_income);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(AmountBean.ListBean data) {
            super.setData(data);
            tvTitle.setText(data.getCateName());
            tvDate.setText(data.getAddtime());
            // Type "1" shows green with a plus sign; any other value, null included, shows red
            // with a minus, e.g. number 50 gives "+50" or "-50".
            if ("1".equals(data.getType())) {
                tvAmount.setTextColor(getContext().getResources().getColor(R.color.colorTextGreen));
                tvAmount.setText("+" + data.getNumber());
            } else {
                tvAmount.setTextColor(getContext().getResources().getColor(R.color.colorTextRed));
                tvAmount.setText("-" + data.getNumber());
            }

            // The listener is replaced on every bind, so a recycled row reports the id of the
            // record it now shows.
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
}
