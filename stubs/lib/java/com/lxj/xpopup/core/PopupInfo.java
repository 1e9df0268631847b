// Stand-in for the XPopup library (not served): where XPopup.Builder tells a popup to show.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public View atView;
    public int offsetX;
    public int offsetY;
}
