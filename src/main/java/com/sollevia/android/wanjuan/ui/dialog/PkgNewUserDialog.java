/*
 * Shows fixed new-user texts; its main button dismisses the dialog and, if a listener is set,
 * calls onDismiss with true.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

/**
 * 新人红包: closing it tells the listener to show the tips.
 */
public class PkgNewUserDialog extends MessageDialog {
    private OnListener mListener;

    public PkgNewUserDialog(Context context) {
        super(context);
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    @Override
    protected String title() {
        return "新人红包";
    }

    @Override
    protected String content() {
        return "答题即可领取新人红包";
    }

    @Override
    protected String button() {
        return "开始答题";
    }

    @Override
    protected void onButton() {
        dismiss();
        if (mListener != null) {
            // Without a listener, the press only dismisses and nothing else observes it.
            mListener.onDismiss(true);
        }
    }

    public interface OnListener {
        void onDismiss(boolean isShowTips);
    }
}
