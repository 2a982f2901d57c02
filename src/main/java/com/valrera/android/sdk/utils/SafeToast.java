/*
 * Shows toasts whose internal handler is wrapped on API 25 only. A BadTokenException thrown while
 * the toast's window is added is swallowed instead of crashing the app. show() creates the toast,
 * hooks it and then shows it, in that order.
 */
package com.valrera.android.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Toasts that cannot crash the app: on Android 7.1 a toast whose window token has gone throws
 * from the toast's own handler; hook() catches that there.
 */
public class SafeToast {
    public static void hook(Toast toast) {
        // Toasts on every other API level are left untouched.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
            return;
        }
        try {
            // Reaches the toast's private TN object and its handler by reflection. Any lookup or
            // access failure is ignored, and the toast keeps its original handler.
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler handler = (Handler) handlerField.get(tn);
            // The wrapper runs on the old handler's looper and hands each message to the old
            // handler, catching only BadTokenException.
            handlerField.set(tn, new Handler(handler.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        handler.handleMessage(msg);
                    } catch (WindowManager.BadTokenException ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    public static void show(Context context, String msg, int duration) {
        Toast toast = Toast.makeText(context, msg, duration);
        // Hooking before show() puts the wrapper in place before the toast's messages reach its
        // handler.
        hook(toast);
        toast.show();
    }
}
