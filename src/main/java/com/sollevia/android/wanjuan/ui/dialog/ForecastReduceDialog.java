/*
 * Message dialog with fixed texts warning that answering too fast lowers rewards; its one button
 * just closes it, as MessageDialog's default does.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

/**
 * 第25题：提醒认真答题，奖励会减少。
 */
public class ForecastReduceDialog extends MessageDialog {
    public ForecastReduceDialog(Context context) {
        super(context);
    }

    @Override
    protected String title() {
        return "温馨提示";
    }

    @Override
    protected String content() {
        return "答题速度过快，奖励将会减少，请认真答题";
    }

    @Override
    protected String button() {
        return "我知道了";
    }
}
