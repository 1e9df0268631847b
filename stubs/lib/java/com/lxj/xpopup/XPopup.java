// Stand-in for the XPopup library (not served): the builder that anchors a popup to a view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.PopupInfo;

public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        /**
         * No shadow is drawn in any case; the callers pass false.
         */
        public Builder hasShadowBg(boolean hasShadowBg) {
            return this;
        }

        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public AttachPopupView asCustom(AttachPopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
