/*
 * Writes SDK error messages to the Android log under the XSSDK tag.
 */
package com.valrera.android.xsbusi.utils;

import android.util.Log;

public class XSSDKDebug {
    public static void onError(String error) {
        Log.e("XSSDK", error);
    }
}
