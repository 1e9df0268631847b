/*
 * Recycler adapter for a user's bank cards. Each row shows the bank icon, the bank name and a
 * masked number ending in the card's tail digits, inside a swipe menu that reveals a delete
 * button. Taps on delete and on the row content go to an optional MyClick listener set through
 * setClick.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.MyBankBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class BankAdapter extends EasyRecyclerAdapter<MyBankBean> {

    public BankAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * onDelete gets only the bank id, while onDetail gets the whole bean.
     */
    public interface MyClick {
        void onDelete(String id);

        void onDetail(MyBankBean data);
    }

    /**
     * May be null. The handlers check it when a tap happens, so setClick can be called after rows
     * are bound.
     */
    BankAdapter.MyClick click;

    public void setClick(BankAdapter.MyClick click) {
        this.click = click;
    }

    class ViewHolder extends BaseViewHolder<MyBankBean> {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.message_tv_delete)
        TextView messageTvDelete;
        @BindView(R.id.message_swipeMenu)
        SwipeMenuLayout messageSwipeMenu;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_bank);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(MyBankBean data) {
            super.setData(data);
            ImageLoad.loadCircle(getContext(), img, data.getBankIcon());
            tvName.setText(data.getBankName());
            // For example, tail 1234 is shown as ****  ****  ****  1234.
            tvCode.setText("****  ****  ****  " + data.getTail());

            // Listeners are set again on every bind, so a recycled holder reports the bean it
            // currently shows.
            messageTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) {
                        click.onDelete(data.getBankId());
                    }
                }
            });
            // Taps go to llContent rather than itemView, so the swipe area and the delete button
            // are handled apart from the detail tap.
            llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) {
                        click.onDetail(data);
                    }
                }
            });
        }
    }
}
