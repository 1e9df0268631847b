/*
 * Binds the two views that SingleChooseDialog annotates, looking each up by id in the given root
 * view and casting it, and clears them again on unbind.
 */
package com.branetra.bigtree.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class SingleChooseDialog_ViewBinding<T extends SingleChooseDialog> implements Unbinder {
  protected T target;

  @UiThread
  public SingleChooseDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a
    // mismatched layout fails while the dialog is being built.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.imgClose = null;

    this.target = null;
  }
}
