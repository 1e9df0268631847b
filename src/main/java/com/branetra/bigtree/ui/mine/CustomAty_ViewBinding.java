/*
 * Binds CustomAty's two text fields and sends clicks on tv_call to its no-argument onViewClicked.
 * The call view has no field of its own, so it is kept here and its listener is removed on unbind.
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

public class CustomAty_ViewBinding<T extends CustomAty> implements Unbinder {
  protected T target;

  private View view2131558620;

  @UiThread
  public CustomAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    view2131558620 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // starts at most one call.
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

    target.tvMobile = null;
    target.tvQq = null;

    // The listener is removed before the reference is dropped; a second unbind never gets this
    // far, because target is null.
    view2131558620.setOnClickListener(null);
    view2131558620 = null;

    this.target = null;
  }
}
