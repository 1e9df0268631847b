/*
 * Shows a popup sized to its content that lists fixed date ranges: today, this week, this month,
 * this year and custom. On a tap it dismisses itself and passes the chosen entry's id and display
 * title to MyClick.
 */
package com.branetra.bigtree.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.ChooseDateAdapter;
import com.branetra.bigtree.bean.DateBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseDatePop extends PopupWindow {
    public ChooseDatePop(Context context, MyClick click) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_choose_date, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);//设置弹出窗体的宽
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置弹出窗体的高

        // Being focusable and outside-touchable together lets a touch outside the popup, or the
        // back key, dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);

        ListView listView = view.findViewById(R.id.listView);

        // The ids are the keys handed to the callback, and the order of the adds here is the order
        // of positions in the list.
        List<DateBean> list = new ArrayList<>();
        list.add(new DateBean("today", "今日"));
        list.add(new DateBean("week", "本周"));
        list.add(new DateBean("month", "本月"));
        list.add(new DateBean("year", "今年"));
        list.add(new DateBean("custom", "自定义"));
        listView.setAdapter(new ChooseDateAdapter(list, context));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // click is called without a null check, so the constructor must get a non-null
                // listener.
                click.onDate(list.get(position).id, list.get(position).title);
            }
        });
    }

    public interface MyClick {
        void onDate(String id, String title);
    }
}
