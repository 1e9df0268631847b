// Stand-in for the com.loper7 base library (not served): the navigation helper behind the
// `backHelper` field of BaseActivity and BaseFragment. From a fragment, activities are started
// through the fragment, so its own onActivityResult gets the result.
package com.loper7.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class BackHelper {
    private final Activity activity;
    private final Fragment fragment;

    public BackHelper(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public BackHelper(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * The activity, or the fragment's context, to build intents with.
     */
    public Context getContext() {
        return fragment != null ? fragment.getContext() : activity;
    }

    public void forward(Class<?> cls) {
        forward(new Intent(getContext(), cls));
    }

    public void forward(Class<?> cls, int requestCode) {
        forward(new Intent(getContext(), cls), requestCode);
    }

    public void forward(Class<?> cls, String key, String value) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtra(key, value);
        forward(intent);
    }

    public void forward(Intent intent) {
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }

    public void forward(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Closes the current screen (the fragment's host activity for a fragment).
     */
    public void backward() {
        Activity target = fragment != null ? fragment.getActivity() : activity;
        if (target != null) {
            target.finish();
        }
    }
}
