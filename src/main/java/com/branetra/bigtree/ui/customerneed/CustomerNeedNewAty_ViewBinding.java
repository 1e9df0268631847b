/*
 * Connects the customer-need list activity's views to its fields and detaches them. The
 * constructor finds twelve views by id under `source`: the title bar, the four filter labels, the
 * list, the side bar, and the content, empty and data-exception widgets. It casts each one to its
 * field's type. `unbind` nulls the same twelve fields and forgets the activity. Any later `unbind`
 * then throws, so each binding object is used once. Both methods expect the UI thread.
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
import com.loper7.layout.TitleBar;

public class CustomerNeedNewAty_ViewBinding<T extends CustomerNeedNewAty> implements Unbinder {
  protected T target;

  @UiThread
  public CustomerNeedNewAty_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, and the message names the field in
    // quotes.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSquare = Utils.findRequiredViewAsType(source, R.id.tv_square, "field 'tvSquare'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    // The list and side bar are found by id like the filter labels, and the activity then wires
    // them together through its adapter.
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
    // Guards against a repeated `unbind` after the fields and target have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvSquare = null;
    target.tvProfession = null;
    target.listView = null;
    target.sideBar = null;
    target.llContent = null;
    target.dataExceptionImg = null;
    target.dataExceptionTxt = null;
    target.dataExceptionLinear = null;
    target.llEmpty = null;

    // After this, the activity's fields are null, and using any of them before binding again would
    // fail.
    this.target = null;
  }
}
