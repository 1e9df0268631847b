/*
 * Builds and sends a share through the Umeng ShareAction. The usual chain is
 * getInstance(activity), then setWeb(url) or setImage(path) with optional setters, then ready() to
 * attach the media. After that come an optional setUMShareListener and finally share(platform).
 * ready() must run before share, because that is the only point where media is added to the
 * ShareAction. Web shares fall back to the app name for an empty title or description and to the
 * launcher icon for an empty thumb.
 */
package com.branetra.bigtree.utils.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.branetra.bigtree.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class ShareUtils {
    private Activity activity;
    private static ShareUtils shareUtils;

    private ShareAction shareAction;

    public ShareUtils(Activity activity) {
        this.activity = activity;
        // The static field always points at the most recently built instance.
        shareUtils = this;
        shareAction = new ShareAction(activity);
    }

    public static ShareUtils getInstance(Activity activity) {
        // A new instance, with a new ShareAction, is built on every call. The static field is
        // reassigned each time; ready() and setUMShareListener return their own instance.
        shareUtils = new ShareUtils(activity);
        return shareUtils;
    }

    public WebSetting setWeb(String url) {
        return new WebSetting(url);
    }

    public ImageSetting setImage(String path) {
        return new ImageSetting(path);
    }

    public ShareUtils setUMShareListener(UMShareListener listener) {
        if (shareAction != null) {
            shareAction.setCallback(listener);
        }
        return this;
    }

    public void share(SHARE_MEDIA type) {
        if (shareAction != null) {
            // The platform is set on the same ShareAction that ready() filled, so the media and
            // callback from earlier in the chain go with this share.
            shareAction.setPlatform(type).share();
        }
    }

    public class WebSetting {

        private UMWeb web;
        private String url;
        private String title;
        private String thumb;
        private String description;

        public WebSetting(String url) {
            this.url = url;
            web = new UMWeb(this.url);
        }

        public WebSetting setTitle(String title) {
            this.title = title;
            return this;
        }

        public WebSetting setThumb(String thumb) {
            this.thumb = thumb;
            return this;
        }

        public WebSetting setDescription(String description) {
            this.description = description;
            return this;
        }

        public ShareUtils ready() {
            // Both null and "" count as empty, so setTitle("") still shares the app name as the
            // title.
            web.setTitle(TextUtils.isEmpty(title) ? activity.getResources().getString(R.string.app_name) : title);
            web.setDescription(TextUtils.isEmpty(description) ? activity.getResources().getString(R.string.app_name) : description);
            // An empty thumb uses the launcher icon resource, and otherwise the thumb string
            // itself is handed to UMImage.
            UMImage image = TextUtils.isEmpty(thumb) ? new UMImage(activity, R.mipmap.ic_launcher) : new UMImage(activity, thumb);
            web.setThumb(image);

            shareAction.withMedia(web);
            return ShareUtils.this;
        }
    }

    public class ImageSetting {

        private UMImage umImage;

        public ImageSetting(String path) {
            umImage = new UMImage(activity, path);
        }

        public ImageSetting(int resId) {
            umImage = new UMImage(activity, resId);
        }

        public ImageSetting(Bitmap bitmap) {
            umImage = new UMImage(activity, bitmap);
        }

        public ImageSetting(File file) {
            umImage = new UMImage(activity, file);
        }

        public ShareUtils ready() {
            // Attaches the image and returns the outer instance, so the chain can continue with
            // setUMShareListener and share.
            shareAction.withMedia(umImage);
            return ShareUtils.this;
        }
    }
}
