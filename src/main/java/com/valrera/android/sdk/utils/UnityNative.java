package com.valrera.android.sdk.utils;

import android.provider.Settings;

import com.valrera.android.xsbusi.XSBusi;
import com.valrera.android.xsbusi.XSSdk;

/**
 * Device facts and event reports for the SDK's native callers.
 */
public class UnityNative {
    public static void OnEvent(String event) {
        XSSdk.onEvent(event);
    }

    /**
     * Needs XSBusi.context set first; returns the device's ANDROID_ID string.
     */
    public static String getPhoneID() {
        return Settings.Secure.getString(XSBusi.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
