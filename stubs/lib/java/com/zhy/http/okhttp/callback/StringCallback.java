// Stand-in for the okhttputils library (not served): told the response body as text, or the error.
// Both run on the main thread; id is the request id (always 0 here).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
