/*
 * After a wrong answer, the main button plays the ad_quiz_false video and the sub button moves on.
 * Each path reports to the listener, which must be set first.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

/**
 * 答错了: a video unlocks the answer, or the player moves on.
 */
public class QuizResultFalseDialog extends MessageDialog {
    private OnListener mListener;

    public QuizResultFalseDialog(Context context) {
        super(context);
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    @Override
    protected String title() {
        return "回答错误";
    }

    @Override
    protected String content() {
        return "观看视频可解锁正确答案";
    }

    @Override
    protected String button() {
        return "看视频解锁答案";
    }

    @Override
    protected String subButton() {
        return "下一题";
    }

    @Override
    protected void onButton() {
        // OnClickSeeVideo fires at the press, before playVideo; OnSeeVideo and the dismissal
        // happen only in the callback handed to it.
        mListener.OnClickSeeVideo();
        playVideo("ad_quiz_false", () -> {
            mListener.OnSeeVideo();
            dismiss();
        });
    }

    @Override
    protected void onSubButton() {
        // The listener is told before the dialog is dismissed.
        mListener.OnClose();
        dismiss();
    }

    public interface OnListener {
        void OnClickSeeVideo();

        void OnSeeVideo();

        void OnClose();
    }
}
