// Stand-in for the com.loper7 base library (not served): the app's list adapter, a
// RecyclerArrayAdapter with a load-more footer after the data. While a more-listener is set the
// footer reads "正在加载..." and calls onMoreShow once when it comes into view; after showNoMore()
// it reads "没有更多了". Setting a more-listener again turns loading back on.
package com.loper7.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public abstract class EasyRecyclerAdapter<T> extends RecyclerArrayAdapter<T> {
    private static final int FOOTER_TYPE = Integer.MIN_VALUE;
    private static final int STATE_NONE = 0;
    private static final int STATE_MORE = 1;
    private static final int STATE_NO_MORE = 2;

    private OnMoreShowListener onMoreShowListener;
    private int footerState = STATE_NONE;
    /**
     * The data count when onMoreShow was last called (-1: not called since the listener was set),
     * so the footer asks for the next page once per page that arrives.
     */
    private int moreRequestedAt = -1;

    public EasyRecyclerAdapter(Context context) {
        super(context);
    }

    public void setOnMoreShowListener(OnMoreShowListener listener) {
        this.onMoreShowListener = listener;
        moreRequestedAt = -1;
        footerState = listener != null ? STATE_MORE : STATE_NONE;
        notifyDataSetChanged();
    }

    public void showNoMore() {
        footerState = STATE_NO_MORE;
        notifyDataSetChanged();
    }

    private boolean hasFooter() {
        return footerState != STATE_NONE && getCount() > 0;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasFooter() && position == getItemCount() - 1) {
            return FOOTER_TYPE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_TYPE) {
            TextView footer = new TextView(parent.getContext());
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                    parent.getResources().getDisplayMetrics());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            footer.setGravity(Gravity.CENTER);
            footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            footer.setTextColor(Color.GRAY);
            return new BaseViewHolder(footer);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) != FOOTER_TYPE) {
            super.onBindViewHolder(holder, position);
            return;
        }
        TextView footer = (TextView) holder.itemView;
        if (footerState == STATE_NO_MORE) {
            footer.setText("没有更多了");
            return;
        }
        footer.setText("正在加载...");
        if (moreRequestedAt != getCount() && onMoreShowListener != null) {
            moreRequestedAt = getCount();
            // Posted, so the listener may change the data outside the layout pass.
            final OnMoreShowListener listener = onMoreShowListener;
            footer.post(new Runnable() {
                @Override
                public void run() {
                    if (footerState == STATE_MORE) {
                        listener.onMoreShow();
                    }
                }
            });
        }
    }

    public interface OnMoreShowListener {
        void onMoreShow();
    }
}
