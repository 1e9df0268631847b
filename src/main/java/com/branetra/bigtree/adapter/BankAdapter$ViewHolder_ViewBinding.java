/*
 * Butter Knife binding that fills a bank-card ViewHolder's six view fields, including the swipe
 * menu and its delete button, from the row layout and clears them on unbind. It must bind before
 * setData adds listeners, and unbind may run only once.
 */
package com.branetra.bigtree.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class BankAdapter$ViewHolder_ViewBinding<T extends BankAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BankAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found in source or the view is not the stated type. The
    // quoted field name goes into that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.messageTvDelete = Utils.findRequiredViewAsType(source, R.id.message_tv_delete, "field 'messageTvDelete'", TextView.class);
    // The swipe menu is typed as SwipeMenuLayout, so a layout using a different view class for
    // this id fails here.
    target.messageSwipeMenu = Utils.findRequiredViewAsType(source, R.id.message_swipeMenu, "field 'messageSwipeMenu'", SwipeMenuLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind after a previous unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.tvName = null;
    target.tvCode = null;
    target.messageTvDelete = null;
    target.messageSwipeMenu = null;
    target.llContent = null;

    // Nulled after the fields so the check above catches repeated calls.
    this.target = null;
  }
}
