/*
 * Gives MessageDialog a fixed title and button text and a content line built around the setText
 * value; if setText was never called, string concatenation writes null there.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

/**
 * The last step before a withdrawal.
 */
public class MoneyTip2Dialog extends MessageDialog {
    private String mText;

    public MoneyTip2Dialog(Context context) {
        super(context);
    }

    public void setText(String text) {
        mText = text;
    }

    @Override
    protected String title() {
        return "马上可以提现";
    }

    @Override
    protected String content() {
        return "仅差" + mText + "即可提现";
    }

    @Override
    protected String button() {
        return "继续答题";
    }
}
