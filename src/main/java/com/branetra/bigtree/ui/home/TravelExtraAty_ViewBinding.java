/*
 * Looks up the activity's title bar, tab bar and pager by id in the source view and stores them in
 * the activity's fields. Unbinding later nulls those fields.
 */
package com.branetra.bigtree.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.branetra.bigtree.R;
import com.loper7.layout.TitleBar;

public class TravelExtraAty_ViewBinding<T extends TravelExtraAty> implements Unbinder {

    protected T target;

    @UiThread
    public TravelExtraAty_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if a view with this id is missing or has another type; the quoted text names the
        // field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the end of the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Dropping the reference stops the binding from keeping the activity alive.
        this.target = null;
    }
}
