/*
 * Supplies an AdapterView with one row per ConnecterData, showing name, telephone and last contact
 * time. getView reuses convertView when it is given, looks up the row's views each time and
 * attaches fresh listeners bound to the item at that position, so a reused row never acts on its
 * former item. Taps go to the MyClick set by setClick: a tap on the row body goes to onDetail and
 * a tap on the menu button to onMenu. With no MyClick set, taps do nothing.
 */
package com.branetra.bigtree.widget.phonebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branetra.bigtree.R;

import java.util.List;

/**
 * Customer rows in the order the server sends them (by time), with the customer's last contact
 * time and a menu button per row. Holds the caller's list by reference.
 */
public class BookTimeAdapter extends BaseAdapter {

    private Context context;
    private List<ConnecterData> list;
    private MyClick click;

    public BookTimeAdapter(Context context, List<ConnecterData> list) {
        this.context = context;
        this.list = list;
    }

    public void setClick(MyClick click) {
        this.click = click;
    }

    public interface MyClick {
        void onDetail(ConnecterData data);

        /**
         * view is the row's menu button, the anchor of the menu.
         */
        void onMenu(ConnecterData data, View view);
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
        // The position serves as the id, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without attaching, because the AdapterView adds the row itself; parent only
            // supplies the layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_book_time, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvPhone = convertView.findViewById(R.id.tv_phone);
        TextView tvTime = convertView.findViewById(R.id.tv_time);
        TextView tvMenu = convertView.findViewById(R.id.tv_menu);

        final ConnecterData data = list.get(position);
        tvName.setText(data.getName());
        tvPhone.setText(data.getTelephone());
        tvTime.setText(data.getLastTime());
        // A new listener is set on every call, replacing the one from the row's previous item.
        convertView.findViewById(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) click.onDetail(data);
            }
        });
        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) click.onMenu(data, v);
            }
        });
        return convertView;
    }
}
