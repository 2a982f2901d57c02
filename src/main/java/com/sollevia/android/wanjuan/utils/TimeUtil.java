package com.sollevia.android.wanjuan.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil {
    /**
     * The day, as the daily records are keyed: 2026-12-12.
     */
    public static DateFormat getDateFormat() {
        // A new instance on each call, since SimpleDateFormat is not thread-safe. The day follows
        // the device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }
}
