// Stand-in for the okhttputils library (not served): runs a built request on OkHttp's threads and
// hands the result to the callback on the main thread. A status outside 2xx is an error.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    /**
     * okhttputils passes the id set on the request builder, 0 by default; this stub has no way to
     * set one.
     */
    private static final int ID = 0;

    private final Request request;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final StringCallback callback) {
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendError(call, new IOException("request failed, response code: " + response.code()), callback);
                        return;
                    }
                    final String body = response.body().string();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body, ID);
                        }
                    });
                } catch (IOException e) {
                    sendError(call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void sendError(final Call call, final Exception e, final StringCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, ID);
            }
        });
    }
}
