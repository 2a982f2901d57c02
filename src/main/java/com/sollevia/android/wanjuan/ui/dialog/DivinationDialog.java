/*
 * Message dialog whose content shows the red packet value from the config given to setData, in the
 * account's reward unit. Its button closes the dialog and then tells an optional listener. Both
 * setters return the dialog, so they can be chained before show.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

import com.valrera.android.xsbusi.module.RedPacketRewardConfig;

/**
 * 占卜: the red packet that the day's answers brought.
 */
public class DivinationDialog extends MessageDialog {
    private RedPacketRewardConfig mData;
    private OnListener mListener;

    public DivinationDialog(Context context) {
        super(context);
    }

    public DivinationDialog setData(RedPacketRewardConfig data) {
        mData = data;
        return this;
    }

    public DivinationDialog setOnListener(OnListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected String title() {
        return "今日占卜";
    }

    @Override
    protected String content() {
        // content reads mData.value when the dialog refreshes, so setData must come before show.
        // With reward class 1 the unit is 金币, with 2 it is 钻石, and otherwise it is 元.
        return "占卜奖励 " + reward(mData.value);
    }

    @Override
    protected String button() {
        return "查看预测";
    }

    @Override
    protected void onButton() {
        dismiss();
        if (mListener != null) {
            mListener.OnClick();
        }
    }

    public interface OnListener {
        void OnClick();
    }
}
