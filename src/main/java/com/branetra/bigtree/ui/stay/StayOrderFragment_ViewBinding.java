/*
 * Binds the order list fragment's six views by id into its fields and clears them again on unbind.
 * No listeners are attached here, because the fragment sets its own click handlers in
 * initListener.
 */
package com.branetra.bigtree.ui.stay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class StayOrderFragment_ViewBinding<T extends StayOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StayOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the inflated layout lacks that id, so
    // the layout must keep all six ids.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.tvBuild = Utils.findRequiredViewAsType(source, R.id.tv_build, "field 'tvBuild'", TextView.class);
    target.llBuild = Utils.findRequiredViewAsType(source, R.id.ll_build, "field 'llBuild'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because target is set to null only after the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;
    target.tvBuild = null;
    target.llBuild = null;
    target.tvTime = null;
    target.llTime = null;
    target.llSort = null;

    this.target = null;
  }
}
