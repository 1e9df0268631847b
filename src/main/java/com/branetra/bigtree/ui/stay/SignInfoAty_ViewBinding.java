/*
 * Connects each view field of SignInfoAty to its view in the inflated layout and releases those
 * references again. The constructor looks up every id under the source view, checks its type, and
 * assigns it to the target's field. unbind sets every field back to null and may be called only
 * once.
 */
package com.branetra.bigtree.ui.stay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.branetra.bigtree.widget.GridViewForScrollView;

public class SignInfoAty_ViewBinding<T extends SignInfoAty> implements Unbinder {
  /**
   * Non-null while bound; set to null on unbind to mark the bindings as cleared.
   */
  protected T target;

  @UiThread
  public SignInfoAty_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source or
    // the view is not of the given type.
    target.edtBuyerName = Utils.findRequiredViewAsType(source, R.id.edt_buyer_name, "field 'edtBuyerName'", EditText.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
    target.edtMianji = Utils.findRequiredViewAsType(source, R.id.edt_mianji, "field 'edtMianji'", EditText.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.edtYeji = Utils.findRequiredViewAsType(source, R.id.edt_yeji, "field 'edtYeji'", EditText.class);
    target.edtYeji1 = Utils.findRequiredViewAsType(source, R.id.edt_yeji1, "field 'edtYeji1'", EditText.class);
    target.edtYongjin = Utils.findRequiredViewAsType(source, R.id.edt_yongjin, "field 'edtYongjin'", EditText.class);
    target.edtYongjin1 = Utils.findRequiredViewAsType(source, R.id.edt_yongjin1, "field 'edtYongjin1'", EditText.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewForScrollView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.edtBuyerMobile = Utils.findRequiredViewAsType(source, R.id.edt_buyer_mobile, "field 'edtBuyerMobile'", EditText.class);
    target.edtBuyerAddress = Utils.findRequiredViewAsType(source, R.id.edt_buyer_address, "field 'edtBuyerAddress'", EditText.class);
    target.edtBuyerCard = Utils.findRequiredViewAsType(source, R.id.edt_buyer_card, "field 'edtBuyerCard'", EditText.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'", EditText.class);
  }

  /**
   * Subclasses that override this must call super so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null means the activity no longer holds references to the views once
    // unbound.
    target.edtBuyerName = null;
    target.edtUserName = null;
    target.tvDate = null;
    target.edtNumber = null;
    target.edtMianji = null;
    target.edtMoney = null;
    target.edtYeji = null;
    target.edtYeji1 = null;
    target.edtYongjin = null;
    target.edtYongjin1 = null;
    target.edtRemark = null;
    target.gridView = null;
    target.tvCommit = null;
    target.edtBuyerMobile = null;
    target.edtBuyerAddress = null;
    target.edtBuyerCard = null;
    target.edtAmount = null;
  }
}
