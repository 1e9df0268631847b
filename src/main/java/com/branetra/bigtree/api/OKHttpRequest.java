/*
 * Sends multipart uploads outside Retrofit with OkHttp and turns each JSON reply into UI actions
 * on the owning Activity. The initiate methods and upLoad all build a form body, queue it on a new
 * OkHttpClient, and share one callback. That callback hides the loading view, reads the status and
 * data fields, and then either routes the user to login, reports an error, or hands the JSON to
 * the current OnResponseListener on the UI thread. uploadAllImage sends files one at a time by
 * installing a listener that starts the next upload after each success, so the listener, index and
 * imageList fields are shared by every request on the instance.
 */
package com.branetra.bigtree.api;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.branetra.bigtree.LoginManager;
import com.branetra.bigtree.ui.login.LoginAty;
import com.loper7.base.utils.AppManager;
import com.orhanobut.logger.Logger;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.basemvp.BaseView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class OKHttpRequest {

    /**
     * The callback uses this Activity's runOnUiThread to reach the UI thread, since OkHttp
     * delivers results on its own worker threads.
     */
    private Activity activity;
    private BaseView mView;

    public OKHttpRequest(Activity activity, BaseView baseView) {
        this.activity = activity;
        this.mView = baseView;
    }

    /**
     * The callback reads this field only when a reply arrives, so a listener set after initiate
     * returns is still the one called.
     */
    private OnResponseListener onResponseListener;

    public OKHttpRequest initiate(String url, List<File> fileList) {
        // Called directly rather than posted, so initiate must run on the UI thread, unlike
        // initiateByVideo.
        mView.showLoading();

        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each upload carries the logged-in session id as an ordinary form part next to the files.
        requestBody.addFormDataPart("sessionid", LoginManager.getInstance().getLogin().getSessionid());
        String data = "";

        // Parts are numbered from 1 and sent as image/png whatever the file type; for two files,
        // a.png and b.png, the parts are file1 and file2.
        for (int index = 0; index < fileList.size(); index++) {
            requestBody.addFormDataPart("file" + (index + 1), fileList.get(index).getName(), RequestBody
                    .create(MediaType.parse("image/png"), fileList.get(index)));
            // Used only for the debug log, so for the same two files it builds
            // "&file1a.png&file2b.png".
            data += "&file" + (index + 1) + fileList.get(index).getName();
        }

        Request request = new Request.Builder().url(url).post(requestBody.build()).build();
        Logger.d(url + data);
        // A new OkHttpClient is built for every request; enqueue returns at once and the result
        // reaches the shared callback later.
        new OkHttpClient()
                .newCall(request)
                .enqueue(callback);

        return this;
    }

    public OKHttpRequest initiateByVideo(String url, Map<String, Object> params) {
        // Showing the loading view is posted to the UI thread, so this method may be called from a
        // worker thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.showLoading();
            }
        });

        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String key : params.keySet()) {
            if (params.get(key) instanceof File) {
                requestBody.addFormDataPart(key, ((File) params.get(key)).getName(), RequestBody
                        .create(MediaType.parse("video/*"), (File) (params.get(key))));
            } else {
                requestBody.addFormDataPart(key, params.get(key) == null ? "" : params.get(key).toString());
            }
        }

        Request request = new Request.Builder().url(url).post(requestBody.build()).build();
        Logger.d(url + "  " + request.body().toString());
        new OkHttpClient()
                .newCall(request)
                .enqueue(callback);

        return this;
    }

    private Callback callback = new Callback() {
        @Override
        public void onFailure(Call call, final IOException e) {
            // Runs on an OkHttp thread, so all view and listener work is posted to the UI thread.
            // onResponse also calls this method directly for server error codes, which reuses the
            // same error path.
            Logger.e(e.getMessage());
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mView.hideLoading();
                    mView.showErrorMessage(e.getMessage());
                    if (onResponseListener != null)
                        onResponseListener.onFailure(e);
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // The loading view is hidden before the body is parsed, so every outcome below,
            // including the login redirect, leaves it hidden.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mView.hideLoading();
                }
            });

            // OkHttp lets a response body be read only once, so the text is kept here for both
            // logging and parsing.
            String data = response.body().string();
            Log.e("ok","images ="+data);

            try {
                final JSONObject jsonObject = new JSONObject(data);
                // A missing status field reads as 0 through optInt and falls into the error
                // branch, as does any value other than 1.
                if (jsonObject.optInt("status") == 1) {
                    // A status of 1 is a success only if data has no error_code; in the redirect
                    // branch the listener gets neither callback.
                    if (jsonObject.optJSONObject("data") != null && jsonObject.optJSONObject("data").has("error_code")) {
                        // error code 00001: session is no longer valid, go back to login
                        if (TextUtils.equals(jsonObject.optJSONObject("data").optString("error_code"), "00001")) {
                            Intent intent = new Intent(AppManager.getAppManager().currentActivity(), LoginAty.class);
                            BaseMvpActivity.LOGIN_PUSH_OUT = true;
                            AppManager.getAppManager().currentActivity().startActivity(intent);
                            AppManager.getAppManager().finishActivity();
                        } else {
                            // Any other error code is passed on as an IOException carrying the
                            // server message, so the view shows it and the listener receives it.
                            onFailure(call, new IOException(jsonObject.optString("message")));
                        }
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onResponseListener != null)
                                    onResponseListener.onSuccess(jsonObject);
                            }
                        });
                    }
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.showErrorMessage(jsonObject.optString("message"));
                            if (onResponseListener != null)
                                onResponseListener.onFailure(new Exception(jsonObject.optString("message")));
                        }
                    });
                }
            } catch (final Exception e) {
                // Malformed JSON, or any exception raised while handling it, ends here and is
                // shown to the user and passed to the listener.
                e.printStackTrace();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.showErrorMessage(e.getMessage());
                        if (onResponseListener != null)
                            onResponseListener.onFailure(e);
                    }
                });

            }
        }
    };

    public interface OnResponseListener {
        void onSuccess(JSONObject object);

        void onFailure(Exception e);
    }

    /**
     * Replaces the single listener; uploadAllImage also calls this, so it overwrites any listener
     * set earlier on the same instance.
     */
    public void setOnResponseListener(OnResponseListener onResponseListener) {
        this.onResponseListener = onResponseListener;
    }

    /**
     * Sends only the file at index, under the fixed part name file. It does not show the loading
     * view, although the shared callback still hides it.
     */
    public void upLoad(List<File> fileList, int index) {
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        requestBody.addFormDataPart("sessionid", LoginManager.getInstance().getLogin().getSessionid());
        String data = "";
        requestBody.addFormDataPart("file", fileList.get(index).getName(), RequestBody
                .create(MediaType.parse("image/png"), fileList.get(index)));
        data += "&file" + "=" + fileList.get(index).getName();


        // Always posts to the shared upload URL, whatever URL was used by earlier calls on this
        // instance.
        Request request = new Request.Builder().url(FactoryInters.uploadImge).post(requestBody.build()).build();
        Logger.d(FactoryInters.uploadImge + data);
        new OkHttpClient()
                .newCall(request)
                .enqueue(callback);
    }

    public interface OnUpLoadImgListener{
        void onSuccess(List<String> imageList);

        void onFailure(Exception e);
    }

    /**
     * Both fields belong to the instance and are reset by every uploadAllImage call, so only one
     * upload run can be tracked at a time.
     */
    List<String> imageList;
    int index = 0;

    // uploads the files one after another, collecting the returned paths; no files give none
    public void uploadAllImage(final List<File> fileList, final OnUpLoadImgListener listener) {
        index = 0;
        imageList = new ArrayList<>();
        // Each success starts the next upload, so files go one after another and their paths stay
        // in file order; for three files, sizes 1 and 2 send the next file, and size 3 reports all
        // three paths.
        setOnResponseListener(new OnResponseListener() {
            @Override
            public void onSuccess(JSONObject object) {
                // The server path is read from the reply's data object; for each file, one entry
                // is added before the size check.
                String imgUrl = object.optJSONObject("data").optString("path");
                imageList.add(imgUrl);
                if (imageList.size() < fileList.size()) {
                    index++;
                    upLoad(fileList, index);
                } else {
                    listener.onSuccess(imageList);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The first failure ends the run and the remaining files are not sent; paths
                // already collected are not reported.
                listener.onFailure(e);
            }
        });
        if (fileList.isEmpty())
            listener.onSuccess(imageList);
        else
            upLoad(fileList, index);
    }
}
