/*
 * Generated binding that wires AddRemarkAty to its layout: the constructor looks up each annotated
 * view and casts it into the matching activity field. For the six views handled by onViewClicked
 * it also installs a listener that forwards the click, and unbind reverses all of it. Every lookup
 * is required, so a view id missing from the layout or of another type makes construction fail
 * with the quoted field description. Each listener is butterknife's debouncing kind, which ignores
 * further clicks until a re-enable it posts to the main thread has run.
 */
package com.branetra.bigtree.ui.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class AddRemarkAty_ViewBinding<T extends AddRemarkAty> implements Unbinder {
  protected T target;

  /**
   * The six clickable views are kept here, not read back from target, so unbind can still detach
   * their listeners after the activity fields are nulled.
   */
  private View bookClickView;

  private View buildClickView;

  private View typeClickView;

  private View timeClickView;

  private View stayManClickView;

  private View commitClickView;

  @UiThread
  public AddRemarkAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used for clickable views so the raw View can be stored for
    // listener removal and also cast into the typed field.
    view = Utils.findRequiredView(source, R.id.tv_book, "field 'tvBook' and method 'onViewClicked'");
    target.tvBook = Utils.castView(view, R.id.tv_book, "field 'tvBook'", TextView.class);
    bookClickView = view;
    // Every listener routes to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_build, "field 'tvBuild' and method 'onViewClicked'");
    target.tvBuild = Utils.castView(view, R.id.tv_build, "field 'tvBuild'", TextView.class);
    buildClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
    target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stay_man, "field 'tvStayMan' and method 'onViewClicked'");
    target.tvStayMan = Utils.castView(view, R.id.tv_stay_man, "field 'tvStayMan'", TextView.class);
    stayManClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBuild = Utils.findRequiredViewAsType(source, R.id.ll_build, "field 'llBuild'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBook = null;
    target.edtName = null;
    target.edtMobile = null;
    target.edtRemark = null;
    target.llCustomer = null;
    target.tvBuild = null;
    target.imgFace = null;
    target.tvBuildName = null;
    target.tvPrice = null;
    target.tvPercent = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvStayMan = null;
    target.llBuild = null;
    target.tvCommit = null;

    // Removing the listeners drops the views' references to these anonymous classes, which hold
    // the activity.
    bookClickView.setOnClickListener(null);
    bookClickView = null;
    buildClickView.setOnClickListener(null);
    buildClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    stayManClickView.setOnClickListener(null);
    stayManClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;

    this.target = null;
  }
}
