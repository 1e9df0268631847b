/*
 * Butter Knife binding that fills a BuildAdapter ViewHolder's six view fields from its row layout
 * and clears them on unbind. Binding must happen before setData sets visibility and listeners, and
 * unbind may run once.
 */
package com.branetra.bigtree.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class BuildAdapter$ViewHolder_ViewBinding<T extends BuildAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BuildAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type. The
    // quoted name appears in the error.
    target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
    target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    // imgDetail and tvCall are both needed, because setData shows one and hides the other.
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'imgDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgFace = null;
    target.tvBuildName = null;
    target.tvPrice = null;
    target.tvPercent = null;
    target.tvCall = null;
    target.imgDetail = null;

    // Cleared last so the null check above can detect a repeated call.
    this.target = null;
  }
}
