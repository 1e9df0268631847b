/*
 * Connects a LifeNewAdapter.ViewHolder2 to the four text views of its row by id. unbind sets those
 * four fields and the target back to null.
 */
package com.branetra.bigtree.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class LifeNewAdapter$ViewHolder2_ViewBinding<T extends LifeNewAdapter.ViewHolder2> implements Unbinder {
  protected T target;

  @UiThread
  public LifeNewAdapter$ViewHolder2_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or a wrong view type, so the layout must hold the title,
    // category, view count and time texts.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tvWatch'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvMark = null;
    target.tvWatch = null;
    target.tvTime = null;

    this.target = null;
  }
}
