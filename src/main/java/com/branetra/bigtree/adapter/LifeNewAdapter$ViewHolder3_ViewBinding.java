/*
 * Connects a LifeNewAdapter.ViewHolder3 by id to its title text, its GridViewForScrollView and its
 * category, view count and time texts. unbind nulls these five fields and then the target, so it
 * can run only once.
 */
package com.branetra.bigtree.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.branetra.bigtree.widget.GridViewForScrollView;

public class LifeNewAdapter$ViewHolder3_ViewBinding<T extends LifeNewAdapter.ViewHolder3> implements Unbinder {
  protected T target;

  @UiThread
  public LifeNewAdapter$ViewHolder3_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The grid is looked up as GridViewForScrollView, so a plain GridView with this id in the
    // layout would make the lookup throw.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewForScrollView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tvWatch'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.gridView = null;
    target.tvMark = null;
    target.tvWatch = null;
    target.tvTime = null;

    this.target = null;
  }
}
