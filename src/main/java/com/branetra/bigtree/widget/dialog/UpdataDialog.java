/*
 * Shows a non-cancellable prompt for a version update, with the version code and release notes
 * taken from an UpdateBean, and sends the confirm button to download or install. isIntall decides
 * both the confirm label and the action. Back press and outside touches are disabled, so the
 * cancel button and the download path are the ways the dialog closes.
 */
package com.branetra.bigtree.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.branetra.bigtree.bean.UpdateBean;

//版本更新弹窗
public class UpdataDialog extends Dialog {
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    public UpdataDialog(@NonNull Context context, UpdateBean updateBean, boolean isIntall, MyClick myClick) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        setContentView(inflate);
        setCancelable(false);
        ButterKnife.bind(this, inflate);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(false);
        // updateBean must be non-null; its code is shown after a "v" prefix.
        tvCode.setText("版本号：v" + updateBean.getCode());
        tvDesc.setText(updateBean.getRemarks());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In install mode the dialog stays open after install is called, while download
                // dismisses it first. myClick is called without a null check, so it must be
                // non-null.
                if (isIntall) {
                    myClick.install();
                } else {
                    dismiss();
                    myClick.download();
                }
            }
        });
        if (isIntall) {
            tvSure.setText("立即安装");
        }
    }

    public interface MyClick {
        void download();

        void install();
    }
}
