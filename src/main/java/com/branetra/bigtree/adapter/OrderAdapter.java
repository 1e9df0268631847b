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

/**
 * Rows of a salesman's reports: viewing time, status, the building (with its room type) or the
 * listing (with area and rent), the customer and the salesman. A tap passes the report id.
 */
public class OrderAdapter extends EasyRecyclerAdapter<OrderBean> {

    MyClick click;

    public OrderAdapter(Context context) {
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
            tvEmployeeDes.setText(data.getMemberGradeName() + "：");

            // Type 1 is a building report; any other type is a listing report.
            if (data.getType() == 1) {
                llRoom.setVisibility(View.VISIBLE);
                llHouse.setVisibility(View.GONE);
                tvBuildName.setText(data.getBuildingName());
                tvRoom.setText(data.getHuxingName());
            } else {
                llRoom.setVisibility(View.GONE);
                llHouse.setVisibility(View.VISIBLE);
                tvBuildName.setText(data.getSourceTitle());
                tvSquare.setText(data.getSourceArea() + "㎡");
                tvRecent.setText(data.getSourcePrice() + "元/月");
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) click.onDetail(data.getId());
                }
            });
        }
    }
}
