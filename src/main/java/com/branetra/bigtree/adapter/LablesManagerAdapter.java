/*
 * Shows a list of labels followed by one empty LablesManagerBean that acts as the add row. The
 * constructor seeds that placeholder. Each add or addAll first drops the last item when its id is
 * empty, then appends the new items, then appends a fresh placeholder. The holder treats the last
 * position as the add row and every other position as a named label with a remove icon. Both taps
 * go to the MyClick set through setClick.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.LablesManagerBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

import java.util.Collection;

public class LablesManagerAdapter extends EasyRecyclerAdapter<LablesManagerBean> {

    /**
     * Stays null until setClick, and until then taps on remove or add do nothing.
     */
    MyClick click;

    public LablesManagerAdapter(Context context) {
        super(context);
        // Calls super.add rather than the override, so the list starts with one placeholder
        // instead of a pair.
        super.add(new LablesManagerBean());
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LablesManagerAdapter.ViewHolder(parent);
    }

    @Override
    public void add(LablesManagerBean object) {
        // Example: adding B to [A, empty] removes the empty item, appends B, then appends a new
        // empty one, giving [A, B, empty]. The count check keeps getItem(-1) from running on an
        // empty list.
        if (getCount() != 0 && TextUtils.isEmpty(getItem(getCount() - 1).getId())) {
            remove(getCount() - 1);
        }
        super.add(object);
        super.add(new LablesManagerBean());
    }

    @Override
    public void addAll(LablesManagerBean[] items) {
        if (getCount() != 0 && TextUtils.isEmpty(getItem(getCount() - 1).getId())) {
            remove(getCount() - 1);
        }
        super.addAll(items);
        super.add(new LablesManagerBean());
    }

    @Override
    public void addAll(Collection<? extends LablesManagerBean> collection) {
        if (getCount() != 0 && TextUtils.isEmpty(getItem(getCount() - 1).getId())) {
            remove(getCount() - 1);
        }
        super.addAll(collection);
        super.add(new LablesManagerBean());
    }

    class ViewHolder extends BaseViewHolder<LablesManagerBean> {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn_remove)
        ImageView btnRemove;
        @BindView(R.id.linear_value)
        LinearLayout linearValue;
        @BindView(R.id.tv_add)
        TextView tvAdd;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_lables_manager);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void setData(LablesManagerBean data) {
            super.setData(data);

            // The choice goes by position, not by id, so the last row shows the add text whatever
            // its bean holds.
            if (getDataPosition() == getCount() - 1) {
                tvAdd.setVisibility(View.VISIBLE);
                linearValue.setVisibility(View.GONE);
            } else {
                tvAdd.setVisibility(View.GONE);
                linearValue.setVisibility(View.VISIBLE);
                tvName.setText(data.getName());
            }

            btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.onDelete(getDataPosition());
                    }
                }
            });
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.onAdd();
                    }
                }
            });
        }
    }

    public void setClick(MyClick click) {
        this.click = click;
    }

    public interface MyClick {
        void onDelete(int pos);

        void onAdd();
    }

}
