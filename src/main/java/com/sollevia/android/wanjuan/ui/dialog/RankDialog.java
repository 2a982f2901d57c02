/*
 * Shows a rank line built from the double given to setNum, with fixed title and button text.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

/**
 * Where the player stands: ahead of the given percentage of players.
 */
public class RankDialog extends MessageDialog {
    private double mNum;

    public RankDialog(Context context) {
        super(context);
    }

    public void setNum(double num) {
        mNum = num;
    }

    @Override
    protected String title() {
        return "答题排名";
    }

    @Override
    protected String content() {
        // The double is concatenated as it is: 85.5 shows as 85.5, but 80 shows as 80.0.
        return "您已超过" + mNum + "%的用户";
    }

    @Override
    protected String button() {
        return "继续答题";
    }
}
