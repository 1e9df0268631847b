/*
 * Connects AddBankAty's fields to the views in its layout. It sends taps on the bank name, camera
 * and commit views to onViewClicked through debouncing listeners. unbind detaches those listeners,
 * nulls the activity's fields and refuses to run twice. The source view must already contain every
 * id looked up here, or construction throws.
 */
package com.branetra.bigtree.ui.mine;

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

public class AddBankAty_ViewBinding<T extends AddBankAty> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views (bank name, camera, commit) so unbind can clear
   * their listeners.
   */
  private View view2131231213;

  private View view2131230939;

  private View view2131231227;

  @UiThread
  public AddBankAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvName is bound as an EditText, matching its declared type in AddBankAty.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    // The bank name view is clickable because it opens the bank picker, so it is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onViewClicked'");
    target.tvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    view2131231213 = view;
    // Debouncing stops a quick double tap from opening the picker or submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card number field has no click handler, so it is only looked up and cast.
    target.edtBank = Utils.findRequiredViewAsType(source, R.id.edt_bank, "field 'edtBank'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_camera, "field 'imgCamera' and method 'onViewClicked'");
    target.imgCamera = Utils.castView(view, R.id.img_camera, "field 'imgCamera'", ImageView.class);
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131231227 = view;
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
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.edtMobile = null;
    target.tvBankName = null;
    target.edtBank = null;
    target.imgCamera = null;
    target.tvCommit = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    view2131231213.setOnClickListener(null);
    view2131231213 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;

    this.target = null;
  }
}
