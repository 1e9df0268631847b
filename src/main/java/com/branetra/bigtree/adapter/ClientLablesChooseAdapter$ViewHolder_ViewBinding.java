/*
 * Binds the name text and tick image of a ClientLablesChooseAdapter row into its holder, and nulls
 * both in unbind so the holder lets go of the views.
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

public class ClientLablesChooseAdapter$ViewHolder_ViewBinding<T extends ClientLablesChooseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClientLablesChooseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Throws if img_check is missing from the row layout or is not an ImageView.
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.imgCheck = null;

    this.target = null;
  }
}
