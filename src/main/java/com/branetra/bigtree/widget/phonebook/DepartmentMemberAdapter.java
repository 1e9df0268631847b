/*
 * Binds department members into letter-grouped rows. Each member's letter comes from its name
 * through CharacterParser, and LetterAdapter uses that letter both to sort the rows and to decide
 * which rows show a header. Each row shows the round portrait, the name and the phone.
 */
package com.branetra.bigtree.widget.phonebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.MemberBean;
import com.loper7.base.utils.img.ImageLoad;

import java.util.List;

/**
 * Department member rows in A-Z order of their names, each letter group under its letter.
 */
public class DepartmentMemberAdapter extends LetterAdapter<MemberBean> {

    public DepartmentMemberAdapter(Context context, List<MemberBean> list) {
        super(context, list);
    }

    @Override
    protected String letterOf(MemberBean bean) {
        // The rows are grouped only after notifyDataSetChanged has sorted the list. Until then the
        // headers follow whatever order the caller's list has.
        return CharacterParser.getInstance().getSortLetter(bean.getName());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as it is, so every view in it is set again below, including
            // whether the letter header is visible.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_department_member, parent, false);
        }
        TextView tvLetter = convertView.findViewById(R.id.tv_letter);
        ImageView imgHead = convertView.findViewById(R.id.img_head);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvPhone = convertView.findViewById(R.id.tv_phone);

        MemberBean bean = list.get(position);
        showLetter(tvLetter, position);
        ImageLoad.loadCircle(context, imgHead, bean.getPortrait());
        tvName.setText(bean.getName());
        tvPhone.setText(bean.getTelephone());
        return convertView;
    }
}
