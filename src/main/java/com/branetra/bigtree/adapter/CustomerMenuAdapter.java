package com.branetra.bigtree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.DateBean;

import java.util.List;

/**
 * ListView adapter for the customer menu popup; each row shows the entry's title.
 */
public class CustomerMenuAdapter extends BaseAdapter {

    List<DateBean> list;
    Context context;

    public CustomerMenuAdapter(List<DateBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pop_text, parent, false);
        }
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(list.get(position).title);
        return view;
    }
}
