/*
 * Message dialog with fixed texts saying the forecast result is ready; it adds no behaviour, so
 * its button only closes it.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

/**
 * 占卜之后：预测结果已生成。
 */
public class ForecastResultDialog extends MessageDialog {
    public ForecastResultDialog(Context context) {
        super(context);
    }

    @Override
    protected String title() {
        return "预测结果";
    }

    @Override
    protected String content() {
        return "您的预测结果已生成，继续答题可提高准确度";
    }

    @Override
    protected String button() {
        return "继续答题";
    }
}
