/*
 * Message dialog announcing a withdrawal chance. Its button closes the dialog and, if a listener
 * was set, passes it this dialog's content text.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

/**
 * Congratulations; the button hands the dialog's content to the listener.
 */
public class CongratsDialog extends MessageDialog {
    private OnListener mListener;

    public CongratsDialog(Context context) {
        super(context);
    }

    public void setListener(OnListener listener) {
        mListener = listener;
    }

    @Override
    protected String title() {
        return "恭喜";
    }

    @Override
    protected String content() {
        return "恭喜获得一次提现机会";
    }

    @Override
    protected String button() {
        return "去提现";
    }

    @Override
    protected void onButton() {
        dismiss();
        // With no listener set, the button only closes the dialog.
        if (mListener != null) {
            mListener.OnClick(content());
        }
    }

    public interface OnListener {
        void OnClick(String content);
    }
}
