/*
 * Message dialog offering a double card. Its button closes the dialog and opens a
 * DoubleTakeEffectDialog in its place. The listener set here is told when that effect dialog is
 * dismissed, not when this one is.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

/**
 * 翻倍卡: using it plays the double effect, and its end tells the listener.
 */
public class DoubleCardDialog extends MessageDialog {
    private OnDismissListener mDismissListener;

    public DoubleCardDialog(Context context) {
        super(context);
    }

    public void setDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }

    @Override
    protected String title() {
        return "获得翻倍卡";
    }

    @Override
    protected String content() {
        return "本题奖励可免视频翻倍";
    }

    @Override
    protected String button() {
        return "立即使用";
    }

    @Override
    protected void onButton() {
        dismiss();
        // The effect dialog uses this dialog's context, so it opens in the same window context.
        DoubleTakeEffectDialog effectDialog = new DoubleTakeEffectDialog(getContext());
        // This is the platform Dialog dismiss listener on the effect dialog; it passes the event
        // on to this class's own listener, if one is set.
        effectDialog.setOnDismissListener(dialog -> {
            if (mDismissListener != null) {
                mDismissListener.OnDismiss();
            }
        });
        effectDialog.show();
    }

    public interface OnDismissListener {
        void OnDismiss();
    }
}
