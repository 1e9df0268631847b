/*
 * Binds an OrderCountFragment's view fields to views looked up by id in a source view, and sends
 * clicks on four text views to the fragment's onViewClicked. The constructor finds each required
 * view and casts it to its declared type. It keeps the four clickable views in private fields and
 * gives each a DebouncingOnClickListener. unbind undoes this by nulling the target's fields,
 * removing those listeners and clearing target, so it can succeed only once per binding.
 */
package com.branetra.bigtree.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class OrderCountFragment_ViewBinding<T extends OrderCountFragment> implements Unbinder {
  protected T target;

  /**
   * Private references to the clickable views let unbind remove their listeners after the target's
   * own fields have been nulled.
   */
  private View tvMarkView;

  private View tvDealView;

  private View tvDateView;

  private View tvDqyView;

  @UiThread
  public OrderCountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the quoted text names the field
    // in that error.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.tvMarkCount = Utils.findRequiredViewAsType(source, R.id.tv_mark_count, "field 'tvMarkCount'", TextView.class);
    target.tvDealCount = Utils.findRequiredViewAsType(source, R.id.tv_deal_count, "field 'tvDealCount'", TextView.class);
    target.tv_mark_today = Utils.findRequiredViewAsType(source, R.id.tv_mark_today, "field 'tv_mark_today'", TextView.class);
    // The view is looked up once, then cast, so one instance is both stored in tvMark and given
    // the listener; the text names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_mark, "field 'tvMark' and method 'onViewClicked'");
    target.tvMark = Utils.castView(view, R.id.tv_mark, "field 'tvMark'", TextView.class);
    tvMarkView = view;
    // All four listeners call the same onViewClicked, so the fragment must tell the clicks apart
    // by the view it receives; the debouncing base class suppresses rapid repeated clicks.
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
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewStatusBar = null;
    target.tvMarkCount = null;
    target.tvDealCount = null;
    target.tv_mark_today = null;
    target.tvMark = null;
    target.tvDeal = null;
    target.tvDate = null;
    target.tvDqy = null;
    target.easyRecyclerView = null;

    // The listeners are removed through the saved views because the target's fields were already
    // cleared above.
    tvMarkView.setOnClickListener(null);
    tvMarkView = null;
    tvDealView.setOnClickListener(null);
    tvDealView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvDqyView.setOnClickListener(null);
    tvDqyView = null;

    // Clearing target last is what makes a later unbind throw.
    this.target = null;
  }
}
