package com.jalravex.common.base.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The stack of open activities, kept by BaseActivity. */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public Activity currentActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /** Finishes every open activity of the class. */
    public void finishActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(mActivities)) {
            if (a.getClass() == cls) finish(a);
        }
    }

    public void finishAllActivity() {
        for (Activity a : new ArrayList<>(mActivities)) finish(a);
    }

    private void finish(Activity a) {
        mActivities.remove(a);
        a.finish();
    }
}
