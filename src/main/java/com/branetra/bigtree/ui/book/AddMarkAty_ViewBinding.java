/*
 * Generated binding that fills AddMarkAty's two view fields from the inflated layout and clears
 * them again on unbind; a required view that is missing or of the wrong type makes the lookup
 * fail.
 */
package com.branetra.bigtree.ui.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class AddMarkAty_ViewBinding<T extends AddMarkAty> implements Unbinder {
  protected T target;

  @UiThread
  public AddMarkAty_ViewBinding(T target, View source) {
    this.target = target;

    target.edtMark = Utils.findRequiredViewAsType(source, R.id.edt_mark, "field 'edtMark'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtMark = null;
    target.tvCommit = null;

    this.target = null;
  }
}
