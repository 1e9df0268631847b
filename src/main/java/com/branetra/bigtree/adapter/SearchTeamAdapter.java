/*
 * Shows team members found by a search as recycler rows of ConnecterData. The adapter creates one
 * ViewHolder per row. ButterKnife.bind fills the holder's fields through
 * SearchTeamAdapter$ViewHolder_ViewBinding, and setData then draws the portrait and name. A tap on
 * a row goes to the MyClick given to setClick, if there is one.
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
import com.branetra.bigtree.widget.phonebook.ConnecterData;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

public class SearchTeamAdapter extends EasyRecyclerAdapter<ConnecterData> {

    /**
     * Read each time a row is tapped rather than when it is bound, so setClick still works after
     * rows exist; null means taps do nothing.
     */
    MyClick click;

    public SearchTeamAdapter(Context context) {
        super(context);
    }


    public interface MyClick {
        void onDetail(ConnecterData data);
    }

    public void setClick(MyClick click) {
        this.click = click;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    class ViewHolder extends BaseViewHolder<ConnecterData> {

        @BindView(R.id.img_head)
        ImageView imgHead;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_employee)
        TextView tvEmployee;

        @BindView(R.id.tv_manager)
        TextView tvManager;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_team);
            // Runs after super so itemView already exists; binding once here lets setData reuse
            // the same views every time the holder is recycled.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final ConnecterData data) {
            super.setData(data);
            ImageLoad.loadCircle(getContext(),imgHead,data.getPortrait());
            tvName.setText(data.getName());

            // Every row gets the same label state: the manager label is hidden and the employee
            // label is shown, whatever the data holds.
            tvManager.setVisibility(View.GONE);
            tvEmployee.setVisibility(View.VISIBLE);


            // A new listener is set on each bind and replaces the one from the row's previous
            // item, so a recycled row reports its current data.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) click.onDetail(data);
                }
            });
        }
    }


}
