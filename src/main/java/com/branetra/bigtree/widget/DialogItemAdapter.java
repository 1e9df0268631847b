/*
 * Shows a list of strings, one row per string, through the ViewHolder below. choosePosition and
 * chooseValue store the preselection and redraw every row, and setData tests each row against
 * both.
 */
package com.branetra.bigtree.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * The rows of HSelector.item. The preselected row, chosen by position or by value, is shown in the
 * accent colour.
 */
public class DialogItemAdapter extends EasyRecyclerAdapter<String> {

    /**
     * -1 matches no row, since data positions start at 0.
     */
    int choosePosition = -1;
    /**
     * An empty value never matches, so with both defaults no row is highlighted.
     */
    String chooseValue = "";

    public DialogItemAdapter(Context context) {
        super(context);
    }

    public void choosePosition(int position) {
        this.choosePosition = position;
        notifyDataSetChanged();
    }

    public void chooseValue(String value) {
        this.chooseValue = value;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_dialog_text);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(String data) {
            super.setData(data);
            tvName.setText(data);
            // Either match is enough: for example, choosePosition(2) together with
            // chooseValue("B") highlights row 2 and also every row reading "B".
            boolean chosen = getDataPosition() == choosePosition
                    || (chooseValue != null && chooseValue.length() > 0 && chooseValue.equals(data));
            // Every row sets its colour one way or the other, so a recycled row that was
            // highlighted goes back to black.
            tvName.setTextColor(getContext().getResources().getColor(chosen ? R.color.colorAccent : R.color.colorTextBlack));
        }
    }
}
