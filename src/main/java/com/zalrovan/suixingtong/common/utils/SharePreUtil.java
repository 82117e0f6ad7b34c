/*
 * Static typed get and set helpers over one private SharedPreferences file.
 */
package com.zalrovan.suixingtong.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 所有设置都存在同一个文件里，与传入的 Context 无关。
 */
public class SharePreUtil {

    private static final String PREF_NAME = "suixingtong";

    private static SharedPreferences getPrefs(Context context) {
        // Uses the application context, so the file is the same whichever Activity or Service the
        // caller passes.
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getPrefString(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        // apply makes the value visible to the next read at once and writes it to disk in the
        // background, so failures are not reported.
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getPrefInt(Context context, String key, int defaultValue) {
        // Returns the default when the key is absent. A key stored under another type throws
        // ClassCastException.
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static void setPrefInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }
}
