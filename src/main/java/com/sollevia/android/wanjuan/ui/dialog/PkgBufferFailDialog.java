/*
 * Shows fixed title, content and button texts; the main button dismisses the dialog and then
 * notifies the listener if one is set.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

/**
 * The buffered red packet came out empty; the button goes on.
 */
public class PkgBufferFailDialog extends MessageDialog {
    private int mEnterType;
    private OnListener mListener;

    public PkgBufferFailDialog(Context context) {
        super(context);
    }

    public void setEnterType(int enterType) {
        mEnterType = enterType;
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    @Override
    protected String title() {
        return "很遗憾";
    }

    @Override
    protected String content() {
        return "本次红包已被领完，继续答题还有机会";
    }

    @Override
    protected String button() {
        return "继续答题";
    }

    @Override
    protected void onButton() {
        dismiss();
        // The null check makes the listener optional: without one, the button only dismisses the
        // dialog.
        if (mListener != null) {
            mListener.OnClose();
        }
    }

    public interface OnListener {
        void OnClose();
    }
}
