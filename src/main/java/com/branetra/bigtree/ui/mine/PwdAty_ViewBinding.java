/*
 * Fills PwdAty's three input fields and submit button from the source view and routes debounced
 * taps on the button to onViewClicked. That method takes no argument, so the tapped view is
 * dropped. unbind clears these fields and the button's listener, and can succeed only once.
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

public class PwdAty_ViewBinding<T extends PwdAty> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listener after the field has been nulled.
   */
  private View tvCommitClickView;

  @UiThread
  public PwdAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtOld = Utils.findRequiredViewAsType(source, R.id.edt_old, "field 'edtOld'", EditText.class);
    target.edtNew = Utils.findRequiredViewAsType(source, R.id.edt_new, "field 'edtNew'", EditText.class);
    target.edtConfirm = Utils.findRequiredViewAsType(source, R.id.edt_confirm, "field 'edtConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickView = view;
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
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.edtOld = null;
    target.edtNew = null;
    target.edtConfirm = null;
    target.tvCommit = null;

    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;

    this.target = null;
  }
}
