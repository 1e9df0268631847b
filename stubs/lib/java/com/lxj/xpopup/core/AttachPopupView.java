// Stand-in for the XPopup library (not served): a custom view shown in a PopupWindow attached below
// (or, without room, above) its atView. Subclasses give the layout, the background and onCreate.
// No dimmed shadow is drawn behind it; the callers turn the shadow off.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class AttachPopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private PopupWindow popupWindow;
    private boolean created;

    public AttachPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /**
     * Runs once, after the layout of getImplLayoutId() is inflated into this view.
     */
    protected void onCreate() {
    }

    protected Drawable getPopupBackground() {
        return null;
    }

    public AttachPopupView show() {
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            created = true;
            onCreate();
        }
        popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable background = getPopupBackground();
        if (background != null) {
            popupWindow.setBackgroundDrawable(background);
        }
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(popupInfo.atView, popupInfo.offsetX, popupInfo.offsetY);
        return this;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
