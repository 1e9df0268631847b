/*
 * Connects an InviteAty's views to its layout through ButterKnife. The constructor looks up
 * tvInvite and the share button and sends debounced taps on the button to onViewClicked. unbind
 * clears the field, the listener and then target. It may be called only once, because a second
 * call finds target null and throws IllegalStateException.
 */
package com.branetra.bigtree.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class InviteAty_ViewBinding<T extends InviteAty> implements Unbinder {
  protected T target;

  private View view2131558648;

  @UiThread
  public InviteAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view2131558648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInvite = null;

    // The click listener captures target, so it is removed before target is cleared; otherwise the
    // button would keep the activity reachable.
    view2131558648.setOnClickListener(null);
    view2131558648 = null;

    this.target = null;
  }
}
