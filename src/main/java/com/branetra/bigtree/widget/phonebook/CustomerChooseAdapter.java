/*
 * Lets the user mark customers. Each row's check icon follows the item's checked flag, and a tap
 * on a row flips the flag, redraws the icon in place and reports the item to the MyClick from
 * setClick. checkAll sets every flag at once and calls notifyDataSetChanged, which through
 * ContactAdapter also fills any missing sort letters. The flags live on the ConnecterData objects,
 * so the selection survives row reuse and the caller holding the list can read it.
 */
package com.branetra.bigtree.widget.phonebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branetra.bigtree.R;

import java.util.List;

/**
 * Customer rows with a check box, in A-Z order under their letters. Tapping a row flips its
 * checked flag.
 */
public class CustomerChooseAdapter extends ContactAdapter {

    private MyClick click;

    public CustomerChooseAdapter(Context context, List<ConnecterData> list) {
        super(context, list);
    }

    public void setClick(MyClick click) {
        this.click = click;
    }

    public interface MyClick {
        void onCheckChage(ConnecterData data);
    }

    /**
     * Checks (true) or unchecks (false) every row.
     */
    public void checkAll(boolean checked) {
        for (ConnecterData data : list) {
            data.setChecked(checked);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_customer_choose, parent, false);
        }
        TextView tvLetter = convertView.findViewById(R.id.tv_letter);
        final ImageView imgCheck = convertView.findViewById(R.id.img_check);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvPhone = convertView.findViewById(R.id.tv_phone);

        final ConnecterData data = list.get(position);
        showLetter(tvLetter, position);
        tvName.setText(data.getName());
        tvPhone.setText(data.getTelephone());
        // Set on every call so that a reused row does not keep the previous item's check state.
        imgCheck.setImageResource(data.isChecked() ? R.mipmap.ic_check_select : R.mipmap.ic_check_normal);
        convertView.findViewById(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.setChecked(!data.isChecked());
                // Only this row's icon is updated, without a notifyDataSetChanged for the whole
                // list; imgCheck is captured from this call, so it is the tapped row's own view.
                imgCheck.setImageResource(data.isChecked() ? R.mipmap.ic_check_select : R.mipmap.ic_check_normal);
                if (click != null) click.onCheckChage(data);
            }
        });
        return convertView;
    }
}
