/*
 * Builds on ContactAdapter, so the list and context are the fields LetterAdapter holds, and
 * notifyDataSetChanged fills in any missing sort letters before the rows redraw. getView shows the
 * row's letter header through showLetter, then the name and telephone. It binds new listeners to
 * the item at that position on every call. A tap on the row body goes to onDetail and a tap on the
 * menu button to onMenu of the MyClick from setClick, if one is set.
 */
package com.branetra.bigtree.widget.phonebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branetra.bigtree.R;

import java.util.List;

/**
 * Rows of the customer book in A-Z order, each letter group under its letter, with a menu button
 * per row.
 */
public class CustomerBookAdapter extends ContactAdapter {

    private MyClick click;

    public CustomerBookAdapter(Context context, List<ConnecterData> list) {
        super(context, list);
    }

    public void setClick(MyClick click) {
        this.click = click;
    }

    public interface MyClick {
        void onDetail(ConnecterData bean);

        /**
         * v is the row's menu button, the anchor of the menu.
         */
        void onMenu(ConnecterData bean, View v);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses convertView when it is given; otherwise it inflates without attaching,
            // leaving the parent to add the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_customer_book, parent, false);
        }
        TextView tvLetter = convertView.findViewById(R.id.tv_letter);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvPhone = convertView.findViewById(R.id.tv_phone);
        TextView tvMenu = convertView.findViewById(R.id.tv_menu);

        final ConnecterData data = list.get(position);
        // The header is handed to showLetter with this position on every call, reused rows
        // included, so it follows the current item and not the row's previous one.
        showLetter(tvLetter, position);
        tvName.setText(data.getName());
        tvPhone.setText(data.getTelephone());
        // The listeners capture this call's data, so a reused row reports its current item.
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
