/*
 * Fills ClientFollowActivity's six annotated view fields by looking up each id in the source view
 * with a type check, and unbind sets them back to null. No listeners are attached here, since the
 * activity wires its own in initListener. A second unbind throws, because target is cleared at the
 * end of the first.
 */
package com.branetra.bigtree.ui.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.branetra.bigtree.widget.GridViewForScrollView;
import com.loper7.layout.TitleBar;

public class ClientFollowActivity_ViewBinding<T extends ClientFollowActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClientFollowActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentMax = Utils.findRequiredViewAsType(source, R.id.tv_content_max, "field 'tvContentMax'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The view is cast to the custom GridViewForScrollView type, so a layout with a plain GridView
    // at this id fails here.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewForScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means these bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvClientName = null;
    target.etContent = null;
    target.tvContentMax = null;
    target.tvLocation = null;
    target.gridView = null;

    this.target = null;
  }
}
