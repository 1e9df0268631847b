/*
 * Finds the cover image and title views in a ProjectAdapter row and writes them into the holder's
 * fields; unbind nulls both fields and then its own target reference.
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

public class ProjectAdapter$ViewHolder_ViewBinding<T extends ProjectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw when an id is missing or the view is of an unexpected class, so the row
    // layout must contain img_cover and tv_title.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgCover = null;
    target.tvTitle = null;

    this.target = null;
  }
}
