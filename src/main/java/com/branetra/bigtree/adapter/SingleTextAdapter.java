/*
 * Shows each string unchanged in an item_dialog_text row via TextListAdapter; a null entry gives
 * an empty row, since a TextView shows null as empty.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;

import com.branetra.bigtree.R;

import java.util.List;

/**
 * ListView adapter for plain strings, one per row.
 */
public class SingleTextAdapter extends TextListAdapter<String> {

    public SingleTextAdapter(List<String> list, Context context) {
        super(list, context, R.layout.item_dialog_text);
    }

    @Override
    String text(String item) {
        return item;
    }
}
