/*
 * Shows house listings in an EasyRecyclerView list. The adapter makes one row holder for each new
 * row; the holder inflates item_house and binds its views through ButterKnife. setData fills the
 * row from a HouseBean with a rounded cover image, title, community and size, price and an area
 * path joined with dashes.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.HouseBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

public class HouseAdapter extends EasyRecyclerAdapter<HouseBean> {

    public HouseAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(parent);
    }

    class NewsViewHolder extends BaseViewHolder<HouseBean> {
        @BindView(R.id.img_face)
        ImageView imgFace;
        @BindView(R.id.tv_house_name)
        TextView tvHouseName;
        @BindView(R.id.tv_square)
        TextView tvSquare;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_area)
        TextView tvArea;

        public NewsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_house);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(HouseBean data) {
            super.setData(data);
            ImageLoad.loadRound(getContext(), imgFace, data.getIcon());
            tvHouseName.setText(data.getTitle());
            // Two spaces separate the community name and the size, e.g. "Park" and 90 give "Park
            // 90㎡".
            tvSquare.setText(data.getVillage_name() + "  " + data.getArea() + "㎡");
            tvPrice.setText(data.getPrice());
            // A null or empty area list clears the text, so a recycled row does not keep the
            // previous house's areas.
            if (data.getAreaName() != null && data.getAreaName().size() > 0) {
                String area = "";
                for (int i = 0; i < data.getAreaName().size(); i++) {
                    // Each name is followed by a dash, e.g. [A, B, C] builds "A-B-C-", and the
                    // substring below drops the last dash to give "A-B-C".
                    area = area + data.getAreaName().get(i) + "-";
                }
                tvArea.setText(area.substring(0, area.length() - 1));
            } else {
                tvArea.setText("");
            }
        }

    }
}
