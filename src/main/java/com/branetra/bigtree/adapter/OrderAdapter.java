package com.branetra.bigtree.adapter;

import android.content.Context;

/**
 * Rows of a salesman's or an employee's reports: the same rows as the resident's report list.
 */
public class OrderAdapter extends StayOrderAdapter {

    public OrderAdapter(Context context) {
        super(context);
    }
}
