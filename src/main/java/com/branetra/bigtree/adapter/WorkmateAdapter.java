/*
 * Binds TeanBeam entries into item_workmate rows. setData loads the portrait as a circle, sets the
 * name, turns the numeric grade into a label and attaches two listeners: the call view reports the
 * telephone to onCall, and the rest of the row reports id and grade to onDetail.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.TeanBeam;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

/**
 * The colleagues in "my team": portrait, name, grade and a call button.
 */
public class WorkmateAdapter extends EasyRecyclerAdapter<TeanBeam> {

    public WorkmateAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public interface MyClick {
        /**
         * grade is passed on as the raw number from the bean, not the label that is shown.
         */
        void onDetail(String id, int grade);

        void onCall(String mobile);
    }

    MyClick click;

    public void setClick(MyClick click) {
        this.click = click;
    }

    class ViewHolder extends BaseViewHolder<TeanBeam> {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.tv_call)
        TextView tvCall;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_workmate);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TeanBeam data) {
            super.setData(data);
            ImageLoad.loadCircle(getContext(), imgHead, data.getPortrait());
            tvName.setText(data.getName());
            // 1 总监, 2 经理, 3 业务员
            if (data.getGrade() == 1) {
                tvGrade.setText("总监");
            } else if (data.getGrade() == 2) {
                tvGrade.setText("经理");
            } else {
                tvGrade.setText("业务员");
            }

            // A tap on the call view goes only to onCall, since a click is delivered to the view
            // that handles it and not to the row as well.
            tvCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) {
                        click.onCall(data.getTelephone());
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) {
                        click.onDetail(data.getId(), data.getGrade());
                    }
                }
            });
        }
    }
}
