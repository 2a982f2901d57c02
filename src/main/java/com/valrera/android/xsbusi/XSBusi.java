package com.valrera.android.xsbusi;

import android.content.Context;

/**
 * The application context that the SDK works in; the app sets it when it starts.
 */
public class XSBusi {
    /**
     * Null until the app sets it; ChannelTools and UnityNative dereference it.
     */
    public static Context context;
}
