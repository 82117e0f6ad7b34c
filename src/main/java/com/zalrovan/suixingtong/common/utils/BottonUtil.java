/*
 * Debounces clicks for each button id, using a shared map of last accepted click times.
 */
package com.zalrovan.suixingtong.common.utils;

import android.util.SparseArray;

/**
 * 防止按钮连续点击：同一按钮在间隔内再次点击时返回 true。
 */
public class BottonUtil {

    private static final long DEFAULT_INTERVAL = 1000;
    private static final SparseArray<Long> lastClickTimes = new SparseArray<>();

    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DEFAULT_INTERVAL);
    }

    public static synchronized boolean isFastDoubleClick(int buttonId, long diff) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(buttonId);
        // Example with diff 1000: a click at 0 is accepted and recorded. A click at 600 is
        // rejected and not recorded. A click at 1200 is accepted, since 1200 minus 0 is at least
        // 1000.
        if (last != null && now - last < diff) {
            return true;
        }
        lastClickTimes.put(buttonId, now);
        return false;
    }
}
