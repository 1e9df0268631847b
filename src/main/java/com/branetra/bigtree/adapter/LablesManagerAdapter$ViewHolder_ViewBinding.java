/*
 * Connects a LablesManagerAdapter.ViewHolder to its row views. The constructor looks up the name
 * text, remove icon, value container and add text by id and stores them in the holder's fields.
 * unbind sets those fields back to null and forgets the holder.
 */
package com.branetra.bigtree.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class LablesManagerAdapter$ViewHolder_ViewBinding<T extends LablesManagerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LablesManagerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the row
    // layout must contain all four views.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btn_remove, "field 'btnRemove'", ImageView.class);
    target.linearValue = Utils.findRequiredViewAsType(source, R.id.linear_value, "field 'linearValue'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.btnRemove = null;
    target.linearValue = null;
    target.tvAdd = null;

    this.target = null;
  }
}
