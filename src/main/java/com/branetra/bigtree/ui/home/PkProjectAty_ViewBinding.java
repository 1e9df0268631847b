/*
 * Binds PkProjectAty's title bar and list view fields by id, and sets them back to null on unbind.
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

public class PkProjectAty_ViewBinding<T extends PkProjectAty> implements Unbinder {
  protected T target;

  @UiThread
  public PkProjectAty_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or holds a view of another type, and names the field in
    // the message.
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

    // Clearing target makes any later unbind throw instead of running a second time.
    this.target = null;
  }
}
