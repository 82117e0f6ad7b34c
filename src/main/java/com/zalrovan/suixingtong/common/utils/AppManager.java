/*
 * Process-wide, lazily created registry of live activities. The base activities add themselves in
 * onCreate and remove themselves in onDestroy, and finishActivity closes every registered instance
 * of a class.
 */
package com.zalrovan.suixingtong.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的 Activity，供其它页面关闭指定页面。
 */
public class AppManager {

    private static AppManager instance;
    /**
     * Holds strong references until removeActivity runs. An activity added twice needs two
     * removes.
     */
    private final List<Activity> activities = new ArrayList<>();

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

    //关闭指定类的所有 Activity
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy, so the list may change during the loop. The match is on the exact
        // class, so subclasses are not finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
