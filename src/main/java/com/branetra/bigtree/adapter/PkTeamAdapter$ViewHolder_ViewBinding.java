/*
 * Looks up the picture and title views in a PkTeamAdapter row, assigns them to its holder, and
 * sets them back to null on unbind.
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

public class PkTeamAdapter$ViewHolder_ViewBinding<T extends PkTeamAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PkTeamAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so any later call throws here instead of clearing twice;
    // after it the holder's views are null, so binding data to that holder again would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgFace = null;
    target.tvTitle = null;

    this.target = null;
  }
}
