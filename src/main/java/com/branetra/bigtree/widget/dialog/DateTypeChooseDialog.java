/*
 * Shows a full-width dialog at the bottom of the screen with year and month choices. Picking one
 * dismisses the dialog and reports a numeric type to MyClick, while the close icon only dismisses
 * it.
 */
package com.branetra.bigtree.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;

public class DateTypeChooseDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    public DateTypeChooseDialog(@NonNull Context context, MyClick click) {
        super(context, R.style.MyDialogStyle);
        View layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_hoose_type, null);    // 获取自定义布局
        this.setContentView(layoutView);                                      // 设置自定义布局
        // Binding has to come after the layout is inflated and before the listeners below, because
        // it fills the fields they use.
        ButterKnife.bind(this, layoutView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // A touch outside the dialog dismisses it without calling the listener.
        setCanceledOnTouchOutside(true);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (click != null) {
                    click.onSelect(1);
                }
            }
        });
        tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (click != null) {
                    click.onSelect(2);
                }
            }
        });
        // Sets the animation style used when the dialog window shows and hides.
        getWindow().setWindowAnimations(R.style.DialogBottomAnimotation);

    }

    /**
     * type is 1 for year and 2 for month. click may be null, in which case a choice only closes
     * the dialog.
     */
    public interface MyClick {
        void onSelect(int type);
    }
}
