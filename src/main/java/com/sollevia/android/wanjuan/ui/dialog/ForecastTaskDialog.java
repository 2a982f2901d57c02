/*
 * Message dialog with fixed texts saying that more answers unlock the forecast reward; its button
 * keeps the default and only closes it.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

/**
 * 转盘之后：完成答题任务可领取预测奖励。
 */
public class ForecastTaskDialog extends MessageDialog {
    public ForecastTaskDialog(Context context) {
        super(context);
    }

    @Override
    protected String title() {
        return "预测任务";
    }

    @Override
    protected String content() {
        return "继续答题完成任务，即可领取预测奖励";
    }

    @Override
    protected String button() {
        return "继续答题";
    }
}
