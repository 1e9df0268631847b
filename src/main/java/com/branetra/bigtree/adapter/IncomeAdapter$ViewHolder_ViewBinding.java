/*
 * Links an income row holder's title, date and amount views as a ButterKnife Unbinder: the
 * constructor looks each up by id in the row, and unbind nulls them and the target.
 */
package com.branetra.bigtree.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class IncomeAdapter$ViewHolder_ViewBinding<T extends IncomeAdapter.ViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public IncomeAdapter$ViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      // A missing id or a view of another type makes the lookup throw, naming the field.
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
      target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
   }

   @CallSuper
   public void unbind() {
      T target = this.target;
      // A null target shows unbind already ran, so a second call throws.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.tvTitle = null;
         target.tvDate = null;
         target.tvAmount = null;
         this.target = null;
      }
   }
}
