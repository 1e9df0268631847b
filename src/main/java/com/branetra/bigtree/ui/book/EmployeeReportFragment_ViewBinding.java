/*
 * Binds the easyRecyclerView field of an EmployeeReportFragment to the view with that id in the
 * inflated layout, and clears it again on unbind.
 */
package com.branetra.bigtree.ui.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class EmployeeReportFragment_ViewBinding<T extends EmployeeReportFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EmployeeReportFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup is required. If the id is missing from source, or names a view of another type,
    // binding fails at once with an error naming the field.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;

    this.target = null;
  }
}
