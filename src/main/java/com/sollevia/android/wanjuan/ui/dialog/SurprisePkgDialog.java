package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

import com.valrera.android.xsbusi.module.RedPacketRewardConfig;

/**
 * 惊喜红包: doubled by a video, or taken as it is, as QuizResultTrueDialog does, with its own title,
 * message and video placement.
 */
public class SurprisePkgDialog extends QuizResultTrueDialog {
    public SurprisePkgDialog(Context context) {
        super(context);
    }

    /**
     * Stores the config in the parent's field, so the parent's button handlers claim this same
     * config.
     */
    public void setRewardConfig(RedPacketRewardConfig config) {
        setPkgConfig(config);
    }

    @Override
    protected String title() {
        return "惊喜红包";
    }

    @Override
    protected String content() {
        // Only the reward; the parent's totals are not shown, so their setters are not needed
        // here.
        return "+" + reward(mConfig.value);
    }

    @Override
    protected String videoId() {
        return "ad_surprise_pkg";
    }
}
