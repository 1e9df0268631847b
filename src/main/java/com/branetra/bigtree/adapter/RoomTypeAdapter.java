package com.branetra.bigtree.adapter;

import android.content.Context;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.BuildBean;

import java.util.List;

/**
 * ListView adapter for the room types of a building, one name per row.
 */
public class RoomTypeAdapter extends TextListAdapter<BuildBean.HuxingListBean> {

    public RoomTypeAdapter(List<BuildBean.HuxingListBean> list, Context context) {
        super(list, context, R.layout.item_dialog_text);
    }

    @Override
    String text(BuildBean.HuxingListBean item) {
        return item.getName();
    }
}
