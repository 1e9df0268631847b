/*
 * Binds an OrderDetailAty's view fields to views found by id in a source view, and routes clicks
 * on the two phone icons and the commit button to onViewClicked. The constructor looks up, casts
 * and assigns each required view, and keeps the three clickable views in private fields with
 * debouncing listeners attached. unbind nulls every bound field, detaches those three listeners
 * and clears target, so a second call throws.
 */
package com.branetra.bigtree.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class OrderDetailAty_ViewBinding<T extends OrderDetailAty> implements Unbinder {
  protected T target;

  /**
   * These private references to the clickable views let unbind detach their listeners after the
   * target's fields are nulled.
   */
  private View imgStayView;

  private View imgCustomerView;

  private View tvCommitView;

  @UiThread
  public OrderDetailAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the given class; the
    // quoted text names the field in the error.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvStay = Utils.findRequiredViewAsType(source, R.id.tv_stay, "field 'tvStay'", TextView.class);
    // The same instance is stored in imgStay and receives the click listener, so the quoted text
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.img_stay, "field 'imgStay' and method 'onViewClicked'");
    target.imgStay = Utils.castView(view, R.id.img_stay, "field 'imgStay'", ImageView.class);
    imgStayView = view;
    // All three listeners forward to onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
       }
    });
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_customer, "field 'imgCustomer' and method 'onViewClicked'");
    target.imgCustomer = Utils.castView(view, R.id.img_customer, "field 'imgCustomer'", ImageView.class);
    imgCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
       }
    });
    // The step list is bound here, before tvCommit; the activity relies only on all fields being
    // set once the constructor returns.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
       }
    });
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvRoomHint = Utils.findRequiredViewAsType(source, R.id.tv_room_hint, "field 'tvRoomHint'", TextView.class);
    target.tvTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_title_hint, "field 'tvTitleHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only once unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStatus = null;
    target.img = null;
    target.tvBuildName = null;
    target.tvRoom = null;
    target.tvStay = null;
    target.imgStay = null;
    target.tvCustomer = null;
    target.imgCustomer = null;
    target.mRecyclerView = null;
    target.tvCommit = null;
    target.tvCommission = null;
    target.tvRoomHint = null;
    target.tvTitleHint = null;

    // Listeners are detached through the saved views because the target's own fields were just
    // nulled.
    imgStayView.setOnClickListener(null);
    imgStayView = null;
    imgCustomerView.setOnClickListener(null);
    imgCustomerView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    // Nulling target last marks the binding as cleared.
    this.target = null;
  }
}
