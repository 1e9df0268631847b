/*
 * ButterKnife binder for CustomerNeedAty. It fills the title bar, tab layout, view pager and
 * content layout fields from the root view by id, and nulls them on unbind.
 */
package com.branetra.bigtree.ui.customerneed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.branetra.bigtree.R;
import com.loper7.base.widget.NoScrollViewPager;
import com.loper7.layout.TitleBar;

public class CustomerNeedAty_ViewBinding<T extends CustomerNeedAty> implements Unbinder {
  protected T target;

  @UiThread
  public CustomerNeedAty_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind; target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.linearContent = null;

    this.target = null;
  }
}
