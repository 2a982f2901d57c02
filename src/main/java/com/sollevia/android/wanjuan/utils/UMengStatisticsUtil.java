/*
 * Reports analytics events to Umeng's MobclickAgent through one shared instance, using the
 * application context.
 */
package com.sollevia.android.wanjuan.utils;

import com.sollevia.android.wanjuan.WanjuanApp;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UMengStatisticsUtil {
    private static final UMengStatisticsUtil INSTANCE = new UMengStatisticsUtil();

    public static UMengStatisticsUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Reports event eventId with one attribute, key = value.
     */
    public void reportOnEvent(String eventId, String key, String value) {
        // A new map is made for each call, so attributes never carry over between events.
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        MobclickAgent.onEvent(WanjuanApp.getInstance(), eventId, map);
    }
}
