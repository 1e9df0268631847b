/*
 * Generated binding that assigns AddRecordAty's commit and content views from the layout and nulls
 * them on unbind; a missing or mistyped view makes the lookup fail at construction.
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

public class AddRecordAty_ViewBinding<T extends AddRecordAty> implements Unbinder {
  /**
   * Held only until unbind, so the binding stops referencing the activity afterwards.
   */
  protected T target;

  @UiThread
  public AddRecordAty_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing is one-shot: once target is null, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCommit = null;
    target.edtContent = null;

    this.target = null;
  }
}
