/*
 * Binds BuildAty's four view fields and routes clicks on tv_area and tv_search to its
 * onViewClicked(View), which switches on the clicked id. The two clickable views are kept in
 * fields here, so unbind can remove their listeners as well as clear the activity's references.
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
import com.loper7.layout.TitleBar;

public class BuildAty_ViewBinding<T extends BuildAty> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can reach this clickable view after the activity's fields are cleared.
   */
  private View view2131558576;

  private View view2131558609;

  @UiThread
  public BuildAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // tv_area is both a field and a click source, so it is found once as a plain View and then
    // cast, with one message covering both uses.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    view2131558576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    // tv_search has no field in the activity; the reference kept here is the only link to it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131558609 = view;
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

    target.titleBar = null;
    target.tvArea = null;
    target.edtSearch = null;
    target.easyRecyclerView = null;

    // Listeners are detached before the references are dropped, so a later click cannot reach the
    // activity through this binding.
    view2131558576.setOnClickListener(null);
    view2131558576 = null;
    view2131558609.setOnClickListener(null);
    view2131558609 = null;

    this.target = null;
  }
}
