/*
 * Feeds an AdapterView with BuildBean.StayListBean entries, showing each name and circular
 * portrait. A call button appears only when the adapter was built with fromMine true. The list is
 * held by reference, and every method indexes it by position.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.BuildBean;
import com.loper7.base.utils.img.ImageLoad;

import java.util.List;

public class StayDialogAdapter extends BaseAdapter {


    /**
     * Must not be null, since getCount calls size on it directly.
     */
    List<BuildBean.StayListBean> list;
    Context context;
    boolean fromMine;

    public StayDialogAdapter(List<BuildBean.StayListBean> list, Context context,boolean fromMine) {
        this.list = list;
        this.context = context;
        this.fromMine=fromMine;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when entries are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_stay, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvCall = view.findViewById(R.id.tv_call);
        ImageView imgHead = view.findViewById(R.id.img_head);

        tvTitle.setText(list.get(position).getName());
        // The number is read from the list when the button is tapped, at the position captured in
        // this call. ACTION_DIAL opens the dialer with "tel:" plus loginName filled in and does
        // not place the call itself.
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + list.get(position).getLoginName())); //直接进入拨号界面
                context.startActivity(dialIntent);
            }

        });
        // Only adapters built with fromMine true offer the call button.
        if(fromMine){
            tvCall.setVisibility(View.VISIBLE);
        }else{
            tvCall.setVisibility(View.GONE);
        }

        ImageLoad.loadCircle(context, imgHead, list.get(position).getPortrait());

        return view;
    }
}
