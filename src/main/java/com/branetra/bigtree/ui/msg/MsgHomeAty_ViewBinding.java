/*
 * Binds the message centre's two badge text views and two clickable rows by resource ID and clears
 * them on unbind. Each lookup throws if the view is absent or of another type. unbind nulls the
 * four fields and the target, and a second unbind throws IllegalStateException because target is
 * already null.
 */
package com.branetra.bigtree.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class MsgHomeAty_ViewBinding<T extends MsgHomeAty> implements Unbinder {
  protected T target;

  @UiThread
  public MsgHomeAty_ViewBinding(T target, View source) {
    this.target = target;

    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvSys = Utils.findRequiredViewAsType(source, R.id.tv_sys, "field 'tvSys'", TextView.class);
    target.llSys = Utils.findRequiredViewAsType(source, R.id.ll_sys, "field 'llSys'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRemark = null;
    target.llRemark = null;
    target.tvSys = null;
    target.llSys = null;

    this.target = null;
  }
}
