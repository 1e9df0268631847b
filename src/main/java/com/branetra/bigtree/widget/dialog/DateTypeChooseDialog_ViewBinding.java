/*
 * Fills the four view fields of the date-type dialog from the inflated layout by id and type, and
 * clears them on unbind. A missing or mistyped view fails when the binding is built.
 */
package com.branetra.bigtree.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class DateTypeChooseDialog_ViewBinding<T extends DateTypeChooseDialog> implements Unbinder {
  protected T target;

  @UiThread
  public DateTypeChooseDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.imgClose = null;
    target.tvYear = null;
    target.tvMonth = null;

    // Clearing target drops the reference to the dialog, so the binding no longer holds it.
    this.target = null;
  }
}
