/*
 * Binds the portrait, name and tick image views of a ClientAllotChooseAdapter row into its holder,
 * and releases all three in unbind.
 */
package com.branetra.bigtree.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class ClientAllotChooseAdapter$ViewHolder_ViewBinding<T extends ClientAllotChooseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClientAllotChooseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or has another view type, so the
    // layout must keep img_head, tv_name and img_check.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.tvName = null;
    target.imgCheck = null;

    this.target = null;
  }
}
