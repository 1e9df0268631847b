/*
 * Fills LifeNewAty's eight view fields from the layout passed as source and clears them again in
 * unbind. Each findRequiredViewAsType call looks up the id, casts the view to the stated class and
 * throws, naming the quoted field, if either step fails. unbind nulls every field and then target,
 * so the activity stops holding those views and a repeated unbind throws IllegalStateException.
 */
package com.branetra.bigtree.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.branetra.bigtree.R;
import com.loper7.base.widget.NoScrollViewPager;
import com.loper7.layout.TitleBar;

public class LifeNewAty_ViewBinding<T extends LifeNewAty> implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null afterwards marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public LifeNewAty_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    // The view must be a NoScrollViewPager, not just any ViewPager, or the cast check fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.dataExceptionImg = Utils.findRequiredViewAsType(source, R.id.dataException_img, "field 'dataExceptionImg'", ImageView.class);
    target.dataExceptionTxt = Utils.findRequiredViewAsType(source, R.id.dataException_txt, "field 'dataExceptionTxt'", TextView.class);
    target.dataExceptionLinear = Utils.findRequiredViewAsType(source, R.id.dataException_linear, "field 'dataExceptionLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.linearContent = null;
    target.llEmpty = null;
    target.dataExceptionImg = null;
    target.dataExceptionTxt = null;
    target.dataExceptionLinear = null;

    this.target = null;
  }
}
