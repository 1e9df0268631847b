package com.branetra.bigtree.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branetra.bigtree.R;

/**
 * Download progress: a bar and the percentage, 0 to 100. An outside touch does not close it; back
 * does, and the download goes on.
 */
public class ProgressDialog extends Dialog {
    private ProgressBar progressBar;
    private TextView tvProgress;

    public ProgressDialog(@NonNull Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null);
        setContentView(inflate);
        setCanceledOnTouchOutside(false);
        progressBar = inflate.findViewById(R.id.progressBar);
        tvProgress = inflate.findViewById(R.id.tv_progress);
        setProgress(0);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        tvProgress.setText(progress + "%");
    }
}
