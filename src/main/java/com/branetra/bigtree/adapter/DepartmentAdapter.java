/*
 * Shows DepartmentBean rows by name and reports a tapped row's bean to the MyClick listener given
 * through setClick. The holder finds its one text view with findViewById when it is created, and
 * on each bind setData fills that view and sets the tap listener.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.DepartmentBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * Department rows (the name); a tap reports the department.
 */
public class DepartmentAdapter extends EasyRecyclerAdapter<DepartmentBean> {

    /**
     * Null until setClick runs; while it is null, taps do nothing.
     */
    MyClick click;

    public DepartmentAdapter(Context context) {
        super(context);
    }

    public interface MyClick {
        void onDetail(DepartmentBean bean);
    }

    public void setClick(MyClick click) {
        this.click = click;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<DepartmentBean> {

        TextView tvName;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_department);
            // Looked up once per holder, so tv_name must exist in item_department, or setData
            // fails on a null view.
            tvName = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void setData(final DepartmentBean data) {
            super.setData(data);
            tvName.setText(data.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) click.onDetail(data);
                }
            });
        }
    }
}
