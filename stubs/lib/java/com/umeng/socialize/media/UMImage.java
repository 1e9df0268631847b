// Stand-in for the Umeng share SDK (not served): an image to share, from a path or URL, a
// resource, a bitmap or a file; no platform reads it.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {

    public UMImage(Context context, String pathOrUrl) {
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, File file) {
    }
}
