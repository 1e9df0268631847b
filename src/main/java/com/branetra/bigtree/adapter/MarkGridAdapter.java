/*
 * Feeds a grid of text tags that ends in an add cell while there are fewer than three tags.
 * getCount adds one extra cell for the add button below three tags. getView shows a tag with a
 * remove icon for positions inside the list and the add button for the extra position. Remove taps
 * pass the cell position, and add taps call add, on the MyClick set through setClick.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branetra.bigtree.R;

import java.util.List;

/*
 * 标签数据适配器
 */
public class MarkGridAdapter extends BaseAdapter {

    List<String> list;
    Context context;

    MyClick click;

    public MarkGridAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // For example, 0 tags give 1 cell, and 2 tags give 3 cells with the last one the add
        // button. Three or more tags give exactly the tags.
        return list.size() >= 3 ? list.size() : list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Only tag positions are valid. At the add cell's position, list.size(), list.get throws
        // IndexOutOfBoundsException.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, so the listeners set
        // below belong to this position.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mark_add, null);
        TextView tvMark = view.findViewById(R.id.tv_mark);
        ImageView imgRemove = view.findViewById(R.id.img_remove);
        RelativeLayout rlAdd = view.findViewById(R.id.rl_add);

        //在list.size()范围内显示标签，否则显示添加按钮
        if (position < list.size()) {
            //显示标签和移除按钮，不显示添加按钮
            tvMark.setVisibility(View.VISIBLE);
            imgRemove.setVisibility(View.VISIBLE);
            rlAdd.setVisibility(View.GONE);
            //填充标签数据
            tvMark.setText(list.get(position));

        } else {
            //不显示标签和移除按钮，显示添加按钮
            tvMark.setVisibility(View.GONE);
            imgRemove.setVisibility(View.GONE);
            rlAdd.setVisibility(View.VISIBLE);
        }

        //删除标签
        imgRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    click.remove(position);
                }
            }
        });

        //添加标签
        rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    click.add();
                }
            }
        });

        return view;
    }

    public void setClick(MyClick click) {
        this.click = click;
    }

    public interface MyClick {
        void remove(int pos);

        void add();
    }
}
