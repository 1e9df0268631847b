package com.branetra.bigtree.widget.phonebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.CustomerNeedBean;

import java.util.List;

/**
 * Intention customer rows in A-Z order of their names, each letter group under its letter. Rows
 * leave taps to the ListView's item click.
 */
public class CustomerNeedAdapter extends LetterAdapter<CustomerNeedBean> {

    public CustomerNeedAdapter(Context context, List<CustomerNeedBean> list) {
        super(context, list);
    }

    @Override
    protected String letterOf(CustomerNeedBean bean) {
        return CharacterParser.getInstance().getSortLetter(bean.getUsername());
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
        showLetter(tvLetter, position);
        tvName.setText(bean.getUsername());
        tvPhone.setText(bean.getTelephone());
        // Type "2" is a purchase need (求购), "1" a rental need (求租).
        tvType.setText("2".equals(bean.getType()) ? "求购" : "求租");
        return convertView;
    }
}
