/*
 * Butter Knife binding that fills a personal-achievement ViewHolder's five view fields from its
 * row layout and clears them again on unbind. The constructor must run before setData touches the
 * views. unbind may be called once.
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

public class AchievementPersonalAdapter$ViewHolder_ViewBinding<T extends AchievementPersonalAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AchievementPersonalAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The quoted field name appears in that error message.
    target.imgRank = Utils.findRequiredViewAsType(source, R.id.img_rank, "field 'imgRank'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgRank = null;
    target.tvRank = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.tvMoney = null;

    // Dropping the reference last means the null check above catches any repeated call.
    this.target = null;
  }
}
