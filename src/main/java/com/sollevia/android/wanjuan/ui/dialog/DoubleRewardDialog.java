/*
 * Shows the result of a doubled red-packet reward: processLogic picks an icon and a text suffix
 * from XSBusiSdk.getRewardClass(), fills in the formatted amount from the result given to
 * setPkgResult, and then starts a main-thread countdown. The countdown is one cached Runnable that
 * reposts itself every 750 ms and, once mTimes reaches zero, calls the listener's OnClose. dismiss
 * removes that Runnable so no tick runs after the dialog is gone. setPkgResult has to be called
 * before processLogic runs.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.base.BaseDialog;
import com.sollevia.android.wanjuan.utils.QuizValueUtil;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.gamemodule.RedPacketRewardResult;

/**
 * 双倍红包奖励弹窗
 */

public class DoubleRewardDialog extends BaseDialog {

    /**
     * Must be set before processLogic; if it is null, reading amount for reward classes 0 to 3
     * throws NullPointerException.
     */
    private RedPacketRewardResult mPkgResult;//红包内容

    @BindView(R.id.double_value_tv)
    TextView mDoubleValueTv;

    @BindView(R.id.double_reward_tv)
    TextView mRewardTv;

    @BindView(R.id.imv_reward_type)
    ImageView imvRewardType;

    private Handler mHandler;
    /**
     * Counts down from 3. The runs at 0, 750 and 1500 ms take it to 2, 1 and 0, and the run at
     * 2250 ms calls OnClose.
     */
    private int mTimes = 3;//剩余计时次数，每次间隔 750 毫秒

    public OnListener mListener;

    public DoubleRewardDialog(Context context) {
        super(context, R.style.NoBgDialog);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setCanceledOnTouchOutside(false);
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Classes 0 and 3 share the cash icon and the 元 suffix. Any value outside 0 to 3 leaves
        // the icon and text as the layout set them.
        switch (XSBusiSdk.getRewardClass()) {
            case 0:
            case 3: {
                imvRewardType.setImageResource(R.mipmap.wanjuan_double_img_pkg);
                mRewardTv.setText("奖励您"
                        + QuizValueUtil.getInstance().getFormatValue(mPkgResult.amount) + "元");
                break;
            }
            case 1: {
                imvRewardType.setImageResource(R.mipmap.wanjuan_double_img_gold);
                mRewardTv.setText("奖励您"
                        + QuizValueUtil.getInstance().getFormatValue(mPkgResult.amount)
                        + "金币");
                break;
            }

            case 2: {
                imvRewardType.setImageResource(R.mipmap.wanjuan_double_img_diamond);
                mRewardTv.setText("奖励您"
                        + QuizValueUtil.getInstance().getFormatValue(mPkgResult.amount)
                        + "钻石");
                break;
            }
        }
        mHandler.post(getPlayerRaunnable());
    }

    public DoubleRewardDialog setPkgResult(RedPacketRewardResult pkgResult) {
        mPkgResult = pkgResult;
        return this;
    }

    private Runnable mRunnable;

    /**
     * Cached so that every repost and the removeCallbacks call in dismiss use the same instance,
     * because removeCallbacks matches by identity.
     */
    protected Runnable getPlayerRaunnable() {
        if (mRunnable == null) {
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mTimes == 0) {
                        if (mListener != null) {
                            mListener.OnClose();
                        }

                        // Nothing is reposted here, so the loop stops after one OnClose; the reset
                        // only matters if the Runnable is posted again.
                        mTimes = 2;
                    } else {
                        mTimes--;

                        mHandler.postDelayed(getPlayerRaunnable(), 750);
                    }
                }
            };
        }
        return mRunnable;
    }

    @Override
    public void dismiss() {
        if (mHandler != null) {
            mHandler.removeCallbacks(getPlayerRaunnable());
        }
        super.dismiss();
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    public interface OnListener {
        void OnClose();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wanjuan_dialog_double_reward;
    }

}
