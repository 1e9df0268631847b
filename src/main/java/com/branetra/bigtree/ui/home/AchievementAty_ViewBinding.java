/*
 * Assigns AchievementAty's title bar, tab layout and pager fields from views in the inflated
 * layout, and clears them again in unbind. Each lookup fails if its id is absent or the view has
 * another type. A second call to unbind throws instead of passing silently.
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

public class AchievementAty_ViewBinding<T extends AchievementAty> implements Unbinder {
  protected T target;

  @UiThread
  public AchievementAty_ViewBinding(T target, View source) {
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

    // Dropping the target marks the binding as cleared, which the check at the top of unbind
    // relies on.
    this.target = null;
  }
}
