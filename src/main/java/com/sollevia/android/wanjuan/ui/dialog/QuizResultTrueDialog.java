/*
 * Shows the red packet and three answer counts set by the caller, and pays out one of two ways.
 * The main button runs the doubling callback at once when a double card is in use; otherwise it
 * first plays the video named by videoId(). The sub button reports the config's id and two flags.
 * Each path dismisses before calling the listener.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

import com.valrera.android.xsbusi.module.RedPacketRewardConfig;

/**
 * 答对了: the red packet and the totals; doubled by a video (or by a double card in use), or taken
 * as it is.
 */
public class QuizResultTrueDialog extends MessageDialog {
    private int mTotalTrueNum;
    private int mTodayTrueNum;
    private int mContinuTrueNum;
    /**
     * Package-private, so same-package subclasses such as SurprisePkgDialog can read the value.
     */
    RedPacketRewardConfig mConfig;
    private boolean mDoubleCard;
    private OnListener mListener;

    public QuizResultTrueDialog(Context context) {
        super(context);
    }

    public void setTotalTrueNum(int totalTrueNum) {
        mTotalTrueNum = totalTrueNum;
    }

    public void setTodayTrueNum(int todayTrueNum) {
        mTodayTrueNum = todayTrueNum;
    }

    public void setContinuTrueNum(int continuTrueNum) {
        mContinuTrueNum = continuTrueNum;
    }

    public void setPkgConfig(RedPacketRewardConfig config) {
        mConfig = config;
    }

    public void setDoubleCard(boolean doubleCard) {
        mDoubleCard = doubleCard;
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    @Override
    protected String title() {
        return "回答正确";
    }

    @Override
    protected String content() {
        // The reward comes first, then the three counts on a second line: 12, 3 and 2 give
        // 累计答对12题，今日答对3题，连对2题.
        return "+" + reward(mConfig.value) + "\n累计答对" + mTotalTrueNum + "题，今日答对" + mTodayTrueNum
                + "题，连对" + mContinuTrueNum + "题";
    }

    @Override
    protected String button() {
        return mDoubleCard ? "使用翻倍卡领取" : "看视频翻倍领取";
    }

    /** The rewarded video's placement. */
    protected String videoId() {
        return "ad_quiz_true";
    }

    @Override
    protected String subButton() {
        return "直接领取";
    }

    @Override
    protected void onButton() {
        // The id is copied at the press, so the callback reports that config even if setPkgConfig
        // runs again before it fires.
        String configId = mConfig.configId;
        Runnable doubled = () -> {
            dismiss();
            mListener.OnRewardClose(configId);
        };
        if (mDoubleCard) {
            doubled.run();
        } else {
            playVideo(videoId(), doubled);
        }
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
