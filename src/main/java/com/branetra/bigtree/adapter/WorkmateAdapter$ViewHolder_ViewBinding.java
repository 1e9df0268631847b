/*
 * Wires the four views of a WorkmateAdapter row (portrait, name, grade and call button) into the
 * holder's fields, and clears each of them, plus its own target, on unbind.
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

public class WorkmateAdapter$ViewHolder_ViewBinding<T extends WorkmateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WorkmateAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // Each required lookup throws on a missing id or a wrong view class, so all four ids must
    // exist in item_workmate.
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.tvName = null;
    target.tvGrade = null;
    target.tvCall = null;

    this.target = null;
  }
}
