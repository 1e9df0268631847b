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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branetra.bigtree.api.FactoryInters;
import com.branetra.bigtree.bean.LoginBean;
import com.branetra.bigtree.utils.jpush.JPushTool;
import com.google.gson.JsonObject;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.interceptor.ParamsInterceptor;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.utils.AppManager;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import butterknife.internal.DebouncingOnClickListener;

import apiserver.ApiServer;
import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Base of the tests: the API stand-in runs (started once), its state is back to the seed before each
 * test, as is the app's process (no singletons, no session: the tests share one JVM), and
 * idleUntil lets the paused main looper deliver what background requests post to it. The helpers
 * below are what the areas' tests do as a user: log in, tap, type, read texts, rows and toasts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTest {

    @Before
    public void startApiServer() throws Exception {
        ApiServer.start();
        Store.reset();
        ApiServer.plainSessions.clear();
        newProcess();
    }

    /** Answers still on their way arrive within this test: the stand-in has been quiet for 300 ms. */
    @After
    public void quietServer() {
        idleUntil(() -> System.currentTimeMillis() - ApiServer.lastRequest > 300);
        assertTrue("session ids over plain HTTP: " + ApiServer.plainSessions, ApiServer.plainSessions.isEmpty());
    }

    /** What a new app process starts with: no singletons, no session (the tests share one JVM). */
    protected static void newProcess() throws Exception {
        for (Class<?> type : new Class<?>[]{LoginManager.class, JPushTool.class, AppManager.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        ParamsInterceptor.setSessionid("");
        BaseMvpActivity.LOGIN_PUSH_OUT = false;
    }

    /** Idles the main looper until the condition holds; fails after 30 s. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 30 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the real login request and stores the login as LoginAty does. */
    protected static LoginBean login(String mobile, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("loginName", mobile);
        map.put("loginPass", password);
        LoginBean bean = ServiceFactory.createService(FactoryInters.class).login(map).toBlocking().first().getData();
        bean.setMobile(mobile);
        bean.setPwd(password);
        LoginManager.getInstance().setLogin(bean);
        return bean;
    }

    /** Logs the seed user of the id in: mobile 1380000000 and the id, password the id six times. */
    protected static LoginBean login(int id) {
        return login("1380000000" + id, "" + id + id + id + id + id + id);
    }

    /** Runs what the main looper holds now. */
    protected static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then what the tap posted (Butterknife lets the next tap through once idle). */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The same tap, under the name the home and Mine tests use. */
    protected static void click(View view) {
        tap(view);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The texts the screen shows. */
    protected static List<String> screen(Activity activity) {
        List<String> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static boolean toast(String text) {
        return text.equals(toast());
    }

    /** The first view under root (root included, depth first) that passes the test, or null. */
    protected static View find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type under root, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        return type.cast(find(root, type::isInstance));
    }

    /** The first TextView under root that shows the text, or null. */
    protected static TextView withText(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    protected static RecyclerView recycler(View root) {
        return find(root, RecyclerView.class);
    }

    /** The bound view of the adapter position (headers included), laid out as on screen. */
    protected static View item(View root, int position) {
        RecyclerView list = recycler(root);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the data row (after the list's headers). */
    protected static void tapRow(View root, int row) {
        tap(item(root, ((RecyclerArrayAdapter<?>) recycler(root).getAdapter()).getHeaderCount() + row));
    }

    /** Hands the finished screen's result back to the screen that started it with the intent. */
    protected static void returnResult(Activity caller, Intent intent, Activity finished) {
        ShadowActivity done = Shadows.shadowOf(finished);
        assertTrue(finished.isFinishing());
        Shadows.shadowOf(caller).receiveResult(intent, done.getResultCode(), done.getResultIntent());
        idle();
    }

    /** The screen a tap started for a result, opened with the intent it was started with. */
    protected static <T extends Activity> T openStarted(ShadowActivity.IntentForResult started, Class<T> type) {
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Opens the photo picker with the intent the screen sent; it picks a picture, which goes back. */
    protected static void returnPicture(Activity from, Intent pick) {
        returnResult(from, pick, Robolectric.buildActivity(PictureSelectorActivity.class, pick).create().get());
    }

    /** Taps the period of the open ChooseDatePop (0 today ... 4 custom). */
    protected static void period(int position) {
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = pop.getContentView().findViewById(R.id.listView);
        list.performItemClick(null, position, position);
        idle();
    }

    /** The activity the app started last, still waiting to be taken (or null). */
    protected static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Whether the activity the app started last is the screen. */
    protected static boolean started(Class<?> screen) {
        Intent next = nextStarted();
        return next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals(screen.getName());
    }

    /** Taps the confirm button of the latest HSelector.choose dialog with that text. */
    protected static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.dialog_select_content)).getText().toString());
        dialog.findViewById(R.id.dialog_select_submit).performClick();
    }

    /** The fragment of the type among the activity's fragments. */
    protected static <F extends Fragment> F fragment(Activity activity, Class<F> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view of the fragment of that type in the activity (child fragments included). */
    protected static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        List<Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            if (type.isInstance(fragments.get(i))) {
                return fragments.get(i).getView();
            }
            fragments.addAll(fragments.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static JsonObject stored(String table, String id) {
        return Store.find(table, "id", id);
    }

    /** The row added last to the table. */
    protected static JsonObject lastRow(String table) {
        return Store.table(table).get(Store.table(table).size() - 1).getAsJsonObject();
    }
}
