/*
 * Offers a red packet two ways. The main button plays the ad_pkg_buffer video, and the callback
 * handed to it reports the config id and enter type; the sub button reports the whole config at
 * once. Both paths dismiss first and then call the listener, so setOnListener and setPkgConfig
 * must come before either button is pressed.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

import com.valrera.android.xsbusi.module.RedPacketRewardConfig;

/**
 * 缓冲红包: opened by a video, or taken as it is.
 */
public class PkgBufferDialog extends MessageDialog {
    private int mEnterType;
    private RedPacketRewardConfig mConfig;
    private OnListener mListener;

    public PkgBufferDialog(Context context) {
        super(context);
    }

    public void setEnterType(int enterType) {
        mEnterType = enterType;
    }

    public void setPkgConfig(RedPacketRewardConfig config) {
        mConfig = config;
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    @Override
    protected String title() {
        return "红包待开启";
    }

    @Override
    protected String content() {
        // Shows the doubled value, so a config value of 3 reaches reward() as 6; mConfig must be
        // set before this runs.
        return "最高可得" + reward(mConfig.value * 2);
    }

    @Override
    protected String button() {
        return "看视频开红包";
    }

    @Override
    protected String subButton() {
        return "直接领取";
    }

    @Override
    protected void onButton() {
        playVideo("ad_pkg_buffer", () -> {
            dismiss();
            mListener.OnRewardClose(mConfig.configId, mEnterType);
        });
    }

    @Override
    protected void onSubButton() {
        dismiss();
        mListener.OnDirectClose(mConfig);
    }

    public interface OnListener {
        void OnRewardClose(String configId, int type);

        void OnDirectClose(RedPacketRewardConfig config);
    }
}
