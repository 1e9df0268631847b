/*
 * Binds the activity's view fields to views in the inflated layout and clears them again. The
 * constructor looks up each view by id and casts it to the field's type; a missing id or wrong
 * type fails there rather than later. unbind is meant to run once: it clears target first, so a
 * second call throws IllegalStateException. It then nulls every view field so the activity stops
 * referencing the views.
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

/**
 * The type parameter lets the same binding serve subclasses of the activity.
 */
public class CustomerGroupAty_ViewBinding<T extends CustomerGroupAty> implements Unbinder {
  /**
   * Becomes null after unbind; that null is what marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public CustomerGroupAty_ViewBinding(T target, View source) {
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
    target.tvManage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tvManage'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.tvCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_customer_count, "field 'tvCustomerCount'", TextView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    // ll_check is declared as a plain View, so it is looked up without a cast to a narrower type.
    target.ll_check = Utils.findRequiredView(source, R.id.ll_check, "field 'll_check'");
  }

  /**
   * CallSuper requires any override to call this method so the fields still get cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvManage = null;
    target.tvGroup = null;
    target.tabLayout = null;
    target.tvCustomerCount = null;
    target.img_check = null;
    target.ll_check = null;
  }
}
