// Stand-in for the PictureSelector library (not served): screen size helpers.
package com.luck.picture.lib.tools;

import android.content.Context;

import com.loper7.base.utils.DisplayUtil;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return DisplayUtil.dip2px(context, dpValue);
    }
}
