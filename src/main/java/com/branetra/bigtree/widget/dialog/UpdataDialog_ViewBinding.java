/*
 * Binds UpdataDialog's version code, description, cancel and confirm text views by id from the
 * inflated layout, and clears them on unbind.
 */
package com.branetra.bigtree.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class UpdataDialog_ViewBinding<T extends UpdataDialog> implements Unbinder {
  protected T target;

  @UiThread
  public UpdataDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view is not a TextView, so a
    // mismatched update layout fails at construction.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCode = null;
    target.tvDesc = null;
    target.tvCancel = null;
    target.tvSure = null;

    this.target = null;
  }
}
