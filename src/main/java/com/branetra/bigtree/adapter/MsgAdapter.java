/*
 * Lists MsgBean messages in rows that show the title, time and summary, with a delete action and a
 * tappable content area. Both taps pass the message id to the MyClick set through setClick. The
 * detail label depends on the adapter's type, and the new marker depends on each message's unread
 * flag.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.MsgBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class MsgAdapter extends EasyRecyclerAdapter<MsgBean> {
    /**
     * A value of 1 selects the 查看详情 label, and any other value selects the 查看备忘提醒 label. It is
     * read when a row binds, so rows already shown keep their label until they bind again.
     */
    int type = 1;

    public MsgAdapter(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<MsgBean> {

        @BindView(R.id.message_tv_title)
        TextView messageTvTitle;
        @BindView(R.id.message_tv_time)
        TextView messageTvTime;
        @BindView(R.id.message_tv_desc)
        TextView messageTvDesc;
        @BindView(R.id.linear_content)
        LinearLayout linearContent;
        @BindView(R.id.message_tv_delete)
        TextView messageTvDelete;
        @BindView(R.id.message_swipeMenu)
        SwipeMenuLayout messageSwipeMenu;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_new)
        TextView tvNew;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_message);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final MsgBean data) {
            super.setData(data);
            messageTvTitle.setText(data.getTitle());
            messageTvTime.setText(data.getAddtime());
            messageTvDesc.setText(data.getAbstractX());
            // The listener captures the bound MsgBean, so it reports that message's id rather than
            // a position.
            messageTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.onDelete(data.getId());
                    }
                }
            });
            linearContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.onDetail(data.getId());
                    }
                }
            });
            if (type == 1) {
                tvDetail.setText("查看详情");
            } else {
                tvDetail.setText("查看备忘提醒");
            }
            // Unread messages show the new marker. The else branch hides it again on a recycled
            // row.
            if (data.isIsunread()) {
                tvNew.setVisibility(View.VISIBLE);
            } else {
                tvNew.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null until setClick, so taps before then are ignored.
     */
    MyClick click;

    public void setClick(MyClick click) {
        this.click = click;
    }

    public interface MyClick {
        void onDelete(String id);

        void onDetail(String id);
    }

}
