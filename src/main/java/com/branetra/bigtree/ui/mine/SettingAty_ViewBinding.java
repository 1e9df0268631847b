/*
 * Binds SettingAty's views and click routing. The constructor finds each view in the source
 * hierarchy, assigns the TextView fields on the target, and attaches debouncing listeners that
 * forward to target.onViewClicked(View). Clickable views are also kept in private fields so
 * unbind() can detach their listeners. unbind() works once only; it nulls the target's fields and
 * the kept views so the activity's views are no longer held after teardown.
 */
package com.branetra.bigtree.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class SettingAty_ViewBinding<T extends SettingAty> implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses null to detect a second call.
     */
    protected T target;

    /**
     * These click-bound views are kept only so unbind() can remove their listeners.
     */
    private View pwdView;
    private View helpView;
    private View customView;
    private View suggestView;
    private View updateView;
    private View clearView;
    private View commitView;
    private View privateView;

    @UiThread
    public SettingAty_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'tvPwd' and method 'onViewClicked'");
        target.tvPwd = Utils.castView(view, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
        pwdView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one. This means a double tap cannot, for example, start the cache clear or the
        // logout dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
        target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tvCustom' and method 'onViewClicked'");
        target.tvCustom = Utils.castView(view, R.id.tv_custom, "field 'tvCustom'", TextView.class);
        customView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_suggest, "field 'tvSuggest' and method 'onViewClicked'");
        target.tvSuggest = Utils.castView(view, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
        suggestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvUpdate and tvVersion are bound as fields only, with no listener; the update row's
        // clicks come from ll_update instead.
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // ll_update and tv_private have no target field; only their clicks are bound, passing the
        // view so onViewClicked can switch on its id.
        view = Utils.findRequiredView(source, R.id.ll_update, "method 'onViewClicked'");
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private, "method 'onViewClicked'");
        privateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() fails here instead of dereferencing the views that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPwd = null;
        target.tvHelp = null;
        target.tvCustom = null;
        target.tvSuggest = null;
        target.tvUpdate = null;
        target.tvClear = null;
        target.tvCommit = null;
        target.tvVersion = null;

        // Listeners are cleared before the references are dropped, because each listener object
        // captures target.
        pwdView.setOnClickListener(null);
        pwdView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        customView.setOnClickListener(null);
        customView = null;
        suggestView.setOnClickListener(null);
        suggestView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        privateView.setOnClickListener(null);
        privateView = null;

        this.target = null;
    }
}
