/*
 * Binds StayHisAty's views when constructed, looking each one up by id in source. Butter Knife's
 * findRequiredView throws if an id is absent from the layout. The five clickable views get a
 * debounced listener that forwards the clicked view to onViewClicked. Those views are also kept in
 * private fields so unbind can detach the listeners later. unbind nulls the target's fields,
 * removes the listeners and clears target, so a second call fails.
 */
package com.branetra.bigtree.ui.stay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class StayHisAty_ViewBinding<T extends StayHisAty> implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View imgBackView;

  private View tvMarkView;

  private View tvDealView;

  private View tvDateView;

  private View tvDqyView;

  @UiThread
  public StayHisAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // view_status_bar needs no cast because the field is a plain View, and it gets no listener.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before an earlier click on
    // any debounced view has been handled, so fast double taps run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the switch in onViewClicked can pick a case by getId.
        target.onViewClicked(p0);
      }
    });
    target.tvMarkCount = Utils.findRequiredViewAsType(source, R.id.tv_mark_count, "field 'tvMarkCount'", TextView.class);
    target.tvDealCount = Utils.findRequiredViewAsType(source, R.id.tv_deal_count, "field 'tvDealCount'", TextView.class);
    target.tv_mark_today = Utils.findRequiredViewAsType(source, R.id.tv_mark_today, "field 'tv_mark_today'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mark, "field 'tvMark' and method 'onViewClicked'");
    target.tvMark = Utils.castView(view, R.id.tv_mark, "field 'tvMark'", TextView.class);
    tvMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deal, "field 'tvDeal' and method 'onViewClicked'");
    target.tvDeal = Utils.castView(view, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    tvDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dqy, "field 'tvDqy' and method 'onViewClicked'");
    target.tvDqy = Utils.castView(view, R.id.tv_dqy, "field 'tvDqy'", TextView.class);
    tvDqyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.viewStatusBar = null;
    target.imgBack = null;
    target.tvMarkCount = null;
    target.tvDealCount = null;
    target.tv_mark_today = null;
    target.tvMark = null;
    target.tvDeal = null;
    target.tvDate = null;
    target.tvDqy = null;
    target.easyRecyclerView = null;

    // Each anonymous listener holds target, so removing the listeners stops the views from keeping
    // the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvMarkView.setOnClickListener(null);
    tvMarkView = null;
    tvDealView.setOnClickListener(null);
    tvDealView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvDqyView.setOnClickListener(null);
    tvDqyView = null;

    this.target = null;
  }
}
