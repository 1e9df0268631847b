/*
 * Binds SearchOrderAty's search field, cancel button and list view, and sends taps on the cancel
 * button to onViewClicked. The button view is kept in tvCancelView so unbind can detach its
 * listener. unbind may run only once.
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
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SearchOrderAty_ViewBinding<T extends SearchOrderAty> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on the cancel button.
   */
  private View tvCancelView;

  @UiThread
  public SearchOrderAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // One lookup serves both the field binding and the click binding, so the error message names
    // both.
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap clears the field once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw at the check above.
    this.target = null;

    target.edtSearch = null;
    target.tvCancel = null;
    target.easyRecyclerView = null;

    // Removing the listener drops the anonymous class's reference to the activity it captured.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
