/*
 * Shows a short toast in the middle of the screen, built from a fixed layout, after posting the
 * work to the UI thread of the activity held by AdVideoHelper.mainActivity. If that activity can't
 * be reached, nothing is shown.
 */
package com.valrera.android.xsbusi.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.valrera.android.sdk.R;
import com.valrera.android.sdk.mediation.AdVideoHelper;
import com.valrera.android.sdk.utils.SafeToast;
import com.valrera.android.xsbusi.XSBusi;
import com.valrera.android.xsbusi.utils.XSSDKDebug;

public class DoubleRewardToast {
    public static void showRewardToast() {
        // Both checks matter: the holder may be unset, or the activity it refers to may be gone.
        // In either case the call quietly does nothing.
        if (AdVideoHelper.mainActivity != null && AdVideoHelper.mainActivity.get() != null) {
            Activity mainActivity = AdVideoHelper.mainActivity.get();
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        View views = LayoutInflater.from(mainActivity).inflate(R.layout.wanjuan_layout_toast_double_rewardtip, null);
                        // Only the inflater comes from the activity; the toast itself is created
                        // with XSBusi.context.
                        Toast toast = new Toast(XSBusi.context);
                        SafeToast.hook(toast);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(views);
                        toast.show();
                    } catch (Throwable e) {
                        XSSDKDebug.onError("REWARDTOAST_ERROR");
                    }
                }
            });
        }
    }
}
