package com.sollevia.android.wanjuan.utils;

import android.os.SystemClock;

/**
 * Tells a tap that comes within 500 ms of the last counted one.
 */
public class FastClickUtil {
    private static final long MIN_DELAY_TIME = 500;
    /**
     * Starts 500 ms back, so the first tap is always counted, even at an elapsed time of 0.
     */
    private static long lastClickTime = -MIN_DELAY_TIME;

    /**
     * One window shared by every caller in the app. It is synchronized because of that shared
     * state.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long passed = now - lastClickTime;
        // A rejected tap does not move the window. Taps at 1000, 1300 and 1600 ms count the first
        // and the third.
        if (passed >= 0 && passed < MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
