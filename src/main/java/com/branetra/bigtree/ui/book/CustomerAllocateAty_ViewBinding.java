/*
 * Fills CustomerAllocateAty's view fields from its layout and clears them again in unbind. Each
 * lookup goes by resource ID under source. A view that is missing or of the wrong type makes the
 * lookup throw, and the message names the field. The target field is the only state, and it marks
 * whether the bindings are still in place; unbind checks it, nulls every bound field and then
 * drops it.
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

public class CustomerAllocateAty_ViewBinding<T extends CustomerAllocateAty> implements Unbinder {
  protected T target;

  @UiThread
  public CustomerAllocateAty_ViewBinding(T target, View source) {
    this.target = target;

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
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.tvCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_customer_count, "field 'tvCustomerCount'", TextView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    // ll_check is declared as a plain View, so it is fetched with findRequiredView and no type
    // cast.
    target.ll_check = Utils.findRequiredView(source, R.id.ll_check, "field 'll_check'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once cleared, target is null, so a repeated unbind throws rather than clearing a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is set back to null here, so a view added to one place
    // must be added to the other as well.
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
    target.tvBack = null;
    target.tvTitle = null;
    target.tvGroup = null;
    target.tabLayout = null;
    target.tvCustomerCount = null;
    target.img_check = null;
    target.ll_check = null;

    // Clearing the reference last releases the activity and makes any later unbind fail the check
    // above.
    this.target = null;
  }
}
