/*
 * Shows a dialog for picking team members to assign a client to. All three constructors share
 * bindView, which inflates the layout and wires the list adapter and the cancel and submit
 * buttons. Each call to show starts a fetch of the current team through the HTTP service and fills
 * the adapter when the result arrives, then shows the dialog and sets its window width. Submit
 * requires a choice in the adapter and passes the adapter's chosen-members string to the listener
 * set through setOnHandleListener.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branetra.bigtree.R;
import com.branetra.bigtree.adapter.ClientAllotChooseAdapter;
import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.MyTeamBean;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.UIHelper;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.CommonSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

public class ClientAllotDialog extends AlertDialog {
    private RecyclerView recyclerView;
    private TextView tv_cancel;
    private TextView tv_submit;
    private TextView dialog_title;

    /**
     * Set through the chaining setter. If it stays null, submit just closes the dialog.
     */
    private OnHandleListener onHandleListener;

    private ClientAllotChooseAdapter adapter;

    public ClientAllotDialog(@NonNull Context context) {
        super(context);
        bindView(context);
    }

    protected ClientAllotDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        bindView(context);
    }

    protected ClientAllotDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        bindView(context);
    }

    private void bindView(Context context) {
        View view_dialog = LayoutInflater.from(context).inflate(R.layout.dialog_choose_item, null);
        // Asks for 80 percent of the screen width, for example 864 pixels on a screen 1080 pixels
        // wide. show later sets the window width to 310dp.
        view_dialog.setLayoutParams(new ViewGroup.LayoutParams((int) (DisplayUtil.getMobileWidth(context) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter = new ClientAllotChooseAdapter(context);
        setView(view_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        recyclerView = view_dialog.findViewById(R.id.dialog_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        RelativeLayout.LayoutParams pp = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        pp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Fixes the list height at 50 * 4 + 30 = 230dp, converted to pixels.
        pp.height = DisplayUtil.dip2px(context, 50 * 4 + 30);
        recyclerView.setLayoutParams(pp);

        tv_cancel = view_dialog.findViewById(R.id.dialog_select_cancel);
        tv_submit = view_dialog.findViewById(R.id.dialog_select_submit);
        dialog_title = view_dialog.findViewById(R.id.dialog_title);
        dialog_title.setText("将客户分配给");


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen, the dialog stays open and a toast asks the user to choose.
                if (adapter.getChoose() == null) {
                    UIHelper.makeToast(context, "请选择").show();
                    return;
                }
                // The dialog is cancelled before the listener runs, so the listener sees a closed
                // dialog.
                cancel();
                if (onHandleListener != null)
                    onHandleListener.onSubmit(adapter.getChooseMembers());
            }
        });
    }

    public interface OnHandleListener {
        void onSubmit(String members);
    }

    @Override
    public void show() {
        // The request is asynchronous, so the dialog appears first and its list is filled when
        // onNext arrives. Each show clears the adapter before adding, which replaces the previous
        // contents.
        ServiceFactory
                .createService(FactoryInters.class)
                .myTeam()
                .compose(new DefaultTransformer<MyTeamBean>())
                .subscribe(new CommonSubscriber<MyTeamBean>() {
                    @Override
                    public void onNext(MyTeamBean bean) {
                        adapter.clear();
                        adapter.addAll(bean.list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Errors go to CommonSubscriber's own handling and leave the list as it
                        // was.
                        super.onError(e);
                    }
                });

        super.show();

        // Window attributes are changed after super.show, giving the dialog a width of 310dp
        // converted to pixels.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DisplayUtil.dip2px(getContext(), 310);
        dialogWindow.setAttributes(lp);

    }

    /**
     * Returns this, so the call can be chained after construction and before show.
     */
    public ClientAllotDialog setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
        return this;
    }

}
