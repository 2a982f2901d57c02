/*
 * Shows a fixed title and button, with the config's value passed through reward(); setPkgConfig
 * must be called before the content is read.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

import com.valrera.android.xsbusi.module.RedPacketRewardConfig;

/**
 * A red packet to take; whoever listens to its dismissal claims it.
 */
public class RewardDialog extends MessageDialog {
    private RedPacketRewardConfig mConfig;

    public RewardDialog(Context context) {
        super(context);
    }

    public void setPkgConfig(RedPacketRewardConfig config) {
        mConfig = config;
    }

    public RedPacketRewardConfig getConfig() {
        // Returns the stored config object, or null before setPkgConfig, so code handling the
        // dialog afterwards can read what was offered.
        return mConfig;
    }

    @Override
    protected String title() {
        return "恭喜获得红包";
    }

    @Override
    protected String content() {
        return "+" + reward(mConfig.value);
    }

    @Override
    protected String button() {
        return "开心收下";
    }
}
