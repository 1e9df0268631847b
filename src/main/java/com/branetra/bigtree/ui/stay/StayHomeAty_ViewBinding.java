/*
 * Binds StayHomeAty's five view fields by id and gives img_head a debounced listener that calls
 * the no-argument onViewClicked. The other click handlers are set in the activity's own
 * initListener. unbind clears the fields and that one listener, and throws if called again.
 */
package com.branetra.bigtree.ui.stay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class StayHomeAty_ViewBinding<T extends StayHomeAty> implements Unbinder {
  protected T target;

  private View imgHeadView;

  @UiThread
  public StayHomeAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view because only one view is bound to it.
        target.onViewClicked();
      }
    });
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.tvBuild = Utils.findRequiredViewAsType(source, R.id.tv_build, "field 'tvBuild'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imgHead = null;
    target.imgSearch = null;
    target.tvBuild = null;
    target.tvHouse = null;
    target.flContent = null;

    imgHeadView.setOnClickListener(null);
    imgHeadView = null;

    this.target = null;
  }
}
