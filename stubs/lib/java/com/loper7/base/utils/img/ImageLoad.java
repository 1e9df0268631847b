// Stand-in for the com.loper7 base library (not served): loads an image into an ImageView off the
// main thread. The image is a String, File or Uri: http(s) URLs are fetched with OkHttp; content://
// URIs and files (a File, or a path with or without file://) are read from the device. The placeholder shows while loading, when the URL is empty and
// when loading fails (a light grey fill when none is given). Decoded images are kept in a small
// memory cache. loadCircle and loadRound shape the image with support-v4's RoundedBitmapDrawable.
package com.loper7.base.utils.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageLoad {
    private static final int PLAIN = 0;
    private static final int CIRCLE = 1;
    private static final int ROUND = 2;
    /**
     * Corner radius, in dp, of loadRound without a radius.
     */
    private static final int DEFAULT_RADIUS = 4;
    private static final int PLACEHOLDER_COLOR = 0xFFEEEEEE;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final LruCache<String, Bitmap> CACHE =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount() / 1024;
                }
            };
    /**
     * The URL each view should show last, so a late answer for a reused row is dropped. Main
     * thread only.
     */
    private static final Map<ImageView, String> PENDING = new WeakHashMap<>();

    public static void load(Context context, ImageView view, Object image) {
        display(context, view, image, 0, PLAIN, 0);
    }

    public static void load(Context context, ImageView view, Object image, int placeholder) {
        display(context, view, image, placeholder, PLAIN, 0);
    }

    public static void loadRound(Context context, ImageView view, Object image) {
        display(context, view, image, 0, ROUND, DEFAULT_RADIUS);
    }

    public static void loadRound(Context context, ImageView view, Object image, int placeholder) {
        display(context, view, image, placeholder, ROUND, DEFAULT_RADIUS);
    }

    /**
     * radius is in dp.
     */
    public static void loadRound(Context context, ImageView view, Object image, int radius, int placeholder) {
        display(context, view, image, placeholder, ROUND, radius);
    }

    public static void loadCircle(Context context, ImageView view, Object image) {
        display(context, view, image, 0, CIRCLE, 0);
    }

    private static void display(Context context, final ImageView view, Object image, int placeholder,
                                final int shape, final int radius) {
        if (view == null) {
            return;
        }
        final String url = image instanceof File ? ((File) image).getAbsolutePath()
                : image == null ? null : image.toString();
        final Context appContext = (context != null ? context : view.getContext()).getApplicationContext();
        if (TextUtils.isEmpty(url)) {
            PENDING.remove(view);
            showPlaceholder(view, placeholder);
            return;
        }
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            PENDING.remove(view);
            show(view, cached, shape, radius);
            return;
        }
        PENDING.put(view, url);
        showPlaceholder(view, placeholder);
        final int maxSize = appContext.getResources().getDisplayMetrics().widthPixels;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(appContext, url, maxSize);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            CACHE.put(url, bitmap);
                        }
                        if (url.equals(PENDING.get(view))) {
                            PENDING.remove(view);
                            if (bitmap != null) {
                                show(view, bitmap, shape, radius);
                            }
                        }
                    }
                });
            }
        });
    }

    private static void showPlaceholder(ImageView view, int placeholder) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        } else {
            view.setImageDrawable(new ColorDrawable(PLACEHOLDER_COLOR));
        }
    }

    private static void show(ImageView view, Bitmap bitmap, int shape, int radius) {
        if (shape == CIRCLE) {
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                    (bitmap.getHeight() - size) / 2, size, size);
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), square);
            drawable.setCircular(true);
            view.setImageDrawable(drawable);
        } else if (shape == ROUND) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
            // The drawable is scaled to the view, so the radius is given in the bitmap's pixels.
            float radiusPx = radius * view.getResources().getDisplayMetrics().density;
            if (view.getWidth() > 0) {
                radiusPx = radiusPx * bitmap.getWidth() / view.getWidth();
            }
            drawable.setCornerRadius(radiusPx);
            drawable.setAntiAlias(true);
            view.setImageDrawable(drawable);
        } else {
            view.setImageBitmap(bitmap);
        }
    }

    /**
     * Reads and decodes the image, scaled down by powers of two to about maxSize; null on failure.
     */
    private static Bitmap decode(Context context, String url, int maxSize) {
        try {
            byte[] bytes = read(context, url);
            if (bytes == null) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int sample = 1;
            while (maxSize > 0 && options.outWidth / (sample * 2) >= maxSize && options.outHeight / (sample * 2) >= maxSize) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] read(Context context, String url) throws IOException {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
            try {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                return response.body().bytes();
            } finally {
                response.close();
            }
        }
        InputStream in;
        if (url.startsWith("content://")) {
            in = context.getContentResolver().openInputStream(Uri.parse(url));
        } else {
            String path = url.startsWith("file://") ? Uri.parse(url).getPath() : url;
            in = new FileInputStream(new File(path));
        }
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
