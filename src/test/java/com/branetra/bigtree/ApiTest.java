package com.branetra.bigtree;

import android.os.Looper;

import com.branetra.bigtree.utils.jpush.JPushTool;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.interceptor.ParamsInterceptor;
import com.loper7.base.utils.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import apiserver.ApiServer;
import apiserver.Store;

/**
 * Base of the tests: the API stand-in runs (started once), its state is back to the seed before each
 * test, as is the app's process (no singletons, no session: the tests share one JVM), and
 * idleUntil lets the paused main looper deliver what background requests post to it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTest {

    @Before
    public void startApiServer() throws Exception {
        ApiServer.start();
        Store.reset();
        newProcess();
    }

    /** Answers still on their way arrive within this test: the stand-in has been quiet for 300 ms. */
    @After
    public void quietServer() {
        idleUntil(() -> System.currentTimeMillis() - ApiServer.lastRequest > 300);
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
}
