package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.base.BaseDialog;
import com.sollevia.android.wanjuan.utils.QuizValueUtil;
import com.valrera.android.sdk.bean.AdData;
import com.valrera.android.sdk.mediation.topon.ATAdID;
import com.valrera.android.sdk.utils.SafeToast;
import com.valrera.android.xsbusi.XSAdSdk;
import com.valrera.android.xsbusi.XSBusiSdk;

/**
 * The quiz's dialogs: a title, a message, a button and an optional second button. The texts are
 * read each time the dialog shows, so a dialog shown again shows what it was last given.
 */
public abstract class MessageDialog extends BaseDialog {
    @BindView(R.id.message_title_tv)
    TextView mTitleTv;
    @BindView(R.id.message_content_tv)
    TextView mContentTv;
    @BindView(R.id.message_btn)
    TextView mButton;
    @BindView(R.id.message_sub_btn)
    TextView mSubButton;

    public MessageDialog(Context context) {
        super(context, R.style.NormalDialog);
        // A touch outside does not close it; one of the buttons does.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wanjuan_dialog_message;
    }

    protected abstract String title();

    protected abstract String content();

    protected abstract String button();

    /** The second button's text; none by default. */
    protected String subButton() {
        return null;
    }

    /**
     * By default each button only closes the dialog; subclasses override these to act.
     */
    protected void onButton() {
        dismiss();
    }

    protected void onSubButton() {
        dismiss();
    }

    @Override
    protected void initClick() {
        super.initClick();
        mButton.setOnClickListener(v -> onButton());
        mSubButton.setOnClickListener(v -> onSubButton());
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        refresh();
    }

    /**
     * Subclasses call this after their state changes, as FlipCardDialog does after a claim, so the
     * new texts show without reopening the dialog.
     */
    protected void refresh() {
        mTitleTv.setText(title());
        mContentTv.setText(content());
        mButton.setText(button());
        String sub = subButton();
        // A null text hides the second button; its text is still set, so the view stays in step
        // with subButton.
        mSubButton.setVisibility(sub == null ? View.GONE : View.VISIBLE);
        mSubButton.setText(sub);
    }

    /** A reward written in the account's reward class's unit: 0.5元, 100金币, 3钻石. */
    static String reward(float value) {
        int rewardClass = XSBusiSdk.getRewardClass();
        // Reward class 1 is written in 金币, 2 in 钻石, and any other value, 0 included, in 元.
        String unit = rewardClass == 1 ? "金币" : rewardClass == 2 ? "钻石" : "元";
        return QuizValueUtil.getInstance().getFormatValue(value) + unit;
    }

    /** Plays a rewarded video and runs onOver once it has played to its end. */
    void playVideo(String id, Runnable onOver) {
        AdData adData = new AdData();
        // The same id is used as both the ad's id and its source.
        adData.setId(id);
        adData.setSource(id);
        adData.setType(ATAdID.REWARD_VIDEO);
        // onOver runs only from onAdOver. A cool-down or an error shows a toast and never runs it,
        // and onAdPlay does nothing.
        XSAdSdk.showAd(adData, new XSAdSdk.VideoRewardCallback() {
            @Override
            public void onAdCD() {
                SafeToast.show(getContext(), "视频还在准备中，请稍后再试", Toast.LENGTH_SHORT);
            }

            @Override
            public void onAdOver() {
                onOver.run();
            }

            @Override
            public void onAdPlay() {
            }

            @Override
            public void onAdError() {
                SafeToast.show(getContext(), "视频播放失败，请重试", Toast.LENGTH_SHORT);
            }
        });
    }
}
