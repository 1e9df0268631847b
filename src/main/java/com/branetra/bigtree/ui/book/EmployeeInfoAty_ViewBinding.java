/*
 * Connects EmployeeInfoAty's annotated fields and click method to the views under a given root
 * view, and undoes that in unbind. The constructor looks up each id with Butter Knife's required
 * lookups, which throw if a view is absent or of the wrong type. Clicks on the back and call
 * images are routed to onViewClicked. Those two clicked views are also kept in this object so that
 * unbind can detach their listeners.
 */
package com.branetra.bigtree.ui.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class EmployeeInfoAty_ViewBinding<T extends EmployeeInfoAty> implements Unbinder {
  protected T target;

  private View imgBackView;

  private View imgCallView;

  @UiThread
  public EmployeeInfoAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores taps that arrive in rapid succession, so a quick double
    // tap does not finish or dial twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_call, "field 'imgCall' and method 'onViewClicked'");
    target.imgCall = Utils.castView(view, R.id.img_call, "field 'imgCall'", ImageView.class);
    imgCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one clears the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewStatusBar = null;
    target.imgBack = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvPosition = null;
    target.imgCall = null;
    target.viewPager = null;
    target.tabLayout = null;

    // Listeners are removed through the views kept in this object, because the target's imgBack
    // and imgCall fields were just set to null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCallView.setOnClickListener(null);
    imgCallView = null;

    this.target = null;
  }
}
