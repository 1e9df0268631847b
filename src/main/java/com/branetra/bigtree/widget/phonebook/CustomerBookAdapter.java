package com.branetra.bigtree.widget.phonebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branetra.bigtree.R;

import java.util.Collections;
import java.util.List;

/**
 * Rows of the customer book in A-Z order, each letter group under its letter, with a menu button
 * per row. Holds the caller's list by reference; notifyDataSetChanged letters and sorts it in
 * place.
 */
public class CustomerBookAdapter extends BaseAdapter {

    private Context context;
    private List<ConnecterData> list;
    private MyClick click;

    public CustomerBookAdapter(Context context, List<ConnecterData> list) {
        this.context = context;
        this.list = list;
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
    public void notifyDataSetChanged() {
        for (ConnecterData data : list) {
            if (data.getSortLetters() == null) {
                data.setSortLetters(CharacterParser.getInstance().getSortLetter(data.getName()));
            }
        }
        Collections.sort(list, new PinyinComparator());
        super.notifyDataSetChanged();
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

    /**
     * The first position whose letter is the given one (a char such as 'A' or '#'), or -1.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    public int getSectionForPosition(int position) {
        String letter = list.get(position).getSortLetters();
        return letter == null || letter.isEmpty() ? '#' : letter.charAt(0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_customer_book, parent, false);
        }
        TextView tvLetter = convertView.findViewById(R.id.tv_letter);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvPhone = convertView.findViewById(R.id.tv_phone);
        TextView tvMenu = convertView.findViewById(R.id.tv_menu);

        final ConnecterData data = list.get(position);
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(String.valueOf((char) section));
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        tvName.setText(data.getName());
        tvPhone.setText(data.getTelephone());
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
