/*
 * Fills each OrderCountBean.ListBean row with a round portrait, the name, at most one of two grade
 * tags and the number with a unit suffix, and passes a tapped row's bean to the MyClick listener.
 * setType picks the suffix for every row; call it before rows are bound, or redraw afterwards,
 * since setData reads type only when binding.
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
import com.branetra.bigtree.bean.OrderCountBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

/**
 * Rows of people in the report statistics: portrait, name, a manager or employee tag by grade and
 * the count, in "笔" for reports (type 1) and "次" for signing counts (type 2).
 */
public class OrderCountAdapter extends EasyRecyclerAdapter<OrderCountBean.ListBean> {

    /**
     * Null until setClick; while it is null, taps do nothing.
     */
    MyClick click;

    /**
     * Defaults to 1; any value other than 2 shows 笔, so only 2 switches the suffix to 次.
     */
    int type = 1;

    public OrderCountAdapter(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    public interface MyClick {
        void onDetail(OrderCountBean.ListBean bean);
    }

    public void setClick(MyClick click) {
        this.click = click;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<OrderCountBean.ListBean> {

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
        public void setData(final OrderCountBean.ListBean data) {
            super.setData(data);
            ImageLoad.loadCircle(getContext(), imgHead, data.getPortrait());
            tvName.setText(data.getName());

            // Grade 2 is a manager, grade 3 an employee.
            tvManager.setVisibility(data.getGrade() == 2 ? View.VISIBLE : View.GONE);
            // Any other grade, such as 1, hides both tags.
            tvEmployee.setVisibility(data.getGrade() == 3 ? View.VISIBLE : View.GONE);

            // Example: number 5 with type 2 reads "5次", and with type 1 "5笔"; string concatenation
            // turns the number into text.
            tvCount.setText(data.getNumber() + (type == 2 ? "次" : "笔"));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) click.onDetail(data);
                }
            });
        }
    }
}
