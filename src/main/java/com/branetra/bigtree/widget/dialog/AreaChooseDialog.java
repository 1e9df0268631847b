/*
 * Shows a full-width picker at the bottom of the screen with two levels. The left list holds the
 * given top-level areas, and the second list holds the children of whichever top-level item was
 * tapped last. Tapping a top-level item that has children refills the shared child list in place.
 * Tapping one without children, or tapping a child, dismisses the dialog and reports the pair
 * through MoreClick. The reset button dismisses the dialog and reports two nulls, and the close
 * button only dismisses it.
 */
package com.branetra.bigtree.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.AreaDialogAdapter;
import com.branetra.bigtree.bean.AreaBean;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaChooseDialog extends Dialog {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.listSecond)
    ListView listSecond;
    @BindView(R.id.tv_reset)
    TextView tvReset;

    /**
     * Holds the top-level item whose children are shown. It starts as the first entry and is
     * passed as the first argument of every selection callback.
     */
    AreaBean first;

    /**
     * data must hold at least one item, because its first entry is read with no check. click may
     * be null, in which case selections only close the dialog.
     */
    public AreaChooseDialog(@NonNull Context context, List<AreaBean> data, MoreClick click) {
        super(context, R.style.MyDialogStyle);
        View layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_area_choose, null);    // 获取自定义布局
        this.setContentView(layoutView);                                      // 设置自定义布局
        ButterKnife.bind(this, layoutView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        // The second adapter keeps this same list object, so later taps clear and refill it rather
        // than replacing it, and then notify the adapter.
        List<AreaBean> list = new ArrayList<>();
        if (data.get(0).getClist() != null) {
            list.addAll(data.get(0).getClist());
        }
        AreaDialogAdapter adapterSecond = new AreaDialogAdapter(list, context);
        first = data.get(0);
        listView.setAdapter(new AreaDialogAdapter(data, context)
        );
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // first is updated before the child check, so a later child tap reports this
                // parent. A null or empty child list counts as a leaf, and for a leaf both
                // callback arguments are the same item.
                first = data.get(position);
                if (data.get(position).getClist() != null
                        && data.get(position).getClist().size() > 0) {
                    list.clear();
                    list.addAll(data.get(position).getClist());
                    adapterSecond.notifyDataSetChanged();
                } else {
                    dismiss();
                    if (click != null) {
                        click.onSelect(first, data.get(position));
                    }
                }
            }
        });
        listSecond.setAdapter(adapterSecond);
        listSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (click != null) {
                    // position indexes the shared list, which at this point holds the children of
                    // first.
                    click.onSelect(first, list.get(position));
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (click != null) {
                    // Listeners must accept null for both arguments as the reset signal.
                    click.onSelect(null, null);
                }
            }
        });
        LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) listView.getLayoutParams();

        if (data.size() <= 4) {
            pp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            pp.height = ScreenUtils.dip2px(context, 60 * 4f);
        }
        // Sets the top list to half the screen height in pixels, for example 960 on a screen 1920
        // pixels tall.
        pp.height = ScreenUtils.getScreenHeight(context) / 2;

        listView.setLayoutParams(pp);
        getWindow().setWindowAnimations(R.style.DialogBottomAnimotation);

    }

    /**
     * bean1 is the chosen top-level item. bean2 is the chosen child, or the top-level item itself
     * when it has no children. Both are null after reset.
     */
    public interface MoreClick {
        void onSelect(AreaBean bean1, AreaBean bean2);
    }
}
