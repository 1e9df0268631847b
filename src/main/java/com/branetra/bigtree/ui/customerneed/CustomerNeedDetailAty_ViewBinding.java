/*
 * Connects the detail activity's views to its fields and later clears them. The constructor looks
 * up each view by its id in `source` and casts it to the field's type. `unbind` sets all eight
 * fields back to null and drops the target. Construction and unbinding are expected on the UI
 * thread.
 */
package com.branetra.bigtree.ui.customerneed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.loper7.layout.TitleBar;

public class CustomerNeedDetailAty_ViewBinding<T extends CustomerNeedDetailAty> implements Unbinder {
  protected T target;

  @UiThread
  public CustomerNeedDetailAty_ViewBinding(T target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSquare = Utils.findRequiredViewAsType(source, R.id.tv_square, "field 'tvSquare'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second `unbind` fails here because `target` was already nulled at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvType = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvSquare = null;
    target.tvProfession = null;
    target.edtRemark = null;

    // Clearing `target` is what makes this binding single-use.
    this.target = null;
  }
}
