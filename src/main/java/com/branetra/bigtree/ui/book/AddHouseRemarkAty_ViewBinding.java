/*
 * Binds the views of AddHouseRemarkAty's layout into its fields and routes clicks on five of them
 * to onViewClicked, then undoes all of this in unbind. The constructor looks up each id in the
 * given source view and casts it to the field's type through Utils. The five clickable views are
 * also kept in fields of this class so unbind can detach their listeners. unbind may run only
 * once: a second call throws because target is already null.
 */
package com.branetra.bigtree.ui.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;

public class AddHouseRemarkAty_ViewBinding<T extends AddHouseRemarkAty> implements Unbinder {
  /**
   * The activity that receives the views. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Clickable views held only so unbind can remove their listeners. In declaration order they are
   * tv_book, tv_build, tv_time, tv_stay_man and tv_commit.
   */
  private View view2131231214;

  private View view2131231216;

  private View view2131231335;

  private View view2131231328;

  private View view2131231227;

  @UiThread
  public AddHouseRemarkAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is passed to Utils for its error when the view cannot be found. It
    // names the field and the method that depend on the view.
    view = Utils.findRequiredView(source, R.id.tv_book, "field 'tvBook' and method 'onViewClicked'");
    target.tvBook = Utils.castView(view, R.id.tv_book, "field 'tvBook'", TextView.class);
    view2131231214 = view;
    // The debouncing listener filters rapid repeat clicks and forwards the rest to the shared
    // onViewClicked, which switches on the view id. The same pattern repeats for the other four
    // clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_build, "field 'tvBuild' and method 'onViewClicked'");
    target.tvBuild = Utils.castView(view, R.id.tv_build, "field 'tvBuild'", TextView.class);
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvSquare = Utils.findRequiredViewAsType(source, R.id.tv_square, "field 'tvSquare'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131231335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stay_man, "field 'tvStayMan' and method 'onViewClicked'");
    target.tvStayMan = Utils.castView(view, R.id.tv_stay_man, "field 'tvStayMan'", TextView.class);
    view2131231328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBuild = Utils.findRequiredViewAsType(source, R.id.ll_build, "field 'llBuild'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131231227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSquareChoose = Utils.findRequiredViewAsType(source, R.id.tv_square_choose, "field 'tvSquareChoose'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBook = null;
    target.edtName = null;
    target.edtMobile = null;
    target.llCustomer = null;
    target.edtRemark = null;
    target.tvBuild = null;
    target.imgFace = null;
    target.tvHouseName = null;
    target.tvSquare = null;
    target.tvPrice = null;
    target.tvArea = null;
    target.tvTime = null;
    target.tvStayMan = null;
    target.llBuild = null;
    target.tvCommit = null;
    target.tvAddress = null;
    target.tvSquareChoose = null;
    target.tvProfession = null;
    target.rb1 = null;
    target.rb2 = null;
    target.radioGroup = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    view2131231214.setOnClickListener(null);
    view2131231214 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
    view2131231335.setOnClickListener(null);
    view2131231335 = null;
    view2131231328.setOnClickListener(null);
    view2131231328 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;

    // Cleared last. Its null value marks the binding as released.
    this.target = null;
  }
}
