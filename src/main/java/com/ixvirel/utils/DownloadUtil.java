/*
 * One shared instance, created on the first call to get(), owns the OkHttp client and a Handler on
 * the main looper. download builds the request and enqueues it. On a response it streams the body
 * into the target file and reports progress in whole percent. Every listener call is posted
 * through the Handler, so it arrives on the main thread in the order posted: the progress steps
 * and then success, or a failure instead.
 */
package com.ixvirel.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.branetra.bigtree.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file with OkHttp into the app's external files folder (internal files folder when
 * there is no external storage) under the given sub-folder. The listener is called on the main
 * thread, since callers update dialogs from it.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;

    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
        Request request;
        try {
            // A malformed URL makes the builder throw IllegalArgumentException. It is reported as
            // a failure through the listener instead of reaching the caller.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            failed(listener, e);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The try-with-resources closes the body on every path, including the IOExceptions
                // thrown below.
                try (ResponseBody body = response.body()) {
                    // A status outside 2xx becomes an IOException with the code, for example "HTTP
                    // 404", and is reported like any other failure.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = new File(baseDir(), saveDir);
                    // mkdirs is tried only when the folder is missing. If the folder cannot be
                    // created, the download stops before any file is opened.
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    File file = new File(dir, fileName);
                    // contentLength is -1 when the server sends no length, and then no progress is
                    // reported while reading.
                    long total = body.contentLength();
                    long sum = 0;
                    int last = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream();
                         OutputStream out = new FileOutputStream(file)) {
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // Progress in whole percent: 1000 of 2000 bytes gives 50. It is
                                // posted only when the whole percent changes, not for every 8 KB
                                // buffer read.
                                int progress = (int) (sum * 100 / total);
                                if (progress != last) {
                                    last = progress;
                                    downloading(listener, progress);
                                }
                            }
                        }
                    }
                    // Makes sure the listener reaches 100 before success, also when the length was
                    // unknown and no progress was posted.
                    if (last != 100) {
                        downloading(listener, 100);
                    }
                    final String path = file.getAbsolutePath();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(path);
                        }
                    });
                } catch (IOException e) {
                    // Read, write, HTTP and folder failures all end here and reach
                    // onDownloadFailed on the main thread.
                    failed(listener, e);
                }
            }
        });
    }

    private File baseDir() {
        Context context = App.getInstance().getApplicationContext();
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    private void downloading(final OnDownloadListener listener, final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloading(progress);
            }
        });
    }

    private void failed(final OnDownloadListener listener, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed(e);
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
