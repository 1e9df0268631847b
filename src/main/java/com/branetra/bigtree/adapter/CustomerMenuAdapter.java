package com.branetra.bigtree.adapter;

import android.content.Context;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.DateBean;

import java.util.List;

/**
 * ListView adapter for the customer menu popup; each row shows the entry's title.
 */
public class CustomerMenuAdapter extends TextListAdapter<DateBean> {

    public CustomerMenuAdapter(List<DateBean> list, Context context) {
        super(list, context, R.layout.item_pop_text);
    }

    @Override
    String text(DateBean item) {
        return item.title;
    }
}
