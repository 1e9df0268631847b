// Stand-in for the com.loper7 base library (not served): a short Toast, for the caller to show.
package com.loper7.base.utils;

import android.content.Context;
import android.widget.Toast;

public class UIHelper {

    public static Toast makeToast(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
