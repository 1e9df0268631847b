/*
 * Looks up BookFragment's seven annotated views by id in the inflated layout and stores them in
 * its fields. unbind nulls them all and clears its target, so a second call throws. No click
 * listeners are attached here, since the fragment registers its own in initListener.
 */
package com.branetra.bigtree.ui.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class BookFragment_ViewBinding<T extends BookFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BookFragment_ViewBinding(T target, View source) {
    this.target = target;

    // view_status_bar is kept as a plain View, so no type check is made on it.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.tvBuild = Utils.findRequiredViewAsType(source, R.id.tv_build, "field 'tvBuild'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewStatusBar = null;
    target.tvBuild = null;
    target.tvHouse = null;
    target.llTab = null;
    target.tvTitle = null;
    target.flContent = null;
    target.tvTeam = null;

    this.target = null;
  }
}
