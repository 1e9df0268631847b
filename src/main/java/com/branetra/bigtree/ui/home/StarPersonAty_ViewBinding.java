/*
 * Assigns StarPersonAty's titleBar, tabLayout and viewPager from the views with those ids under
 * the source view. findRequiredViewAsType throws when one of them is missing or has another type.
 * unbind sets the three fields and the stored target to null, so the activity holds no views
 * afterwards. Calling it a second time throws IllegalStateException.
 */
package com.branetra.bigtree.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.branetra.bigtree.R;
import com.loper7.layout.TitleBar;

public class StarPersonAty_ViewBinding<T extends StarPersonAty> implements Unbinder {
  protected T target;

  @UiThread
  public StarPersonAty_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
