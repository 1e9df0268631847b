/*
 * Binds an OrderStepAdapter row's step label, time, photo strip and commission views into its
 * holder, and nulls all four in unbind.
 */
package com.branetra.bigtree.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class OrderStepAdapter$ViewHolder_ViewBinding<T extends OrderStepAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderStepAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // ll_images must be a LinearLayout, because the adapter adds photo views to it with
    // LinearLayout layout params; a missing id or another view type throws here.
    target.llImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'llImages'", LinearLayout.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, as target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHint = null;
    target.tvTime = null;
    target.llImages = null;
    target.tvCommission = null;

    this.target = null;
  }
}
