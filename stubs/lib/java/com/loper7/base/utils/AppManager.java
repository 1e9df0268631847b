// Stand-in for the com.loper7 base library (not served): the stack of open activities, filled by
// BaseActivity (added in onCreate, removed in onDestroy).
package com.loper7.base.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently opened activity still open, or null when there is none.
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes the current activity.
     */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    public void finishAllActivity() {
        List<Activity> all = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : all) {
            activity.finish();
        }
    }
}
