/*
 * Supplies the row text for a list of AreaBean items by handing each item's name to
 * TextListAdapter, which draws every row with the item_dialog_text layout.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.AreaBean;

import java.util.List;

/**
 * ListView adapter for one level of the area dialog.
 */
public class AreaDialogAdapter extends TextListAdapter<AreaBean> {

    public AreaDialogAdapter(List<AreaBean> list, Context context) {
        super(list, context, R.layout.item_dialog_text);
    }

    @Override
    String text(AreaBean item) {
        return item.getName();
    }
}
