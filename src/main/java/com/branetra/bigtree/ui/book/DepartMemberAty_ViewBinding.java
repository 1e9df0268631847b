/*
 * Fills DepartMemberAty's view fields from the inflated layout. The constructor finds each id,
 * casts it to the field's type and assigns it, and throws if an id is missing or has the wrong
 * class. No listeners are attached here; the activity sets its search and letter-bar listeners
 * itself. unbind nulls every field and then the target.
 */
package com.branetra.bigtree.ui.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branetra.bigtree.R;
import com.branetra.bigtree.widget.phonebook.SideBar;
import com.loper7.layout.TitleBar;

public class DepartMemberAty_ViewBinding<T extends DepartMemberAty> implements Unbinder {
  protected T target;

  @UiThread
  public DepartMemberAty_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    target.dataExceptionImg = Utils.findRequiredViewAsType(source, R.id.dataException_img, "field 'dataExceptionImg'", ImageView.class);
    target.dataExceptionTxt = Utils.findRequiredViewAsType(source, R.id.dataException_txt, "field 'dataExceptionTxt'", TextView.class);
    target.dataExceptionLinear = Utils.findRequiredViewAsType(source, R.id.dataException_linear, "field 'dataExceptionLinear'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.listView = null;
    target.sideBar = null;
    target.llContent = null;
    target.dataExceptionImg = null;
    target.dataExceptionTxt = null;
    target.dataExceptionLinear = null;
    target.llEmpty = null;
    target.titleBar = null;
    target.edtSearch = null;

    // Clearing the target makes any later unbind call throw.
    this.target = null;
  }
}
