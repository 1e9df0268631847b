package com.branetra.bigtree;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The stand-in's wiring: plain HTTP through the proxy setting, HTTPS through the tunnel. A plain
 * Application: the wiring needs none of the app's classes.
 */
@Config(application = Application.class)
public class ApiServerWiringTest extends ApiTest {

    private static JsonObject post(String url, FormBody body) throws Exception {
        Request request = new Request.Builder().url(url).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void loginOverHttpAndConfigOverHttps() throws Exception {
        JsonObject login = post("http://api.example/public/member/app/login/index", new FormBody.Builder()
                .add("loginName", "13800000003").add("loginPass", "333333").build());
        assertEquals(1, login.get("status").getAsInt());
        assertFalse(login.getAsJsonObject("data").get("sessionid").getAsString().isEmpty());

        JsonObject config = post("https://backend.example/public/member/app/user/config",
                new FormBody.Builder().build());
        assertEquals(1, config.get("status").getAsInt());
        assertEquals("400-800-1234", config.getAsJsonObject("data").get("cserviceHotline").getAsString());
    }
}
