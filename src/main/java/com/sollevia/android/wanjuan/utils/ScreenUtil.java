/*
 * Reads screen sizes and converts units using the application's resources, fetched anew on each
 * call.
 */
package com.sollevia.android.wanjuan.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.sollevia.android.wanjuan.WanjuanApp;

public class ScreenUtil {
    private static DisplayMetrics metrics() {
        return WanjuanApp.getInstance().getResources().getDisplayMetrics();
    }

    public static int getStatusBarHeight() {
        Resources res = WanjuanApp.getInstance().getResources();
        // Looks up the framework's status_bar_height dimen by name; getIdentifier returns 0 when
        // it is absent, which yields a height of 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHight() {
        return metrics().heightPixels;
    }

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, giving 28.
        return Math.round(dp * metrics().density);
    }
}
