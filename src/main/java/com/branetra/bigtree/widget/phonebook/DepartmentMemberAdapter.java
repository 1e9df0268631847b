package com.branetra.bigtree.widget.phonebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.MemberBean;
import com.loper7.base.utils.img.ImageLoad;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Department member rows in A-Z order of their names, each letter group under its letter. Holds
 * the caller's list by reference; notifyDataSetChanged sorts it in place.
 */
public class DepartmentMemberAdapter extends BaseAdapter {

    private Context context;
    private List<MemberBean> list;

    public DepartmentMemberAdapter(Context context, List<MemberBean> list) {
        this.context = context;
        this.list = list;
    }

    private String letterOf(MemberBean bean) {
        return CharacterParser.getInstance().getSortLetter(bean.getName());
    }

    @Override
    public void notifyDataSetChanged() {
        Collections.sort(list, new Comparator<MemberBean>() {
            @Override
            public int compare(MemberBean o1, MemberBean o2) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_department_member, parent, false);
        }
        TextView tvLetter = convertView.findViewById(R.id.tv_letter);
        ImageView imgHead = convertView.findViewById(R.id.img_head);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvPhone = convertView.findViewById(R.id.tv_phone);

        MemberBean bean = list.get(position);
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(String.valueOf((char) section));
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        ImageLoad.loadCircle(context, imgHead, bean.getPortrait());
        tvName.setText(bean.getName());
        tvPhone.setText(bean.getTelephone());
        return convertView;
    }
}
