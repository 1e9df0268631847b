package com.branetra.bigtree.widget.phonebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.CustomerNeedBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Intention customer rows in A-Z order of their names, each letter group under its letter. Rows
 * leave taps to the ListView's item click. Holds the caller's list by reference;
 * notifyDataSetChanged sorts it in place.
 */
public class CustomerNeedAdapter extends BaseAdapter {

    private Context context;
    private List<CustomerNeedBean> list;

    public CustomerNeedAdapter(Context context, List<CustomerNeedBean> list) {
        this.context = context;
        this.list = list;
    }

    private String letterOf(CustomerNeedBean bean) {
        return CharacterParser.getInstance().getSortLetter(bean.getUsername());
    }

    @Override
    public void notifyDataSetChanged() {
        Collections.sort(list, new Comparator<CustomerNeedBean>() {
            @Override
            public int compare(CustomerNeedBean o1, CustomerNeedBean o2) {
                return PinyinComparator.compareLetters(letterOf(o1), letterOf(o2));
            }
        });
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
        return letterOf(list.get(position)).charAt(0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_customer_need, parent, false);
        }
        TextView tvLetter = convertView.findViewById(R.id.tv_letter);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvPhone = convertView.findViewById(R.id.tv_phone);
        TextView tvType = convertView.findViewById(R.id.tv_type);

        CustomerNeedBean bean = list.get(position);
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(String.valueOf((char) section));
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        tvName.setText(bean.getUsername());
        tvPhone.setText(bean.getTelephone());
        // Type "2" is a purchase need (求购), "1" a rental need (求租).
        tvType.setText("2".equals(bean.getType()) ? "求购" : "求租");
        return convertView;
    }
}
