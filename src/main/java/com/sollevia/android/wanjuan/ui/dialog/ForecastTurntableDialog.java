/*
 * Message dialog offering a turntable spin. Its button closes the dialog and then calls OnTurn on
 * the listener, if one was set.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

/**
 * 第20题 转盘: using the turntable tells the listener.
 */
public class ForecastTurntableDialog extends MessageDialog {
    private OnListener mListener;

    public ForecastTurntableDialog(Context context) {
        super(context);
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    @Override
    protected String title() {
        return "幸运转盘";
    }

    @Override
    protected String content() {
        return "恭喜获得一次转盘机会，转动即可领取预测奖励";
    }

    @Override
    protected String button() {
        return "立即转动";
    }

    @Override
    protected void onButton() {
        // Closing first means the dialog is already gone when the listener starts the turntable,
        // and without a listener the button only closes it.
        dismiss();
        if (mListener != null) {
            mListener.OnTurn();
        }
    }

    public interface OnListener {
        void OnTurn();
    }
}
