/*
 * One flag set by setEnterNum decides both the button's text and what pressing it does: when set,
 * the listener's ToMinePage runs, otherwise OnStartRewardAnim. The content counts correct answers
 * and the prizes in the list given to setLuckDrawList.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

import com.valrera.android.xsbusi.module.LuckDrawReward;

import java.util.List;

/**
 * 红包转盘: spinning starts the reward animation; once ended, it leads to the mine page.
 */
public class PkgTurntableDialog extends MessageDialog {
    private OnClickListener mListener;
    private boolean mIsEnder;
    private int mTotalTrueNum;
    private List<LuckDrawReward> mLuckDrawList;

    public PkgTurntableDialog(Context context) {
        super(context);
    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    public void setEnterNum(boolean isEnder, int totalTrueNum) {
        mIsEnder = isEnder;
        mTotalTrueNum = totalTrueNum;
    }

    public void setLuckDrawList(List<LuckDrawReward> luckDrawList) {
        mLuckDrawList = luckDrawList;
    }

    @Override
    protected String title() {
        return "红包转盘";
    }

    @Override
    protected String content() {
        // Needs setLuckDrawList called first; an empty list gives a prize count of 0.
        return "已答对" + mTotalTrueNum + "题，共" + mLuckDrawList.size() + "个奖品";
    }

    @Override
    protected String button() {
        return mIsEnder ? "去提现" : "开始抽奖";
    }

    @Override
    protected void onButton() {
        // Dismissal comes before either callback, and both branches call the listener directly, so
        // setListener must be called before the button is pressed.
        dismiss();
        if (mIsEnder) {
            mListener.ToMinePage();
        } else {
            mListener.OnStartRewardAnim();
        }
    }

    public interface OnClickListener {
        void ToMinePage();

        void OnStartRewardAnim();
    }
}
