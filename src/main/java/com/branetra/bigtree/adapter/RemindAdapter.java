/*
 * Binds RemindBean items to item_remind rows through a holder that looks up its three views with
 * findViewById. Each bind sets the notice time and content and attaches two listeners, one on the
 * whole row and one on the delete view, and both read the click field at tap time.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.RemindBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * Reminder rows: the remind time, the text and a delete button. Both callbacks get the
 * reminder's id.
 */
public class RemindAdapter extends EasyRecyclerAdapter<RemindBean> {

    /**
     * Null until setClick is called; while it is null, taps on the row and on delete are ignored.
     */
    MyClick click;

    public RemindAdapter(Context context) {
        super(context);
    }

    public interface MyClick {
        void onDetail(String id);

        void onDelete(String id);
    }

    public void setClick(MyClick click) {
        this.click = click;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<RemindBean> {

        TextView tvTime;
        TextView tvContent;
        TextView tvDelete;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_remind);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }

        @Override
        public void setData(final RemindBean data) {
            super.setData(data);
            tvTime.setText(data.getNotice_time());
            tvContent.setText(data.getContent());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) click.onDetail(data.getId());
                }
            });
            // A tap on tvDelete is handled by its own listener and does not also fire the row's
            // onDetail, because Android delivers a click only to the view that handles it.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) click.onDelete(data.getId());
                }
            });
        }
    }
}
