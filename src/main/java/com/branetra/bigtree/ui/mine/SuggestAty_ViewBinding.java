/*
 * Binds the feedback screen's text box and commit button to SuggestAty. The button is wired
 * through a debouncing listener to the no-argument onViewClicked(), and unbind() clears the fields
 * and the listener, working once only.
 */
package com.branetra.bigtree.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class SuggestAty_ViewBinding<T extends SuggestAty> implements Unbinder {
    protected T target;

    private View commitView;

    @UiThread
    public SuggestAty_ViewBinding(final T target, View source) {
        this.target = target;

        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // The debouncing listener ignores a second click until the main thread has handled the
        // first, so one fast double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() is rejected because target was nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtContent = null;
        target.tvCommit = null;

        commitView.setOnClickListener(null);
        commitView = null;

        this.target = null;
    }
}
