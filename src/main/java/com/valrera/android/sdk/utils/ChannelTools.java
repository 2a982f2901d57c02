/*
 * Reads the app's distribution channel from the manifest meta-data on first use and caches it in a
 * static field.
 */
package com.valrera.android.sdk.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.valrera.android.xsbusi.XSBusi;

/**
 * The distribution channel, read from the manifest's UMENG_CHANNEL meta-data.
 */
public class ChannelTools {
    private static String channel;

    public static String getChannel() {
        // Only a non-null result is cached. If the meta-data or its key is missing, or the lookup
        // fails, channel stays null and each later call reads the manifest again. XSBusi.context
        // must be set first.
        if (channel == null) {
            try {
                ApplicationInfo info = XSBusi.context.getPackageManager()
                        .getApplicationInfo(XSBusi.context.getPackageName(), PackageManager.GET_META_DATA);
                channel = info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return channel;
    }
}
