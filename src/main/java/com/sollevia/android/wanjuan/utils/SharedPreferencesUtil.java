/*
 * Wraps one private preferences file named wanjuan, fetched from the application on each call,
 * with typed getters and setters.
 */
package com.sollevia.android.wanjuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollevia.android.wanjuan.WanjuanApp;

/**
 * The app's own preferences.
 */
public class SharedPreferencesUtil {
    private static final SharedPreferencesUtil INSTANCE = new SharedPreferencesUtil();

    public static SharedPreferencesUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        // Requires the application instance to exist; Android returns one shared SharedPreferences
        // object per name, so repeated calls do not reload the file.
        return WanjuanApp.getInstance().getSharedPreferences("wanjuan", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the value at once.
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // With no default parameter, an absent key returns null.
        return sp().getString(key, null);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }
}
