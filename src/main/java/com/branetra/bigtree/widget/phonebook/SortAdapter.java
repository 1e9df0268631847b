/*
 * Binds ConnecterData rows, each with a letter header, a name and a phone. A tap on a row is
 * passed to the MyClick listener together with that row's data.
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
 * Customer picker rows in A-Z order, each letter group under its letter.
 */
public class SortAdapter extends ContactAdapter {

    private MyClick click;

    public SortAdapter(Context context, List<ConnecterData> list) {
        super(context, list);
    }

    /**
     * The listener is read only when a row is tapped, so it can be set after the rows are shown.
     * While it is null, taps do nothing.
     */
    public void setClick(MyClick click) {
        this.click = click;
    }

    public interface MyClick {
        void onClick(ConnecterData data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort, parent, false);
        }
        TextView tvLetter = convertView.findViewById(R.id.tv_letter);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvPhone = convertView.findViewById(R.id.tv_phone);

        final ConnecterData data = list.get(position);
        showLetter(tvLetter, position);
        tvName.setText(data.getName());
        tvPhone.setText(data.getTelephone());
        // A new listener is set on every bind, so a recycled row reports the data it shows now,
        // not the data it was first created for.
        convertView.findViewById(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) click.onClick(data);
            }
        });
        return convertView;
    }
}
