/*
 * Connects SaleTopAty's titleBar and easyRecyclerView fields to the views with those ids under the
 * given source view, and clears them again on unbind. findRequiredViewAsType throws when a view is
 * missing or has another type. unbind also drops the target, so the activity keeps no view
 * references, and a second call throws IllegalStateException.
 */
package com.branetra.bigtree.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.layout.TitleBar;

public class SaleTopAty_ViewBinding<T extends SaleTopAty> implements Unbinder {
  protected T target;

  @UiThread
  public SaleTopAty_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.easyRecyclerView = null;

    this.target = null;
  }
}
