package com.ixvirel.transformer;

import com.ixvirel.bean.HttpResult;
import com.ixvirel.http.exception.ApiException;

import rx.Observable;
import rx.functions.Func1;

/**
 * Unwraps the server envelope: status 1 emits data (null for endpoints without one); any other
 * status fails with an ApiException carrying the status and the server's message. The request runs
 * on io and its results arrive on the main thread. The envelope's data may be a subtype of T, so
 * new DefaultTransformer<Object>() also unwraps a typed envelope.
 */
public class DefaultTransformer<T> implements Observable.Transformer<HttpResult<? extends T>, T> {

    @Override
    public Observable<T> call(Observable<HttpResult<? extends T>> observable) {
        return observable.flatMap(new Func1<HttpResult<? extends T>, Observable<T>>() {
            @Override
            public Observable<T> call(HttpResult<? extends T> result) {
                if (result == null) {
                    return Observable.error(new ApiException(1000, "服务器返回数据为空"));
                }
                if (result.getStatus() != 1) {
                    return Observable.error(new ApiException(result.getStatus(), result.getMessage()));
                }
                return Observable.<T>just(result.getData());
            }
        }).compose(new SchedulerTransformer<T>());
    }
}
