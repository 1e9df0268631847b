/*
 * Fills StayOrderStatusFragment's viewPager, as a NoScrollViewPager, and its tabLayout, as an
 * XTabLayout, from the fragment's layout through ButterKnife. The constructor fails if either view
 * is missing or of another type. unbind nulls both fields and then target, so calling it twice
 * throws IllegalStateException.
 */
package com.branetra.bigtree.ui.stay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.branetra.bigtree.R;
import com.loper7.base.widget.NoScrollViewPager;

public class StayOrderStatusFragment_ViewBinding<T extends StayOrderStatusFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StayOrderStatusFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabLayout = null;

    this.target = null;
  }
}
