/*
 * Connects a MsgAdapter.ViewHolder to its message row. The constructor finds, by id, the title,
 * time and summary texts, the content container, the delete text, the swipe menu layout, the
 * detail text and the new marker, and assigns them to the holder's fields. unbind clears the same
 * eight fields and the target, after which a second call throws.
 */
package com.branetra.bigtree.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class MsgAdapter$ViewHolder_ViewBinding<T extends MsgAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MsgAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup throws when its id is missing from source or the found view has another type,
    // so the row layout must provide all eight views.
    target.messageTvTitle = Utils.findRequiredViewAsType(source, R.id.message_tv_title, "field 'messageTvTitle'", TextView.class);
    target.messageTvTime = Utils.findRequiredViewAsType(source, R.id.message_tv_time, "field 'messageTvTime'", TextView.class);
    target.messageTvDesc = Utils.findRequiredViewAsType(source, R.id.message_tv_desc, "field 'messageTvDesc'", TextView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    target.messageTvDelete = Utils.findRequiredViewAsType(source, R.id.message_tv_delete, "field 'messageTvDelete'", TextView.class);
    target.messageSwipeMenu = Utils.findRequiredViewAsType(source, R.id.message_swipeMenu, "field 'messageSwipeMenu'", SwipeMenuLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageTvTitle = null;
    target.messageTvTime = null;
    target.messageTvDesc = null;
    target.linearContent = null;
    target.messageTvDelete = null;
    target.messageSwipeMenu = null;
    target.tvDetail = null;
    target.tvNew = null;

    this.target = null;
  }
}
