/*
 * Binds ConnecterData entries into item_search_customer rows and passes the whole entry, not an
 * id, to MyClick.onDetail on tap. setData reads the showMark flag at bind time, so rows already on
 * screen keep their old mark state until they are bound again.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * Customer rows: name and phone, plus the customer's marks when showMark is set.
 */
public class SearchCustomerAdapter extends EasyRecyclerAdapter<ConnecterData> {

    MyClick click;
    /**
     * False by default; set it before the data is shown, or rebind the rows after changing it.
     */
    boolean showMark;

    public SearchCustomerAdapter(Context context) {
        super(context);
    }

    public void setShowMark(boolean showMark) {
        this.showMark = showMark;
    }

    public interface MyClick {
        void onDetail(ConnecterData data);
    }

    public void setClick(MyClick click) {
        this.click = click;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<ConnecterData> {

        TextView tvName;
        TextView tvPhone;
        TextView tvMark;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_customer);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvMark = itemView.findViewById(R.id.tv_mark);
        }

        @Override
        public void setData(final ConnecterData data) {
            super.setData(data);
            // Name and phone are set without checks; a TextView shows a null value as empty text.
            tvName.setText(data.getName());
            tvPhone.setText(data.getTelephone());
            // Marks are joined by spaces; the line is hidden when marks are off or there are none.
            if (showMark && data.getMarkerArray() != null && data.getMarkerArray().size() > 0) {
                tvMark.setVisibility(View.VISIBLE);
                // Two spaces separate the marks: a list of "VIP" and "new" shows as "VIP  new".
                tvMark.setText(TextUtils.join("  ", data.getMarkerArray()));
            } else {
                // Hiding here matters for recycled rows whose earlier item showed marks.
                tvMark.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback receives the ConnecterData object captured by this bind.
                    if (click != null) click.onDetail(data);
                }
            });
        }
    }
}
