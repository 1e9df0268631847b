/*
 * Connects a HomeHeader's view fields to the views in a given layout, and later disconnects them.
 * The constructor looks up each view by its resource id inside source and writes it into the
 * matching field of target. unbind sets all those fields back to null and then drops target.
 * Construction must happen on the UI thread before the fields are read, and unbind works only once
 * per instance.
 */
package com.branetra.bigtree.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

/**
 * T lets the same binder serve HomeHeader or any subclass, but it only touches fields declared on
 * HomeHeader.
 */
public class HomeHeader_ViewBinding<T extends HomeHeader> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  protected T target;

  @UiThread
  public HomeHeader_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id, casts the view to the given class and throws when
    // the id is absent or the cast fails. The quoted field name appears in that error, so a
    // missing layout id points straight to the field.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCountLeft = Utils.findRequiredViewAsType(source, R.id.tv_count_left, "field 'tvCountLeft'", TextView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvCountRight = Utils.findRequiredViewAsType(source, R.id.tv_count_right, "field 'tvCountRight'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvNewsList = Utils.findRequiredViewAsType(source, R.id.tv_news_list, "field 'tvNewsList'", TextView.class);
    target.flLife = Utils.findRequiredViewAsType(source, R.id.fl_life, "field 'flLife'", FrameLayout.class);
    target.flFight = Utils.findRequiredViewAsType(source, R.id.fl_fight, "field 'flFight'", FrameLayout.class);
    target.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
    target.llPk = Utils.findRequiredViewAsType(source, R.id.ll_pk, "field 'llPk'", LinearLayout.class);
    target.llTravel = Utils.findRequiredViewAsType(source, R.id.ll_travel, "field 'llTravel'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // viewStatusBar and imgNew go through findRequiredView with no class, so they are kept as
    // plain View and no cast can fail for them.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
    target.llAuthNo = Utils.findRequiredViewAsType(source, R.id.ll_auth_no, "field 'llAuthNo'", LinearLayout.class);
    target.imgNew = Utils.findRequiredView(source, R.id.img_new, "field 'imgNew'");
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvCompany = null;
    target.tvCountLeft = null;
    target.tvTitleLeft = null;
    target.tvCountRight = null;
    target.tvTitleRight = null;
    target.tvNewsList = null;
    target.flLife = null;
    target.flFight = null;
    target.llStar = null;
    target.llPk = null;
    target.llTravel = null;
    target.llTop = null;
    target.viewStatusBar = null;
    target.llAuth = null;
    target.llAuthNo = null;
    target.imgNew = null;
    target.llLeft = null;
    target.llRight = null;

    // Clearing target last makes any later unbind reach the exception above.
    this.target = null;
  }
}
