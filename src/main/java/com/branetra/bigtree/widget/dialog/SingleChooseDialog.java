/*
 * Shows a bottom sheet listing BuildBean.HuxingListBean room types and reports the tapped row's
 * position. The constructor does all the setup. It inflates the shared bottom-choose layout, binds
 * views with ButterKnife, stretches the window to full width at the bottom, and sizes the list by
 * item count. Tapping a row dismisses the sheet before calling onSelect; the close icon only
 * dismisses it.
 */
package com.branetra.bigtree.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.RoomTypeAdapter;
import com.branetra.bigtree.bean.BuildBean;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

//单选弹窗
public class SingleChooseDialog extends Dialog {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.img_close)
    ImageView imgClose;

    public SingleChooseDialog(@NonNull Context context, List<BuildBean.HuxingListBean> data, MoreClick moreClick) {
        super(context, R.style.MyDialogStyle);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_choose, null);
        setContentView(inflate);
        // listView and imgClose stay null until this call, so every use of them below depends on
        // it coming first.
        ButterKnife.bind(this, inflate);
        // A room type can't be cleared here, so the shared layout's clear button is hidden.
        inflate.findViewById(R.id.tv_clear).setVisibility(View.GONE);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
        RoomTypeAdapter roomTypeAdapter = new RoomTypeAdapter(data, context);
        listView.setAdapter(roomTypeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position refers to the data list passed in; the caller uses it to find the
                // chosen room type. moreClick may be null, in which case a tap only closes the
                // sheet.
                dismiss();
                if (moreClick != null) {
                    moreClick.onSelect(position);
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //动态改变listView的高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                listView.getLayoutParams();
        // Up to 4 items the list wraps its content; from 5 items on it is capped at 240 dp and
        // scrolls. Example: 3 items give wrap_content, while 7 items give 240 dp. data must be
        // non-null because its size is read here.
        if (data.size() <=4) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = ScreenUtils.dip2px(context, 240);
        }
        listView.setLayoutParams(params);

        getWindow().setWindowAnimations(R.style.DialogBottomAnimotation);
    }

    public interface MoreClick {
        void onSelect(int position);
    }
}
