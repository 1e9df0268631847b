package com.branetra.bigtree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branetra.bigtree.R;

import java.util.List;

/**
 * ListView adapter showing one text per row (tv_name of the given row layout). It holds the given
 * list by reference, so a dialog can refill it in place and call notifyDataSetChanged.
 */
public abstract class TextListAdapter<T> extends BaseAdapter {

    List<T> list;
    Context context;
    private final int layout;

    TextListAdapter(List<T> list, Context context, int layout) {
        this.list = list;
        this.context = context;
        this.layout = layout;
    }

    /** The text a row shows for its item. */
    abstract String text(T item);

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
            view = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(text(list.get(position)));
        return view;
    }
}
