package com.branetra.bigtree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.DatePicker;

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

import static org.robolectric.Shadows.shadowOf;

/**
 * What the home area's tests share: a logged-out start, screens started with the intent the host
 * sends (gone after the test), and the rows of a list the way a user sees them.
 */
public abstract class HomeTestSupport extends ApiTest {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Each test starts logged out (answers of an earlier test have arrived: ApiTest.quietServer). */
    @Before
    public void loggedOut() {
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

    /** The fragment of the type whose argument key holds the value. */
    static <F extends Fragment> F fragment(Activity activity, Class<F> type, String key, Object value) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && value.equals(f.getArguments().get(key))) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " of " + key + "=" + value);
    }

    /** Through the title bar's menu (showing menu): a month (from 1) or, with month 0, the year. */
    static void filter(Activity activity, String menu, int year, int month) {
        click(withText(activity.findViewById(R.id.titleBar), menu));
        click(latestDialog().findViewById(month == 0 ? R.id.tv_year : R.id.tv_month));
        Dialog picker = latestDialog();
        ((DatePicker) picker.findViewById(R.id.dialog_select_datePicker)).updateDate(year, Math.max(month, 1) - 1, 1);
        click(picker.findViewById(R.id.dialog_select_submit));
    }

    /** The last shown dialog of the type, or null. */
    static <D extends Dialog> D shown(Class<D> type) {
        D found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            found = type.isInstance(dialog) ? type.cast(dialog) : found;
        }
        return found;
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

    static Intent nextStarted(Activity activity) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
