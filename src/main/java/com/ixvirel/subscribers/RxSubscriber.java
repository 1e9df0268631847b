/*
 * Subscriber base for requests tied to a screen. Subclasses override onNext to receive the data
 * and may override onError(ApiException). Every raw error is first turned into an ApiException by
 * toApiException. Each call on the view is guarded by viewAlive.
 */
package com.ixvirel.subscribers;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.exception.ApiException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;

/**
 * Drives the view around a request: showLoading on start, hideLoading at the end, and on failure
 * hideLoading then requestException. The view is touched only while its screen is alive
 * (disposeHttp).
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    private static final String TAG = "RxSubscriber";

    private final BaseView mView;

    public RxSubscriber(BaseView view) {
        this.mView = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewAlive()) {
            mView.showLoading();
        }
    }

    /**
     * Left empty, so a subclass overrides it only when it needs the data.
     */
    @Override
    public void onNext(T t) {
    }

    @Override
    public void onCompleted() {
        if (viewAlive()) {
            mView.hideLoading();
        }
    }

    @Override
    public final void onError(Throwable e) {
        // final, so every failure, whatever its type, reaches the ApiException overload with a
        // code and a message.
        onError(toApiException(e));
    }

    /**
     * An override that still wants the loading hidden and the error shown should call super.
     */
    protected void onError(ApiException ex) {
        if (viewAlive()) {
            mView.hideLoading();
            mView.requestException(ex);
        }
    }

    private boolean viewAlive() {
        return mView != null && mView.disposeHttp();
    }

    /**
     * A server failure keeps its status; client failures get the codes the screens react to:
     * 1000 unknown (message shown when short), 1001 parse, 1002 network, 1003 HTTP, 1004 SSL.
     */
    static ApiException toApiException(Throwable e) {
        Log.e(TAG, "request failed", e);
        if (e instanceof ApiException) {
            ApiException ex = (ApiException) e;
            // A server ApiException with no message gets an empty one, so screens can read the
            // message without a null check.
            if (ex.message == null) {
                ex.message = "";
            }
            return ex;
        }
        if (e instanceof HttpException) {
            return new ApiException(1003, "网络错误(" + ((HttpException) e).code() + ")", e);
        }
        // MalformedJsonException is an IOException, so this check has to come before the
        // IOException check. Otherwise parse failures would be reported as network errors.
        if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException || e instanceof MalformedJsonException) {
            return new ApiException(1001, "数据解析错误", e);
        }
        if (e instanceof SSLException) {
            return new ApiException(1004, "证书验证失败", e);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(1002, "网络连接失败，请检查网络", e);
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(1002, "网络连接超时", e);
        }
        // Connect, unknown-host, SSL and timeout failures are also IOExceptions, but they are
        // matched above. Any other I/O failure ends here as a general network error with code
        // 1002.
        if (e instanceof IOException) {
            return new ApiException(1002, "网络异常", e);
        }
        String message = e.getMessage();
        return new ApiException(1000, message == null ? "未知错误" : message, e);
    }
}
