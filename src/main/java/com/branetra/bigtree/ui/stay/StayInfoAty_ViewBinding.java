/*
 * Binds views of a layout to the fields of a StayInfoAty and routes their clicks to it. The
 * constructor looks up each view in the source by id and stores it into the target's fields. It
 * attaches click listeners to five views, and all five call the single onViewClicked method. The
 * clickable views are also held here so that unbind can detach their listeners and then null every
 * bound field, after which the target no longer references the layout.
 */
package com.branetra.bigtree.ui.stay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class StayInfoAty_ViewBinding<T extends StayInfoAty> implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  protected T target;

  /**
   * Kept only so unbind can reset this view's click listener.
   */
  private View viewImgHead;

  private View viewImgMsg;

  private View viewTvHistory;

  private View viewTvSetting;

  /**
   * The back image is bound for its click only; no target field holds it, so this is its sole
   * reference here.
   */
  private View viewImgBack;

  @UiThread
  public StayInfoAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    View view;
    // findRequiredView throws if the id is absent from source, using this description to name the
    // field and method in the message.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    viewImgHead = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first is handled;
    // each listener forwards the clicked view so onViewClicked can tell the five sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvBuild = Utils.findRequiredViewAsType(source, R.id.tv_build, "field 'tvBuild'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'imgMsg' and method 'onViewClicked'");
    target.imgMsg = Utils.castView(view, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    viewImgMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'imgNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    viewTvHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    // The setting row is cast to LinearLayout, not TextView; a layout with another view type under
    // this id fails the cast at bind time.
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", LinearLayout.class);
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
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
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewStatusBar = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvBuild = null;
    target.imgMsg = null;
    target.imgNew = null;
    target.tvHistory = null;
    target.tvSetting = null;

    // Listeners are removed before the views are dropped so the inner listener classes, which
    // capture target, stop holding the activity through the views.
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewImgMsg.setOnClickListener(null);
    viewImgMsg = null;
    viewTvHistory.setOnClickListener(null);
    viewTvHistory = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;

    this.target = null;
  }
}
