/*
 * Two-state message dialog for the first right answer. Before the flip, the button asks XSBusiSdk
 * to claim the red packet for the config given to setPkgConfig. On success, the texts switch to
 * the reward, the new balance goes out on RxBus, and the next tap closes the dialog.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.app.Activity;

import com.sollevia.android.wanjuan.event.RxBus;
import com.sollevia.android.wanjuan.event.UserAmountMsg;
import com.sollevia.android.wanjuan.utils.ToastUtil;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.module.RedPacketRewardConfig;

/**
 * The first right answer's card: tapping it reveals and claims the red packet; then it closes.
 */
public class FlipCardDialog extends MessageDialog {
    private final Activity mActivity;
    private RedPacketRewardConfig mConfig;
    /**
     * Stays false until a claim succeeds; content, button and onButton all branch on it.
     */
    private boolean mFlipped;

    public FlipCardDialog(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public void setPkgConfig(RedPacketRewardConfig config) {
        mConfig = config;
    }

    @Override
    protected String title() {
        return "首次答对奖励";
    }

    @Override
    protected String content() {
        // After the flip, the content shows the reward with a leading "+" in the account's reward
        // unit.
        return mFlipped ? "+" + reward(mConfig.value) : "翻开卡片领取奖励";
    }

    @Override
    protected String button() {
        return mFlipped ? "收下" : "翻开卡片";
    }

    @Override
    protected void onButton() {
        if (mFlipped) {
            dismiss();
            return;
        }
        // The button is disabled while the claim is pending, so a second tap cannot send another
        // claim; it is enabled again on any result.
        mButton.setEnabled(false);
        // The callback is moved onto the UI thread before it touches the button, the texts or a
        // toast.
        XSBusiSdk.getRedPacketReward(mConfig.configId, false, result -> mActivity.runOnUiThread(() -> {
            mButton.setEnabled(true);
            // A nonzero code shows the server message and leaves the card unflipped, so the next
            // tap tries the claim again.
            if (result.code != 0) {
                ToastUtil.showShort(result.msg);
                return;
            }
            mFlipped = true;
            refresh();
            // A type 7 message carries the new amount, which MainActivity writes straight into its
            // balance text.
            RxBus.getInstance().post(new UserAmountMsg().setType(7).setAmount(XSBusiSdk.getUserAmount()));
        }));
    }
}
