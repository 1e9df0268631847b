package com.branetra.bigtree;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import apiserver.Store;

/**
 * Base of the tests: the API stand-in runs (started once), its state is back to the seed before each
 * test, and idleUntil lets the paused main looper deliver what background requests post to it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTest {

    @Before
    public void startApiServer() {
        ApiServer.start();
        Store.reset();
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
