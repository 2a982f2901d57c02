/*
 * Message dialog with fixed texts saying the day's luck has been updated; its button keeps
 * MessageDialog's default and only closes the dialog.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

/**
 * 今日运势：幸运预测。
 */
public class LuckForecastDialog extends MessageDialog {
    public LuckForecastDialog(Context context) {
        super(context);
    }

    @Override
    protected String title() {
        return "幸运预测";
    }

    @Override
    protected String content() {
        return "今日运势已更新，答题赢取更多奖励";
    }

    @Override
    protected String button() {
        return "开始答题";
    }
}
