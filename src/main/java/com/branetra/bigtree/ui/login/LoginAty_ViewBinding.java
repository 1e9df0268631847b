/*
 * Connects LoginAty's fields to the views in its layout by id. It sends taps on the close, commit
 * and call views to onViewClicked through debouncing listeners. The constructor needs a source
 * view that already holds the inflated layout, and every lookup is required. The three clickable
 * views are kept in fields so unbind can detach their listeners and then null out the activity's
 * fields.
 */
package com.branetra.bigtree.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class LoginAty_ViewBinding<T extends LoginAty> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views (close, commit, call) so unbind can remove their
   * listeners.
   */
  private View view2131230941;

  private View view2131231227;

  private View view2131231219;

  @UiThread
  public LoginAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The message names the field and
    // the method to point at the broken binding.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131230941 = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first one has been
    // handled, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two input fields have no click handler, so they are looked up and cast in one step and
    // are not kept here.
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131231227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    view2131231219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws instead of
    // failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgClose = null;
    target.edtMobile = null;
    target.edtPwd = null;
    target.tvCommit = null;
    target.tvCall = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener.
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;
    view2131231219.setOnClickListener(null);
    view2131231219 = null;

    this.target = null;
  }
}
