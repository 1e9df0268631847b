/*
 * Butter Knife binding that fills a team-achievement ViewHolder's four view fields from its row
 * layout and clears them on unbind. Binding has to happen before setData, and unbind works once
 * only.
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

public class AchievementTeamAdapter$ViewHolder_ViewBinding<T extends AchievementTeamAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AchievementTeamAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type. The
    // quoted name is used in that error.
    target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target was nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgFace = null;
    target.tvTitle = null;
    target.tvDepartment = null;
    target.tvAmount = null;

    // Cleared after the fields so the null check above can detect a second unbind.
    this.target = null;
  }
}
