/*
 * Shows LablesManagerBean tags as rows and keeps a single selection in choose. A tap stores that
 * row's bean and redraws every row, and setData ticks only the row whose bean is that same object.
 * getChoose reads the selection back, and clear drops it along with the rows.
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
import com.branetra.bigtree.bean.LablesManagerBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * Customer tags to move customers to. A tap ticks that tag alone.
 */
public class ClientLablesChooseAdapter extends EasyRecyclerAdapter<LablesManagerBean> {

    /**
     * Compared by reference, not by equals, so a tag stays ticked only while the very same bean
     * instance is in the list.
     */
    LablesManagerBean choose;

    public ClientLablesChooseAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void clear() {
        // The tick belongs to the rows being removed.
        choose = null;
        super.clear();
    }

    /**
     * The ticked tag, or null while none is ticked.
     */
    public LablesManagerBean getChoose() {
        return choose;
    }

    class ViewHolder extends BaseViewHolder<LablesManagerBean> {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_check)
        ImageView imgCheck;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_client_lables_choose);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final LablesManagerBean data) {
            super.setData(data);
            tvName.setText(data.getName());
            imgCheck.setImageResource(data == choose ? R.mipmap.ic_check_select : R.mipmap.ic_check_normal);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already ticked row keeps it ticked, since choose is simply set
                    // to the same bean again.
                    choose = data;
                    // The redraw is what clears the tick from the previously chosen row, as tick
                    // images are only set in setData.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
