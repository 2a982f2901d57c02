/*
 * Shows the amount from the result set by setPkgResult, passed through reward(), with fixed title
 * and button text; the result must be set before the content is read.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

import com.valrera.android.xsbusi.gamemodule.RedPacketRewardResult;

/**
 * What a claim credited.
 */
public class VideoOverDialog extends MessageDialog {
    private RedPacketRewardResult mResult;

    public VideoOverDialog(Context context) {
        super(context);
    }

    public void setPkgResult(RedPacketRewardResult result) {
        mResult = result;
    }

    @Override
    protected String title() {
        return "领取成功";
    }

    @Override
    protected String content() {
        return "+" + reward(mResult.amount);
    }

    @Override
    protected String button() {
        return "收下";
    }
}
