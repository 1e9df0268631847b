/*
 * Binds HouseInfoAty's ten view fields to their views by id and clears them again. The constructor
 * looks up each view under source, casts it to the field's type and stores it in the activity's
 * package-private field. A missing or wrongly typed view fails with an error that names the field.
 */
package com.branetra.bigtree.ui.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.loper7.layout.TitleBar;
import com.zhouwei.mzbanner.MZBannerView;

public class HouseInfoAty_ViewBinding<T extends HouseInfoAty> implements Unbinder {
  protected T target;

  @UiThread
  public HouseInfoAty_ViewBinding(T target, View source) {
    // The target is kept so unbind can clear the same instance's fields.
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvSquare = Utils.findRequiredViewAsType(source, R.id.tv_square, "field 'tvSquare'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled, so the activity holds no views after unbinding.
    target.titleBar = null;
    target.banner = null;
    target.tvPosition = null;
    target.tvMax = null;
    target.tvPrice = null;
    target.tvRoom = null;
    target.tvSquare = null;
    target.tvDesc = null;
    target.tvName = null;
    target.tvMobile = null;

    // Clearing target last marks this binding as used up.
    this.target = null;
  }
}
