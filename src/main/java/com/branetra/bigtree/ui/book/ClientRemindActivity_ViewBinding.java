/*
 * Connects ClientRemindActivity's five view fields to the views in its layout and clears them
 * again later. The constructor looks each view up by ID under source and casts it to the field's
 * type. findRequiredViewAsType throws if a view is missing or of the wrong type, and the message
 * names the field.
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
import com.loper7.layout.TitleBar;

public class ClientRemindActivity_ViewBinding<T extends ClientRemindActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClientRemindActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentMax = Utils.findRequiredViewAsType(source, R.id.tv_content_max, "field 'tvContentMax'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind, target is null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvClientName = null;
    target.tvRemindTime = null;
    target.etContent = null;
    target.tvContentMax = null;

    // Dropping the reference last releases the activity and arms the check above.
    this.target = null;
  }
}
