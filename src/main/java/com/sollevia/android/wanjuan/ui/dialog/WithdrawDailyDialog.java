/*
 * Shows fixed daily-withdrawal texts; the button dismisses the dialog and, when a listener is set,
 * calls OnDraw.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

/**
 * 每日提现: its button opens the draw.
 */
public class WithdrawDailyDialog extends MessageDialog {
    private OnListener mListener;

    public WithdrawDailyDialog(Context context) {
        super(context);
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    @Override
    protected String title() {
        return "每日提现";
    }

    @Override
    protected String content() {
        return "今日提现机会已到账";
    }

    @Override
    protected String button() {
        return "去抽奖";
    }

    @Override
    protected void onButton() {
        dismiss();
        if (mListener != null) {
            // This path always passes false; without a listener, the press only dismisses.
            mListener.OnDraw(false);
        }
    }

    public interface OnListener {
        void OnDraw(boolean isEnder);
    }
}
