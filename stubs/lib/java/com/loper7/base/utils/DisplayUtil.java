// Stand-in for the com.loper7 base library (not served): dp to pixels and the screen width.
package com.loper7.base.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The screen width in pixels.
     */
    public static int getMobileWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The window width in pixels (the screen width for a full-width window).
     */
    public static int getWindowWidth(Context context) {
        return getMobileWidth(context);
    }
}
