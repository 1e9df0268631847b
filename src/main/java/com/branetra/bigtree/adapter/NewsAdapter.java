/*
 * Shows NewsBean.News items by reading the bean's fields directly: icon goes to the rounded image
 * loader, title and addtime to the two text views, and id to the MyClick listener on a tap.
 * OnCreateViewHolder creates one holder per row view, and setData refills it and replaces its tap
 * listener each time it is bound.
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
import com.branetra.bigtree.bean.NewsBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

/**
 * News rows: picture, title, time. A tap passes the news id to MyClick.onDetail.
 */
public class NewsAdapter extends EasyRecyclerAdapter<NewsBean.News> {

    public NewsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<NewsBean.News> {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_news);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final NewsBean.News data) {
            super.setData(data);
            ImageLoad.loadRound(getContext(), ivLogo, data.icon, R.drawable.ic_default_icon);
            tvTitle.setText(data.title);
            tvTime.setText(data.addtime);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        // The id is passed as it stands in the bean, null included.
                        click.onDetail(data.id);
                    }
                }
            });
        }
    }

    /**
     * Null until setClick; because the row listener reads it at tap time, a later setClick also
     * covers rows already shown.
     */
    MyClick click;

    public void setClick(MyClick click) {
        this.click = click;
    }

    public interface MyClick {
        void onDetail(String id);
    }
}
