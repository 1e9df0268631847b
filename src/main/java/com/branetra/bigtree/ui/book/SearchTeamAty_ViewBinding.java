/*
 * Attaches the team search screen's search box, cancel button and list to their fields. It also
 * forwards cancel taps to onViewClicked through a debouncing listener. The constructor fails fast
 * when a required view is missing, and unbind undoes every assignment and the listener, throwing
 * if called twice.
 */
package com.branetra.bigtree.ui.book;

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

public class SearchTeamAty_ViewBinding<T extends SearchTeamAty> implements Unbinder {
  protected T target;

  private View tvCancelView;

  @UiThread
  public SearchTeamAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    View view;
    // The description string names both the field and the method, so a missing view reports every
    // binding that depended on it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Held so unbind can clear the listener on this exact view.
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtSearch = null;
    target.tvCancel = null;
    target.easyRecyclerView = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    this.target = null;
  }
}
