/*
 * The main-thread scheduler is built from an Executor that posts each task to a Handler on the
 * main looper, so results arrive in the order the main looper processes them.
 */
package com.ixvirel.transformer;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Runs the request on the io scheduler and delivers its results on the main thread.
 */
public class SchedulerTransformer<T> implements Observable.Transformer<T, T> {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    static final Scheduler MAIN_THREAD = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            MAIN_HANDLER.post(command);
        }
    });

    @Override
    public Observable<T> call(Observable<T> observable) {
        // subscribeOn decides where the request starts, and observeOn decides where onNext,
        // onError and onCompleted run.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(MAIN_THREAD);
    }
}
