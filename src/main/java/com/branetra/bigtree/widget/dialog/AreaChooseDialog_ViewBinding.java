/*
 * Fills the dialog's five view fields from the inflated layout by id and type, and clears them
 * again on unbind. A view that is missing from the layout, or is of the wrong type, fails when the
 * binding is built.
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

public class AreaChooseDialog_ViewBinding<T extends AreaChooseDialog> implements Unbinder {
  protected T target;

  @UiThread
  public AreaChooseDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a failed lookup reports which field could not
    // be found.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.listSecond = Utils.findRequiredViewAsType(source, R.id.listSecond, "field 'listSecond'", ListView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding. A second call throws, because the first call set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.title = null;
    target.imgClose = null;
    target.listSecond = null;
    target.tvReset = null;

    this.target = null;
  }
}
