/*
 * Finds each required view of the time sort screen by id and assigns it to the matching field,
 * failing early if the layout lacks any of them. No click handlers are bound here, so unbind only
 * nulls the seven view fields and the target. A second unbind throws.
 */
package com.branetra.bigtree.ui.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.loper7.layout.TitleBar;

public class TimeSortAty_ViewBinding<T extends TimeSortAty> implements Unbinder {
  protected T target;

  @UiThread
  public TimeSortAty_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    target.dataExceptionImg = Utils.findRequiredViewAsType(source, R.id.dataException_img, "field 'dataExceptionImg'", ImageView.class);
    target.dataExceptionTxt = Utils.findRequiredViewAsType(source, R.id.dataException_txt, "field 'dataExceptionTxt'", TextView.class);
    target.dataExceptionLinear = Utils.findRequiredViewAsType(source, R.id.dataException_linear, "field 'dataExceptionLinear'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity must not touch these views, since every field is null.
    target.listView = null;
    target.titleBar = null;
    target.llContent = null;
    target.dataExceptionImg = null;
    target.dataExceptionTxt = null;
    target.dataExceptionLinear = null;
    target.llEmpty = null;

    // Cleared last so the check above catches a repeated unbind.
    this.target = null;
  }
}
