/*
 * Binds CommitCustomerInfoAty's five input fields and its commit button, and sends button taps to
 * onViewClicked. The button view is also kept in tvCommitView so that unbind can remove the
 * listener it installed. unbind may run only once.
 */
package com.branetra.bigtree.ui.stay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class CommitCustomerInfoAty_ViewBinding<T extends CommitCustomerInfoAty> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener set in the constructor.
   */
  private View tvCommitView;

  @UiThread
  public CommitCustomerInfoAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtBuild = Utils.findRequiredViewAsType(source, R.id.edt_build, "field 'edtBuild'", EditText.class);
    // One lookup serves both the field binding and the click binding, so the error message names
    // both.
    View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a rapid double tap does not call onViewClicked twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw at the check above.
    this.target = null;

    target.edtName = null;
    target.edtMobile = null;
    target.edtAddress = null;
    target.edtCode = null;
    target.edtBuild = null;
    target.tvCommit = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured as target.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
