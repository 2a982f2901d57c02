/*
 * Message dialog with fixed texts asking the user to confirm account details; its button uses
 * MessageDialog's default and just closes the dialog.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

/**
 * 第35题：请确认账户信息。
 */
public class AccountConfirmDialog extends MessageDialog {
    public AccountConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected String title() {
        return "账户确认";
    }

    @Override
    protected String content() {
        return "请确认您的账户信息，以便顺利提现";
    }

    @Override
    protected String button() {
        return "确认";
    }
}
