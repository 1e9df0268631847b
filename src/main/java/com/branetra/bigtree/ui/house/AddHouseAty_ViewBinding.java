/*
 * Links each annotated view field of AddHouseAty to its view in the given layout by id. Every
 * lookup is required and typed, so a missing view or a wrong view type fails when binding is
 * attempted. unbind nulls all the same fields and detaches the target, and it can only succeed
 * once.
 */
package com.branetra.bigtree.ui.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.branetra.bigtree.widget.GridViewForScrollView;
import com.loper7.layout.TitleBar;

public class AddHouseAty_ViewBinding<T extends AddHouseAty> implements Unbinder {
  /**
   * Holds the activity until unbind, and null afterward marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public AddHouseAty_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvBuild = Utils.findRequiredViewAsType(source, R.id.tv_build, "field 'tvBuild'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    // Bound as a plain TextView, which matches the field's declared type in AddHouseAty.
    target.edtSquare = Utils.findRequiredViewAsType(source, R.id.edt_square, "field 'edtSquare'", TextView.class);
    target.edtRecent = Utils.findRequiredViewAsType(source, R.id.edt_recent, "field 'edtRecent'", TextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewForScrollView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", TextView.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", TextView.class);
    target.edtFang = Utils.findRequiredViewAsType(source, R.id.edt_fang, "field 'edtFang'", EditText.class);
    target.edtTing = Utils.findRequiredViewAsType(source, R.id.edt_ting, "field 'edtTing'", EditText.class);
    target.edtWei = Utils.findRequiredViewAsType(source, R.id.edt_wei, "field 'edtWei'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvArea = null;
    target.tvBuild = null;
    target.tvAddress = null;
    target.edtSquare = null;
    target.edtRecent = null;
    target.edtRemark = null;
    target.tvCount = null;
    target.gridView = null;
    target.edtName = null;
    target.edtMobile = null;
    target.edtFang = null;
    target.edtTing = null;
    target.edtWei = null;

    // Dropping the reference lets the activity be collected and arms the double-unbind check.
    this.target = null;
  }
}
