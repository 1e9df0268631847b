// Stand-in for the EasyRecyclerView library (com.jude, not served): a row holder that inflates its
// own layout and receives its item through setData.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {
    /**
     * The adapter that bound this holder; its header count turns adapter positions into data
     * positions.
     */
    RecyclerArrayAdapter<?> ownerAdapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public void setData(M data) {
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * The position of this row's item in the adapter's data, headers not counted.
     */
    public int getDataPosition() {
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = getLayoutPosition();
        }
        return ownerAdapter == null ? position : position - ownerAdapter.getHeaderCount();
    }
}
