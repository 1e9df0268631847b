/*
 * Wires the bank-name row's text view into a BankNameAdapter.ViewHolder, and on unbind drops that
 * reference so the holder no longer points at the view.
 */
package com.branetra.bigtree.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class BankNameAdapter$ViewHolder_ViewBinding<T extends BankNameAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BankNameAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if tv_name is missing from the row layout or is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;

    this.target = null;
  }
}
