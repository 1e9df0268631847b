/*
 * Connects MineFragment's annotated fields to views found by id in the source view, wires click
 * handling, and undoes both in unbind. The constructor looks up each view through Utils, which
 * fails if a required id is missing or has the wrong type. For the seven clickable views it keeps
 * a private reference and installs a debouncing listener that forwards the tapped view to
 * onViewClicked. unbind clears the fragment's fields, detaches the listeners and drops the target,
 * so it can succeed only once per binding.
 */
package com.branetra.bigtree.ui.mine;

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

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null to mark the binding as cleared.
   */
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after that field
   * has been nulled.
   */
  private View imgHeadClickView;

  private View imgMsgClickView;

  private View tvBuildClickView;

  private View tvInviteClickView;

  private View tvMoneyClickView;

  private View tvTeamClickView;

  private View tvSettingClickView;

  /**
   * Must run on the UI thread. The status bar view only needs a lookup, with no listener.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    // Finds the view once as a plain View, so the same reference can be cast into the field, saved
    // for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are looked up and type-checked in one step.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'imgMsg' and method 'onViewClicked'");
    target.imgMsg = Utils.castView(view, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    imgMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'imgNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_build, "field 'tvBuild' and method 'onViewClicked'");
    target.tvBuild = Utils.castView(view, R.id.tv_build, "field 'tvBuild'", TextView.class);
    tvBuildClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", LinearLayout.class);
    tvInviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", LinearLayout.class);
    tvMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onViewClicked'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", LinearLayout.class);
    tvTeamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", LinearLayout.class);
    tvSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both auth blocks are plain fields whose visibility MineFragment toggles.
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
    target.llAuthNo = Utils.findRequiredViewAsType(source, R.id.ll_auth_no, "field 'llAuthNo'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls every bound field so the fragment no longer refers to these views.
    target.viewStatusBar = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvPosition = null;
    target.tvCompany = null;
    target.imgMsg = null;
    target.imgNew = null;
    target.tvBuild = null;
    target.tvInvite = null;
    target.tvMoney = null;
    target.tvTeam = null;
    target.tvSetting = null;
    target.llAuth = null;
    target.llAuthNo = null;

    // Removes each clickable view's listener, since the listener still refers to the target.
    imgHeadClickView.setOnClickListener(null);
    imgHeadClickView = null;
    imgMsgClickView.setOnClickListener(null);
    imgMsgClickView = null;
    tvBuildClickView.setOnClickListener(null);
    tvBuildClickView = null;
    tvInviteClickView.setOnClickListener(null);
    tvInviteClickView = null;
    tvMoneyClickView.setOnClickListener(null);
    tvMoneyClickView = null;
    tvTeamClickView.setOnClickListener(null);
    tvTeamClickView = null;
    tvSettingClickView.setOnClickListener(null);
    tvSettingClickView = null;

    // Clearing target last makes any later unbind hit the check above.
    this.target = null;
  }
}
