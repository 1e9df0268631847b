/*
 * Connects the customer-need fragment's views to its fields and clears them again. The constructor
 * finds the list, side bar, content and empty containers, and data-exception widgets by id under
 * `source`, and casts each one. `unbind` nulls all seven fields and then forgets the fragment, so
 * a second call throws. Both methods are meant for the UI thread.
 */
package com.branetra.bigtree.ui.customerneed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.branetra.bigtree.widget.phonebook.SideBar;

public class CustomerNeedFragment_ViewBinding<T extends CustomerNeedFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CustomerNeedFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has a different class.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    target.dataExceptionImg = Utils.findRequiredViewAsType(source, R.id.dataException_img, "field 'dataExceptionImg'", ImageView.class);
    target.dataExceptionTxt = Utils.findRequiredViewAsType(source, R.id.dataException_txt, "field 'dataExceptionTxt'", TextView.class);
    target.dataExceptionLinear = Utils.findRequiredViewAsType(source, R.id.dataException_linear, "field 'dataExceptionLinear'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // This guard turns a repeated `unbind` into an `IllegalStateException` instead of a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.sideBar = null;
    target.llContent = null;
    target.dataExceptionImg = null;
    target.dataExceptionTxt = null;
    target.dataExceptionLinear = null;
    target.llEmpty = null;

    // Dropping the fragment reference after clearing its fields arms the guard above for any later
    // call.
    this.target = null;
  }
}
