/*
 * Two overloads inflate the same tip layout, fill its text view with HTML and show it as a
 * centered toast. Each posts its work to the UI thread of the activity from
 * AdVideoHelper.mainActivity and skips everything when that activity is missing. The int overload
 * shows a question count. The boolean overload either shows fixed text for full videos or works
 * out the gap between the user's balance and the reward class limit read from XSBusiSdk. Any error
 * is caught and reported through XSSDKDebug.
 */
package com.valrera.android.xsbusi.view;

import android.app.Activity;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valrera.android.sdk.R;
import com.valrera.android.sdk.mediation.AdVideoHelper;
import com.valrera.android.sdk.utils.SafeToast;
import com.valrera.android.xsbusi.XSBusi;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.utils.XSSDKDebug;

import java.text.DecimalFormat;

public class RewardToast {
    public static void showRewardToast(int times) {
        if (AdVideoHelper.mainActivity != null && AdVideoHelper.mainActivity.get() != null) {
            Activity mainActivity = AdVideoHelper.mainActivity.get();
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        View views = LayoutInflater.from(mainActivity).inflate(R.layout.wanjuan_layout_toast_rewardtip, null);
                        TextView rewardTip = views.findViewById(R.id.rewardTip);
                        // The count is joined into the markup as is; for example, times 5 puts 5
                        // inside the colored span.
                        rewardTip.setText(Html.fromHtml("预估再<font color='#f37961'>答" +times+"题</font><br/>可<font color='#f37961'>提现300元</font>"));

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
    /**
     * isFullVideo picks the fixed text; false computes the remaining amount from the current
     * reward class.
     */
    public static void showRewardToast(boolean isFullVideo) {
        if (AdVideoHelper.mainActivity != null && AdVideoHelper.mainActivity.get() != null) {
            Activity mainActivity = AdVideoHelper.mainActivity.get();
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        View views = LayoutInflater.from(mainActivity).inflate(R.layout.wanjuan_layout_toast_rewardtip, null);
                        TextView rewardTip = views.findViewById(R.id.rewardTip);
                        if (isFullVideo){
                            rewardTip.setText(Html.fromHtml("本次视频观看完<br/>可获得<font color='#f37961'>翻倍奖励</font>"));
                        }else{
                            // This pattern always prints at least one integer digit and exactly
                            // two decimals, so 0.5 becomes "0.50".
                            DecimalFormat decimalFormat = new DecimalFormat("#######0.00");
                            int rewardClass = XSBusiSdk.getRewardClass();
                            double classLimit = XSBusiSdk.getRewardClassLimit();
                            // remaining amount until the limit, unit depends on the reward class
                            String rewardText = "10元";
                            // Class 0 subtracts the user amount, class 1 the gold amount and class
                            // 2 the diamond amount, and each adds its own unit suffix. Any other
                            // class keeps the default text.
                            if (rewardClass == 0) {
                                // The balance string is parsed as a float, so a null or
                                // non-numeric value throws, and the catch block drops the whole
                                // toast. Example: a limit of 10.0 and an amount of "3.2" give
                                // 6.80. If the balance is above the limit, the result is negative,
                                // for example "-1.00".
                                rewardText = decimalFormat.format(classLimit -
                                        Float.parseFloat(XSBusiSdk.getUserAmount())) + "元";
                            } else if (rewardClass == 1) {
                                rewardText = decimalFormat.format(classLimit -
                                        Float.parseFloat(XSBusiSdk.getGoldAmount())) + "金币";
                            } else if (rewardClass == 2) {
                                rewardText = decimalFormat.format(classLimit -
                                        Float.parseFloat(XSBusiSdk.getDiamondAmount())) + "钻石";
                            }
                            rewardTip.setText(Html.fromHtml("再赚<font color='#f37961'>"+rewardText+"</font><br/>可微信提现<font color='#f37961'>300</font>元"));
                        }
                        Toast toast = new Toast(XSBusi.context);
                        SafeToast.hook(toast);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        // This overload uses LENGTH_LONG, while the int overload uses
                        // LENGTH_SHORT.
                        toast.setDuration(Toast.LENGTH_LONG);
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
