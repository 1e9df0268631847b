/*
 * Shows TeanBeam team members with portrait and name, and keeps a multi-select in chooseList. Each
 * tap on a row adds or removes that member and redraws every row; a row's tick image depends on
 * whether chooseList contains its bean. getChoose and getChooseMembers read the selection back,
 * and clear empties it together with the rows.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Team members to assign customers to. A tap ticks or unticks a member; several can be ticked.
 */
public class ClientAllotChooseAdapter extends EasyRecyclerAdapter<TeanBeam> {

    /**
     * Holds the ticked members in tick order; contains and remove go by the beans' equals, so two
     * beans that compare equal share one tick.
     */
    List<TeanBeam> chooseList = new ArrayList<>();

    public ClientAllotChooseAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void clear() {
        // The ticks belong to the rows being removed.
        chooseList.clear();
        super.clear();
    }

    /**
     * The ticked members, or null while none is ticked.
     */
    public List<TeanBeam> getChoose() {
        // Null rather than an empty list signals no selection; otherwise this is chooseList
        // itself, so a caller that changes it changes the adapter's ticks.
        return chooseList.isEmpty() ? null : chooseList;
    }

    /**
     * The ids of the ticked members joined with commas, in the order they were ticked.
     */
    public String getChooseMembers() {
        // Example: ticking members with ids 7 and then 3 gives "7,3"; with none ticked the result
        // is an empty string.
        StringBuilder members = new StringBuilder();
        for (TeanBeam bean : chooseList) {
            if (members.length() > 0) {
                members.append(",");
            }
            members.append(bean.getId());
        }
        return members.toString();
    }

    class ViewHolder extends BaseViewHolder<TeanBeam> {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_check)
        ImageView imgCheck;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_client_allot_choose);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final TeanBeam data) {
            super.setData(data);
            tvName.setText(data.getName());
            ImageLoad.loadCircle(getContext(), imgHead, data.getPortrait());
            // The image is chosen on every bind, so a recycled row shows this member's state
            // rather than the previous one's.
            imgCheck.setImageResource(chooseList.contains(data) ? R.mipmap.ic_check_select : R.mipmap.ic_check_normal);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseList.contains(data)) {
                        chooseList.remove(data);
                    } else {
                        chooseList.add(data);
                    }
                    // Rebinding the rows is what updates this row's tick, since the image is only
                    // set in setData.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
