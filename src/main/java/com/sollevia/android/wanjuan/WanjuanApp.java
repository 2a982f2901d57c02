package com.sollevia.android.wanjuan;

import android.app.Application;

import com.valrera.android.xsbusi.XSBusi;

/**
 * The app's start: hands the application context to the SDK and the app's utilities.
 */
public class WanjuanApp extends Application {
    /**
     * Set in onCreate; until then getInstance returns null.
     */
    private static WanjuanApp instance;

    public static WanjuanApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Gets the application object, which outlives every activity.
        XSBusi.context = this;
    }
}
