/*
 * Binds TeamAty's header views, call button and list to the activity's fields; only tv_call gets a
 * click listener, which forwards to onViewClicked(). unbind() nulls every bound field, removes
 * that listener, and throws if called a second time.
 */
package com.branetra.bigtree.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class TeamAty_ViewBinding<T extends TeamAty> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind() can remove its listener; the other views have no listener to remove.
     */
    private View callView;

    @UiThread
    public TeamAty_ViewBinding(final T target, View source) {
        this.target = target;

        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvEmployee = Utils.findRequiredViewAsType(source, R.id.tv_employee, "field 'tvEmployee'", TextView.class);
        target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
        target.tvBoss = Utils.findRequiredViewAsType(source, R.id.tv_boss, "field 'tvBoss'", TextView.class);
        // The call button is found once as a View, so the same instance serves as the field, as
        // callView and as the listener's host.
        View view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
        target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // findRequiredViewAsType throws if the id is absent or the view is not an
        // EasyRecyclerView.
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgHead = null;
        target.tvName = null;
        target.tvEmployee = null;
        target.tvManager = null;
        target.tvBoss = null;
        target.tvCall = null;
        target.easyRecyclerView = null;

        callView.setOnClickListener(null);
        callView = null;

        this.target = null;
    }
}
