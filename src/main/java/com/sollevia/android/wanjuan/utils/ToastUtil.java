/*
 * Shows a message through SafeToast, short or long, with the application as context, so no
 * Activity is needed.
 */
package com.sollevia.android.wanjuan.utils;

import android.widget.Toast;

import com.sollevia.android.wanjuan.WanjuanApp;
import com.valrera.android.sdk.utils.SafeToast;

public class ToastUtil {
    public static void showShort(String msg) {
        SafeToast.show(WanjuanApp.getInstance(), msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        SafeToast.show(WanjuanApp.getInstance(), msg, Toast.LENGTH_LONG);
    }
}
