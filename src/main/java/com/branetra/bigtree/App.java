package com.branetra.bigtree;

import android.app.Application;

/**
 * The application; keeps its own instance for code that needs the application context.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
