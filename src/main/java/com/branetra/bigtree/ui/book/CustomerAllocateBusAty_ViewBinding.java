/*
 * Binds the activity's views: the constructor looks up each layout id in the source view and
 * stores it in the matching field, and unbind sets those fields back to null so the activity stops
 * holding its views. findRequiredViewAsType throws if a view is missing or has another class, so
 * the layout must supply every id with a matching widget type. A binder is used once: after
 * unbind, a second call throws.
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

import com.androidkun.xtablayout.XTabLayout;
import com.branetra.bigtree.R;
import com.branetra.bigtree.widget.phonebook.SideBar;

/**
 * Typed on a subclass of the activity so the same binder can fill the fields of any subclass.
 */
public class CustomerAllocateBusAty_ViewBinding<T extends CustomerAllocateBusAty> implements Unbinder {
    protected T target;

    /**
     * Runs on the UI thread and assigns all twenty fields, so the activity's views are usable only
     * after this returns.
     */
    @UiThread
    public CustomerAllocateBusAty_ViewBinding(T target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
        target.dataExceptionImg = Utils.findRequiredViewAsType(source, R.id.dataException_img, "field 'dataExceptionImg'", ImageView.class);
        target.dataExceptionTxt = Utils.findRequiredViewAsType(source, R.id.dataException_txt, "field 'dataExceptionTxt'", TextView.class);
        target.dataExceptionLinear = Utils.findRequiredViewAsType(source, R.id.dataException_linear, "field 'dataExceptionLinear'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvSquare = Utils.findRequiredViewAsType(source, R.id.tv_square, "field 'tvSquare'", TextView.class);
        target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
        target.tvCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_customer_count, "field 'tvCustomerCount'", TextView.class);
        target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
        // ll_check is declared as a plain View, so the untyped lookup is used; it still throws if
        // the id is absent.
        target.ll_check = Utils.findRequiredView(source, R.id.ll_check, "field 'll_check'");
    }

    /**
     * Marked CallSuper, so an override must call this to clear the fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.sideBar = null;
        target.llContent = null;
        target.dataExceptionImg = null;
        target.dataExceptionTxt = null;
        target.dataExceptionLinear = null;
        target.llEmpty = null;
        target.edtSearch = null;
        target.llSearch = null;
        target.tvBack = null;
        target.tvTitle = null;
        target.tvGroup = null;
        target.tvType = null;
        target.tvAddress = null;
        target.tvSquare = null;
        target.tvProfession = null;
        target.tabLayout = null;
        target.tvCustomerCount = null;
        target.img_check = null;
        target.ll_check = null;

        // Cleared last so the binder no longer holds the activity and a repeat call fails the
        // check above.
        this.target = null;
    }
}
