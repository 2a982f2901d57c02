/*
 * Chooses its title and content from three fields set beforehand by the caller; the button text is
 * fixed.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

/**
 * How far the balance is from a withdrawal; its surprise form tells of a surprise package.
 */
public class MoneyTipDialog extends MessageDialog {
    private String mText;
    private String mMoney;
    private boolean mSurprise;

    public MoneyTipDialog(Context context) {
        super(context);
    }

    public void setText(String text) {
        mText = text;
    }

    public void setMoney(String money) {
        mMoney = money;
    }

    public void isShowSurpriseDialog(boolean surprise) {
        mSurprise = surprise;
    }

    @Override
    protected String title() {
        // The surprise flag wins over the money check: with surprise off, money "5" gives 可提现5,
        // and no money gives 即将提现.
        return mSurprise ? "惊喜红包" : mMoney == null ? "即将提现" : "可提现" + mMoney;
    }

    @Override
    protected String content() {
        // Only the surprise flag changes the content; mMoney plays no part here.
        return mSurprise ? "再答几题即可领取" + mText : "仅差" + mText + "即可提现";
    }

    @Override
    protected String button() {
        return "继续答题";
    }
}
