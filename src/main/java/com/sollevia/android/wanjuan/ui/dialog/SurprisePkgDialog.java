package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

import com.valrera.android.xsbusi.module.RedPacketRewardConfig;

/**
 * 惊喜红包: doubled by a video, or taken as it is.
 */
public class SurprisePkgDialog extends MessageDialog {
    private RedPacketRewardConfig mConfig;
    private OnListener mListener;

    public SurprisePkgDialog(Context context) {
        super(context);
    }

    public void setRewardConfig(RedPacketRewardConfig config) {
        mConfig = config;
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    @Override
    protected String title() {
        return "惊喜红包";
    }

    @Override
    protected String content() {
        return "+" + reward(mConfig.value);
    }

    @Override
    protected String button() {
        return "看视频翻倍领取";
    }

    @Override
    protected String subButton() {
        return "直接领取";
    }

    @Override
    protected void onButton() {
        playVideo("ad_surprise_pkg", () -> {
            dismiss();
            mListener.OnRewardClose(mConfig.configId);
        });
    }

    @Override
    protected void onSubButton() {
        dismiss();
        mListener.OnDirectClose(mConfig.configId, mConfig.hasExtraRewardv2, mConfig.isRewardClassChanged);
    }

    public interface OnListener {
        void OnRewardClose(String configId);

        void OnDirectClose(String configId, boolean hasExtraRewardv2, boolean isRewardClassChanged);
    }
}
