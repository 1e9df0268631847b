/*
 * Binds AuthAty's avatar, its two input fields and its submit button to views in the layout, and
 * routes clicks on the avatar and the submit button to onViewClicked. The two clickable views are
 * also kept in their own fields, so unbind can detach their listeners as well as null the
 * activity's fields. A second unbind throws, because the first one clears the target at its end.
 */
package com.branetra.bigtree.ui.home;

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

public class AuthAty_ViewBinding<T extends AuthAty> implements Unbinder {
  protected T target;

  private View imgHeadView;

  private View tvCommitView;

  @UiThread
  public AuthAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before the main thread
    // re-enables its shared flag, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtCompany = Utils.findRequiredViewAsType(source, R.id.edt_company, "field 'edtCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.edtName = null;
    target.edtCompany = null;
    target.tvCommit = null;

    // Removing the listeners stops the views from calling into the released activity.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    this.target = null;
  }
}
