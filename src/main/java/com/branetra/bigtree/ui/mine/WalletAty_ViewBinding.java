/*
 * Binds WalletAty's four views through ButterKnife and sends debounced taps on the bank and commit
 * buttons to onViewClicked, passing the tapped view so that onViewClicked can switch on its id.
 * The bank button is both a field and a click source, so one lookup serves both: findRequiredView
 * fetches it and castView checks its type. unbind clears the fields, both listeners and then
 * target; calling it a second time throws.
 */
package com.branetra.bigtree.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class WalletAty_ViewBinding<T extends WalletAty> implements Unbinder {
  protected T target;

  private View view2131558720;

  private View view2131558562;

  @UiThread
  public WalletAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    view2131558720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    // tv_commit is bound for its click only; WalletAty holds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view2131558562 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBalance = null;
    target.tvBank = null;
    target.edtNumber = null;
    target.easyRecyclerView = null;

    // Both click listeners capture target, so they are removed before target itself is cleared.
    view2131558720.setOnClickListener(null);
    view2131558720 = null;
    view2131558562.setOnClickListener(null);
    view2131558562 = null;

    this.target = null;
  }
}
