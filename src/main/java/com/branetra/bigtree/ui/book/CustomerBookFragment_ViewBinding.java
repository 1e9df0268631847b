/*
 * Connects CustomerBookFragment's view fields to the views in its inflated layout and later
 * releases them. The constructor looks up each id inside the source view and assigns the cast
 * result to the matching field on the target; unbind sets every one of those fields back to null.
 * A held target marks the binding as live, and clearing it lets a second unbind be detected.
 */
package com.branetra.bigtree.ui.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.branetra.bigtree.R;
import com.branetra.bigtree.widget.phonebook.SideBar;

public class CustomerBookFragment_ViewBinding<T extends CustomerBookFragment> implements Unbinder {
  /**
   * Held until unbind; null means the bindings have been cleared.
   */
  protected T target;

  @UiThread
  public CustomerBookFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the layout has no view with that
    // id or the view has a different type, so the layout and these fields must stay in step.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    target.dataExceptionImg = Utils.findRequiredViewAsType(source, R.id.dataException_img, "field 'dataExceptionImg'", ImageView.class);
    target.dataExceptionTxt = Utils.findRequiredViewAsType(source, R.id.dataException_txt, "field 'dataExceptionTxt'", TextView.class);
    target.dataExceptionLinear = Utils.findRequiredViewAsType(source, R.id.dataException_linear, "field 'dataExceptionLinear'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.tvCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_customer_count, "field 'tvCustomerCount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from keeping views alive once its layout is gone.
    target.listView = null;
    target.sideBar = null;
    target.llContent = null;
    target.dataExceptionImg = null;
    target.dataExceptionTxt = null;
    target.dataExceptionLinear = null;
    target.llEmpty = null;
    target.edtSearch = null;
    target.tvTag = null;
    target.tvSort = null;
    target.llSearch = null;
    target.tabLayout = null;
    target.tvCustomerCount = null;

    // Cleared last so that the check above catches any later call.
    this.target = null;
  }
}
