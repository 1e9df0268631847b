/*
 * Lists BankBean rows showing each bank's name, and forwards a tap on a row to the MyClick
 * listener, passing that row's bean. OnCreateViewHolder builds one holder per row view, which is
 * bound with ButterKnife and then filled in setData each time a row is shown.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.BankBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * The banks a card can be added under; tapping one hands the bean to MyClick.onDetail.
 */
public class BankNameAdapter extends EasyRecyclerAdapter<BankBean> {

    public BankNameAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public interface MyClick {
        void onDetail(BankBean bean);
    }

    /**
     * Stays null until setClick is called; taps made before then are ignored by the null check in
     * the row listener.
     */
    MyClick click;

    public void setClick(MyClick click) {
        this.click = click;
    }

    class ViewHolder extends BaseViewHolder<BankBean> {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_bank_name);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(BankBean data) {
            super.setData(data);
            tvName.setText(data.getName());
            // The listener is replaced on every bind, so a recycled row reports the bean it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) {
                        click.onDetail(data);
                    }
                }
            });
        }
    }
}
