/*
 * Callbacks a presenter can call on its view: show or hide loading, show plain, success, warning
 * or error text, check the screen is still usable, and handle request errors.
 */
package com.ixvirel.basemvp;

import android.support.annotation.NonNull;

import com.ixvirel.http.exception.ApiException;

public interface BaseView {
    //基本所有view都有的


    void showLoading();

    void hideLoading();

    void showMessage(@NonNull String message);

    boolean disposeHttp();

    void showSuccessMessage(@NonNull String message);

    void showWarningMessage(@NonNull String message);

    void showErrorMessage(@NonNull String message);

    void requestException(final ApiException ex);
}
