/*
 * Shows a titled dialog with a number field and cancel and submit buttons, and hands the entered
 * text to a registered listener. Every constructor calls bindView, so the views and handlers are
 * wired before show is called. The text watcher caps typed values at maxNum, which only the (int,
 * Context) constructor sets. Submit rejects empty input with a toast, cancels the dialog, then
 * passes the string to the listener. show sets the window width after the dialog is shown.
 */
package com.branetra.bigtree.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.branetra.bigtree.R;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.UIHelper;

/**
 * 输入分配数量弹窗
 */

public class InputNumberDialog extends AlertDialog {

    private TextView dialog_title;
    private TextView tv_cancel;
    private TextView tv_submit;
    private OnHandleListener onHandleListener;
    /**
     * Upper bound for the typed number. Every constructor except the (int, Context) one leaves it
     * at 0, so with those constructors any positive entry is replaced by 0.
     */
    int maxNum;

    public InputNumberDialog(@NonNull Context context) {
        super(context);

        bindView(context);
    }

    public InputNumberDialog(int max,@NonNull Context context) {
        super(context);

        this.maxNum = max;

        bindView(context);
    }

    protected InputNumberDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        bindView(context);
    }

    protected InputNumberDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        bindView(context);
    }

    private void bindView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_number, null);

        // The content view gets 80% of the screen width as returned by DisplayUtil; show later
        // sets the window itself to a fixed 310 dp.
        view.setLayoutParams(
                new ViewGroup.LayoutParams(
                        (int) (DisplayUtil.getMobileWidth(context) * 0.8),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );

        setView(view);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tv_cancel = view.findViewById(R.id.dialog_select_cancel);
        tv_submit = view.findViewById(R.id.dialog_select_submit);
        dialog_title = view.findViewById(R.id.dialog_title);
        dialog_title.setText("批量分配");

        EditText edt_number = view.findViewById(R.id.edt_number);


        edt_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = HUtil.ValueOf(edt_number);
                if(!TextUtils.isEmpty(number)){
                    // Integer.parseInt throws NumberFormatException on text that is not a plain
                    // int, for example a value longer than ten digits.
                    int num = Integer.parseInt(number);
                    if(num > maxNum){
                        // Replacing the text fires afterTextChanged again, but the new value
                        // equals maxNum, so the check fails and no further reset happens. Example:
                        // with maxNum 50, typing 75 resets the field to 50.
                        edt_number.setText( + maxNum + "");
                    }
                }

            }
        });


        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputNumberDialog.this.cancel();
            }
        });

        //提交
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String number = HUtil.ValueOf(edt_number);
                if (TextUtils.isEmpty(number)) {
                    UIHelper.makeToast(context, "请输入分配数量").show();
                    return;
                }
                // The listener receives the number exactly as typed, as a string, after the dialog
                // has already been cancelled.
                InputNumberDialog.this.cancel();
                if (onHandleListener != null) onHandleListener.onSure(number);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show, so the 310 dp width is applied to the window that is now showing.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = DisplayUtil.dip2px(getContext(), 310);
        getWindow().setAttributes(layoutParams);
    }


    /**
     * Returns this so the call can be chained, for example with show.
     */
    public InputNumberDialog setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
        return this;
    }

    public interface OnHandleListener {
        void onSure(String number);
    }

}
