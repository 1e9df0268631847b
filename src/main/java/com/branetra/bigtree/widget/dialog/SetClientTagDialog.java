/*
 * Lets the user pick one client tag from a list loaded from the server and passes the chosen tag
 * to a listener. bindView inflates the list layout, attaches a ClientLablesChooseAdapter that
 * holds the current selection, and wires the cancel and submit buttons. Each show call requests
 * all tags through FactoryInters.getAllTags, and the response replaces the adapter's contents. The
 * dialog is shown right after the request is sent, so the list can be empty or stale until the
 * response arrives. Submit needs a non-null choice from the adapter, cancels the dialog, then
 * hands that choice to the listener.
 */
package com.branetra.bigtree.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.ClientLablesChooseAdapter;
import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.LablesManagerBean;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.UIHelper;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.CommonSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.List;

/**
 * 设置客户标签弹窗
 */

public class SetClientTagDialog extends AlertDialog {
    private TextView dialog_title;
    private TextView tv_cancel;
    private TextView tv_submit;
    private RecyclerView recyclerView;
    private OnHandleListener onHandleListener;
    /**
     * Holds the listed tags and the current selection; submit reports its getChoose value.
     */
    private ClientLablesChooseAdapter adapter;

    public SetClientTagDialog(@NonNull Context context) {
        super(context);

        bindView(context);
    }


    protected SetClientTagDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        bindView(context);
    }

    protected SetClientTagDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        bindView(context);
    }

    private void bindView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_item, null);

        view.setLayoutParams(
                new ViewGroup.LayoutParams(
                        (int) (DisplayUtil.getMobileWidth(context) * 0.8),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );

        adapter = new ClientLablesChooseAdapter(context);

        setView(view);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        recyclerView = view.findViewById(R.id.dialog_recyclerView);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(context)
        );
        recyclerView.setAdapter(adapter);

        // The cast requires the RecyclerView's parent in dialog_choose_item to be a
        // RelativeLayout; any other parent throws ClassCastException here. The height is fixed at
        // 230 dp, so long tag lists scroll inside the dialog.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = DisplayUtil.dip2px(context, 230);

        recyclerView.setLayoutParams(layoutParams);


        tv_cancel = view.findViewById(R.id.dialog_select_cancel);
        tv_submit = view.findViewById(R.id.dialog_select_submit);
        dialog_title = view.findViewById(R.id.dialog_title);
        dialog_title.setText("将客户移动到");


        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetClientTagDialog.this.cancel();
            }
        });

        //提交
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null choice means nothing has been picked, so submit only shows a toast and
                // leaves the dialog open.
                if (adapter.getChoose() == null) {
                    UIHelper.makeToast(context, "请选择标签").show();
                    return;
                }
                SetClientTagDialog.this.cancel();
                // Reads the same adapter choice that was checked above; cancel in this class does
                // not touch the adapter.
                if (onHandleListener != null) onHandleListener.onSubmit(adapter.getChoose());
            }
        });
    }

    @Override
    public void show() {
        // A new request starts on every show, so reopening the dialog reloads the tags. The
        // subscription is not stored, so a response that arrives after the dialog is dismissed
        // still updates the adapter.
        ServiceFactory.createService(FactoryInters.class)
                .getAllTags()
                .compose(new DefaultTransformer<List<LablesManagerBean>>())
                .subscribe(new CommonSubscriber<List<LablesManagerBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Errors go to CommonSubscriber's default handling, and the list keeps
                        // whatever it held before.
                        super.onError(e);

                    }

                    @Override
                    public void onNext(List<LablesManagerBean> lablesManagerBeans) {
                        // Clearing first stops a second show from appending the tags again on top
                        // of the previous load.
                        adapter.clear();
                        adapter.addAll(lablesManagerBeans);
                    }
                });
        // Called without waiting for the response, so the dialog appears before the tags arrive.
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = DisplayUtil.dip2px(getContext(), 310);
        getWindow().setAttributes(layoutParams);
    }


    /**
     * Returns this so the call can be chained before show.
     */
    public SetClientTagDialog setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
        return this;
    }

    public interface OnHandleListener {
        void onSubmit(LablesManagerBean bean);
    }
}
