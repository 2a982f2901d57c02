/*
 * Shows a fixed title and button, with the content chosen from the task's status; setRedTask must
 * come first.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

import com.valrera.android.xsbusi.module.LocalRedTask;

/**
 * The red task in progress.
 */
public class WithdrawRedTaskDialog extends MessageDialog {
    private LocalRedTask mRedTask;

    public WithdrawRedTaskDialog(Context context) {
        super(context);
    }

    public void setRedTask(LocalRedTask redTask) {
        mRedTask = redTask;
    }

    @Override
    protected String title() {
        return "红包任务";
    }

    @Override
    protected String content() {
        // Only status 1 gives the finished text; every other value, 0 or 2 alike, gives the
        // keep-answering text.
        return mRedTask.status == 1 ? "任务已完成，快去领取吧" : "继续答题完成任务";
    }

    @Override
    protected String button() {
        return "我知道了";
    }
}
