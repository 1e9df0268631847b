package com.branetra.bigtree.adapter;

import android.content.Context;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.DateBean;

import java.util.List;

/**
 * ListView adapter for the date-range popup; each row shows the range's title.
 */
public class ChooseDateAdapter extends TextListAdapter<DateBean> {

    public ChooseDateAdapter(List<DateBean> list, Context context) {
        super(list, context, R.layout.item_pop_text);
    }

    @Override
    String text(DateBean item) {
        return item.title;
    }
}
