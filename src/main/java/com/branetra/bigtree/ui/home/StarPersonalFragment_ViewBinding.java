/*
 * Binds StarPersonalFragment's list and its three header views (image, name text and container) to
 * their ids under the source view. findRequiredViewAsType fails if any of them is absent or of
 * another type. unbind nulls all four fields and drops the target, so the fragment keeps no view
 * references afterwards. A second unbind throws IllegalStateException because the target is
 * already gone.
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

import com.branetra.bigtree.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class StarPersonalFragment_ViewBinding<T extends StarPersonalFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StarPersonalFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.imgMvp = Utils.findRequiredViewAsType(source, R.id.img_mvp, "field 'imgMvp'", ImageView.class);
    target.tvMvpName = Utils.findRequiredViewAsType(source, R.id.tv_mvp_name, "field 'tvMvpName'", TextView.class);
    target.llMvp = Utils.findRequiredViewAsType(source, R.id.ll_mvp, "field 'llMvp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;
    target.imgMvp = null;
    target.tvMvpName = null;
    target.llMvp = null;

    this.target = null;
  }
}
