/*
 * Binds SingleTextDialog's list, close icon, title and clear button by id from the root view, and
 * nulls all four on unbind.
 */
package com.branetra.bigtree.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class SingleTextDialog_ViewBinding<T extends SingleTextDialog> implements Unbinder {
  protected T target;

  @UiThread
  public SingleTextDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing or the view has another type, so a layout
    // without all four views cannot produce a half-bound dialog.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws IllegalStateException, because target is nulled at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind the dialog no longer holds references to these views.
    target.listView = null;
    target.imgClose = null;
    target.tvTitle = null;
    target.tvClear = null;

    this.target = null;
  }
}
