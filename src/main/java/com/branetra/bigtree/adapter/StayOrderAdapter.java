/*
 * Lists OrderBean orders as recycler rows showing the time, status, customer, staff member, and
 * either a building layout or a listed house. Each ViewHolder binds its twelve views through
 * ButterKnife when it is created. setData fills them and uses the order's type to choose between
 * the room section and the house section. A tap passes only the order id to the MyClick given to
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
import com.branetra.bigtree.bean.OrderBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

public class StayOrderAdapter extends EasyRecyclerAdapter<OrderBean> {

    /**
     * Read when a row is tapped, so it can be set or replaced after binding; null makes taps do
     * nothing.
     */
    MyClick click;

    public StayOrderAdapter(Context context) {
        super(context);
    }

    public interface MyClick {
        void onDetail(String id);
    }

    public void setClick(MyClick click) {
        this.click = click;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<OrderBean> {

        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.tv_status)
        TextView tvStatus;

        @BindView(R.id.img)
        ImageView img;

        @BindView(R.id.tv_build_name)
        TextView tvBuildName;

        @BindView(R.id.tv_room)
        TextView tvRoom;

        @BindView(R.id.tv_customer)
        TextView tvCustomer;

        @BindView(R.id.tv_employee)
        TextView tvEmployee;

        @BindView(R.id.tv_employee_des)
        TextView tvEmployeeDes;

        @BindView(R.id.ll_room)
        LinearLayout llRoom;

        @BindView(R.id.tv_square)
        TextView tvSquare;

        @BindView(R.id.tv_recent)
        TextView tvRecent;

        @BindView(R.id.ll_house)
        LinearLayout llHouse;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_stay_order);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final OrderBean data) {
            super.setData(data);
            ImageLoad.loadRound(getContext(), img, data.getBuildingIcon());

            tvDate.setText("看房时间：" + data.getSeeTime());

            tvStatus.setText(data.getStatusName());
            tvCustomer.setText(data.getCustomerUsername());
            tvEmployee.setText(data.getMemberName());

            // The listener captures this row's data, but only its id reaches MyClick. A fresh
            // listener on each bind keeps a recycled row pointing at its current order.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) click.onDetail(data.getId());
                }
            });


            // The caption is the member's grade name followed by a full-width colon, so a grade
            // name G becomes "G：".
            tvEmployeeDes.setText(data.getMemberGradeName() + "：");

            // Type 1 shows llRoom with the layout name and the building name. Any other type shows
            // llHouse and takes the row title from the source instead. Both branches set
            // tvBuildName and the visibility of both containers, so a recycled holder never keeps
            // the other branch's section.
            if (data.getType() == 1) {
                llRoom.setVisibility(View.VISIBLE);
                llHouse.setVisibility(View.GONE);

                tvRoom.setText(data.getHuxingName());
                tvBuildName.setText(data.getBuildingName());
            } else {
                tvBuildName.setText(data.getSourceTitle());

                llRoom.setVisibility(View.GONE);
                llHouse.setVisibility(View.VISIBLE);
                // Area and price get fixed units appended: an area of 89 and a price of 3000 show
                // as "89㎡" and "3000元/月".
                tvSquare.setText(data.getSourceArea() + "㎡");
                tvRecent.setText(data.getSourcePrice() + "元/月");

            }


        }
    }

}
