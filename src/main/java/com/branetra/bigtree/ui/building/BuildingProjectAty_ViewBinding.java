/*
 * Looks up the eleven views that BuildingProjectAty declares with @BindView, stores them in its
 * fields, and on unbind sets each field back to null. The constructor needs the inflated layout as
 * source. Every lookup is required, so a layout that lacks any of these ids, or holds one of
 * another type, fails at once with an error naming the field.
 */
package com.branetra.bigtree.ui.building;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.loper7.layout.TitleBar;

public class BuildingProjectAty_ViewBinding<T extends BuildingProjectAty> implements Unbinder {
  protected T target;

  @UiThread
  public BuildingProjectAty_ViewBinding(T target, View source) {
    this.target = target;

    // The building header and the document panel are both bound here, whichever one initView later
    // shows, so every id must exist in the one layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.llBuilding = Utils.findRequiredViewAsType(source, R.id.ll_building, "field 'llBuilding'", LinearLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llDoc = Utils.findRequiredViewAsType(source, R.id.ll_doc, "field 'llDoc'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind may run once; after it, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.llBuilding = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.flContent = null;
    target.llDoc = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.webView = null;

    // Dropping target last means the check above sees null on any later call.
    this.target = null;
  }
}
