/*
 * Connects CustomerInfoAty's layout to its fields and its click handler. The constructor finds
 * each view by id, casts it to the field's type and writes it into the activity. For six clickable
 * ids, it also attaches a listener that passes the clicked view to onViewClicked. It keeps its own
 * reference to each clickable view so unbind can detach the listeners, and unbind then nulls every
 * field it set. The constructor needs an inflated layout, because each lookup is required and
 * throws if the id is absent.
 */
package com.branetra.bigtree.ui.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class CustomerInfoAty_ViewBinding<T extends CustomerInfoAty> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The clickable views are held here so unbind can remove their listeners. img_add and tv_call
   * have no field on the activity, so these are the only references to them.
   */
  private View imgBackView;

  private View imgCallView;

  private View imgEdtView;

  private View tvRemindView;

  private View imgAddView;

  private View tvCallView;

  @UiThread
  public CustomerInfoAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    // The description string names the field and the method; it is used in the exception message
    // if the view is missing or has the wrong class.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores clicks that come right after a handled one, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step because they need no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_call, "field 'imgCall' and method 'onViewClicked'");
    target.imgCall = Utils.castView(view, R.id.img_call, "field 'imgCall'", ImageView.class);
    imgCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edt, "field 'img_edt' and method 'onViewClicked'");
    // This is cast to TextView to match the field's declared type; a view of another class makes
    // castView throw.
    target.img_edt = Utils.castView(view, R.id.img_edt, "field 'img_edt'", TextView.class);
    imgEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tv_remind' and method 'onViewClicked'");
    target.tv_remind = Utils.castView(view, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    tvRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'mRecyclerView'", EasyRecyclerView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
    // img_add and tv_call are bound only for clicks; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    tvCallView = view;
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
    // A second unbind call throws here instead of failing later on the already-nulled listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.viewStatusBar = null;
    target.imgBack = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvTime = null;
    target.imgCall = null;
    target.img_edt = null;
    target.tv_remind = null;
    target.mRecyclerView = null;
    target.gridView = null;
    target.llBottom = null;
    target.tvProperty = null;

    // Removing the listeners stops a later click from reaching the activity through the old
    // target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCallView.setOnClickListener(null);
    imgCallView = null;
    imgEdtView.setOnClickListener(null);
    imgEdtView = null;
    tvRemindView.setOnClickListener(null);
    tvRemindView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;

    this.target = null;
  }
}
