/*
 * Connects the order-detail activity to its layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target. It also wires five image and text
 * views to one shared click handler. Lookups go through the Butterknife helper, which throws an
 * exception naming the field when an id is absent from the inflated layout, so the layout and the
 * target's fields must stay in step. unbind reverses all of this, clearing the fields and removing
 * the listeners, and may run only once per binding.
 */
package com.branetra.bigtree.ui.stay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.branetra.bigtree.widget.GridViewForScrollView;

/**
 * The type parameter lets a subclass of the activity reuse this binding; target is held until
 * unbind clears it.
 */
public class StayOrderDetailAty_ViewBinding<T extends StayOrderDetailAty> implements Unbinder {
  protected T target;

  /**
   * The five clickable views are kept here, apart from the target, so unbind can still detach
   * their listeners after the target's fields have been nulled.
   */
  private View imgStayView;

  private View imgCustomerView;

  private View imgProofView;

  private View imgRemoveView;

  private View tvCommitView;

  @UiThread
  public StayOrderDetailAty_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the plain lookup comes first so the same view can be both
    // cast into its field and given a listener.
    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvStay = Utils.findRequiredViewAsType(source, R.id.tv_stay, "field 'tvStay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_stay, "field 'imgStay' and method 'onViewClicked'");
    target.imgStay = Utils.castView(view, R.id.img_stay, "field 'imgStay'", ImageView.class);
    imgStayView = view;
    // Every listener hands the clicked view to the same onViewClicked method, so the activity must
    // tell the five sources apart by view id. The debouncing base class drops clicks that arrive
    // in quick succession.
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
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_proof, "field 'imgProof' and method 'onViewClicked'");
    target.imgProof = Utils.castView(view, R.id.img_proof, "field 'imgProof'", ImageView.class);
    imgProofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_remove, "field 'imgRemove' and method 'onViewClicked'");
    target.imgRemove = Utils.castView(view, R.id.img_remove, "field 'imgRemove'", ImageView.class);
    imgRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llProof = Utils.findRequiredViewAsType(source, R.id.ll_proof, "field 'llProof'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewForScrollView.class);
    target.tvRoomHint = Utils.findRequiredViewAsType(source, R.id.tv_room_hint, "field 'tvRoomHint'", TextView.class);
    target.tvTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_title_hint, "field 'tvTitleHint'", TextView.class);
    target.edtSeeNmuber = Utils.findRequiredViewAsType(source, R.id.edt_see_nmuber, "field 'edtSeeNmuber'", EditText.class);
    target.edtGuwenName = Utils.findRequiredViewAsType(source, R.id.edt_guwen_name, "field 'edtGuwenName'", EditText.class);
    // ll_see is bound as a plain View with no cast, so a view of any type with that id is
    // accepted.
    target.ll_see = Utils.findRequiredView(source, R.id.ll_see, "field 'll_see'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, since target is set to null only at the end of the first call.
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
    target.imgProof = null;
    target.imgRemove = null;
    target.llProof = null;
    target.tvCommit = null;
    target.tvDelete = null;
    target.tvGrade = null;
    target.tvCommission = null;
    target.gridView = null;
    target.tvRoomHint = null;
    target.tvTitleHint = null;
    target.edtSeeNmuber = null;
    target.edtGuwenName = null;
    target.ll_see = null;

    // Each anonymous listener holds the final target from the constructor, so removing the
    // listeners, not just nulling fields, is what stops these views from referencing the activity.
    imgStayView.setOnClickListener(null);
    imgStayView = null;
    imgCustomerView.setOnClickListener(null);
    imgCustomerView = null;
    imgProofView.setOnClickListener(null);
    imgProofView = null;
    imgRemoveView.setOnClickListener(null);
    imgRemoveView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    this.target = null;
  }
}
