package com.ixvirel.subscribers;

import android.util.Log;

import com.ixvirel.http.exception.ApiException;

import rx.Subscriber;

/**
 * A subscriber without a view: no loading and no error UI; a failure is only logged unless
 * onError(ApiException) is overridden.
 */
public abstract class CommonSubscriber<T> extends Subscriber<T> {

    private static final String TAG = "CommonSubscriber";

    @Override
    public void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        onError(RxSubscriber.toApiException(e));
    }

    protected void onError(ApiException ex) {
        Log.w(TAG, "code=" + ex.code + " message=" + ex.message);
    }
}
