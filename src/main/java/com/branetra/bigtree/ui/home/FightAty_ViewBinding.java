/*
 * Looks up FightAty's title bar and recycler view in the layout and assigns them to its fields,
 * failing if either id is missing or its view has another type. unbind nulls both fields and
 * throws if the binding was already cleared.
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

public class FightAty_ViewBinding<T extends FightAty> implements Unbinder {
  protected T target;

  @UiThread
  public FightAty_ViewBinding(T target, View source) {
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

    // Clearing the target makes any later unbind fail the check above.
    this.target = null;
  }
}
