package com.branetra.bigtree;

import android.app.Application;

import com.branetra.bigtree.utils.jpush.JPushTool;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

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
        Logger.addLogAdapter(new AndroidLogAdapter());
        JPushTool.getInstance(this).initJpush();
    }
}
