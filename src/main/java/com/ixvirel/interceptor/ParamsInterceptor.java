/*
 * Keeps the session id in a static field that setSessionid changes and that every request reads as
 * it passes through the client. The id is read once per request, so all the changes to one request
 * use the same value.
 */
package com.ixvirel.interceptor;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds the session id as the field "sessionid" to every request: to the form body of a POST
 * (also when the body is empty) and to the query of any other request.
 */
public class ParamsInterceptor implements Interceptor {

    private static final String SESSIONID = "sessionid";

    /**
     * volatile, so an id set on one thread is seen by the threads OkHttp runs requests on.
     */
    private static volatile String sessionid = "";

    public static void setSessionid(String id) {
        sessionid = id == null ? "" : id;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String id = sessionid;
        if ("POST".equals(request.method())) {
            RequestBody body = request.body();
            if (body instanceof FormBody) {
                FormBody form = (FormBody) body;
                FormBody.Builder builder = new FormBody.Builder();
                for (int i = 0; i < form.size(); i++) {
                    // Any existing sessionid field is dropped so the form carries only one. The
                    // other fields are copied in their encoded form, so they are not encoded a
                    // second time.
                    if (!SESSIONID.equals(form.name(i))) {
                        builder.addEncoded(form.encodedName(i), form.encodedValue(i));
                    }
                }
                builder.add(SESSIONID, id);
                request = request.newBuilder().post(builder.build()).build();
            } else if (body == null || body.contentLength() == 0) {
                // Reached for a POST with no body or an empty non-form body. A non-form body with
                // content, or with unknown length (-1), goes out unchanged.
                request = request.newBuilder()
                        .post(new FormBody.Builder().add(SESSIONID, id).build()).build();
            }
        } else {
            HttpUrl url = request.url().newBuilder().setQueryParameter(SESSIONID, id).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
