package com.branetra.bigtree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branetra.bigtree.bean.LoginBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the home area's tests share: a login from a real login request, screens started with the
 * intent the host sends, and reading and tapping list rows the way a user sees them.
 */
public abstract class HomeTestSupport extends ApiTest {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Answers still on their way from an earlier test arrive before this test logs in. */
    @Before
    public void loggedOut() {
        long end = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > end);
        LoginManager.getInstance().loginOut();
    }

    /** The screens of the test go, so that late answers no longer reach them. */
    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.destroy();
            }
        }
        started.clear();
    }

    /** Logs in at the stand-in and stores the login as LoginAty does. */
    static LoginBean login(String mobile, String password) throws Exception {
        Request request = new Request.Builder().url("http://api.example/public/member/app/login/index")
                .post(new FormBody.Builder().add("loginName", mobile).add("loginPass", password).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            LoginBean bean = new Gson().fromJson(body.get("data"), LoginBean.class);
            bean.setMobile(mobile);
            bean.setPwd(password);
            LoginManager.getInstance().setLogin(bean);
            return bean;
        }
    }

    static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Starts the screen and lets its first frames be laid out before the stand-in answers (the
     * stand-in answers under the Store's lock): on a device the first frame comes well before a
     * server's answer, while Robolectric's clock only moves when a test moves it.
     */
    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    static <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        synchronized (Store.class) {
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return controller;
        }
    }

    /** A tap, then what the tap posted (Butterknife lets the next tap through once idle). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Starts the activity that the screen just asked for, with the intent it sent. */
    static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <F extends Fragment> F fragment(Activity activity, Class<F> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The fragment of the type whose argument key holds the value. */
    static <F extends Fragment> F fragment(Activity activity, Class<F> type, String key, Object value) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && value.equals(f.getArguments().get(key))) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " of " + key + "=" + value);
    }

    /** The last shown dialog of the type, or null. */
    static <D extends Dialog> D shown(Class<D> type) {
        D found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            found = type.isInstance(dialog) ? type.cast(dialog) : found;
        }
        return found;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first TextView under root that shows the text, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T> RecyclerArrayAdapter<T> rows(View root) {
        return (RecyclerArrayAdapter<T>) recycler(root).getAdapter();
    }

    /** Idles until the list under root holds at least n rows and returns them. */
    static <T> RecyclerArrayAdapter<T> rows(View root, int n) {
        idleUntil(() -> rows(root).getCount() >= n);
        return rows(root);
    }

    /** The bound view of the adapter position (headers included), laid out as on screen. */
    static View item(View root, int position) {
        RecyclerView list = recycler(root);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the data row (after the list's headers). */
    static void tapRow(View root, int row) {
        item(root, rows(root).getHeaderCount() + row).performClick();
    }

    static Intent nextStarted(Activity activity) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
