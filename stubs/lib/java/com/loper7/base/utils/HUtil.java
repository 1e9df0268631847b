// Stand-in for the com.loper7 base library (not served): small view and phone helpers.
package com.loper7.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

public class HUtil {

    /**
     * The view's text, trimmed ("" when it has none).
     */
    public static String ValueOf(TextView view) {
        CharSequence text = view.getText();
        return text == null ? "" : text.toString().trim();
    }

    /**
     * Opens the dialler with the number filled in.
     */
    public static void call(Context context, String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (tel == null ? "" : tel)));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Puts a drawable beside the text: side 0 left, 1 top, 2 right, 3 bottom, with paddingDp dp
     * between it and the text. drawableRes 0 removes the drawables.
     */
    public static void setTextViewDrawable(Context context, TextView view, int drawableRes, int side, int paddingDp) {
        if (drawableRes == 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        view.setCompoundDrawablesWithIntrinsicBounds(side == 0 ? drawable : null, side == 1 ? drawable : null,
                side == 2 ? drawable : null, side == 3 ? drawable : null);
        view.setCompoundDrawablePadding(DisplayUtil.dip2px(context, paddingDp));
    }
}
