/*
 * Offers an extra reward for one question. On start it logs a show event, displays the amount with
 * a plus sign and picks an icon by XSBusiSdk.getRewardClass(). Tapping the reward image plays a
 * rewarded video; when the video ends, the reward is claimed with XSBusiSdk.getExtraReward. On
 * success the new user amount is posted on RxBus, the callback gets true and the dialog closes.
 * setRewardData must be called before show, since onStart reads amount and the claim uses
 * questionId.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.base.BaseDialog;
import com.sollevia.android.wanjuan.event.RxBus;
import com.sollevia.android.wanjuan.event.UserAmountMsg;
import com.valrera.android.sdk.bean.AdData;
import com.valrera.android.sdk.mediation.topon.ATAdID;
import com.valrera.android.sdk.utils.SafeToast;
import com.valrera.android.xsbusi.XSAdSdk;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.XSSdk;

public class ExtraRewardDialog extends BaseDialog {
    private int questionId;
    private String amount;
    /**
     * Kept for runOnUiThread and for the toasts.
     */
    private Activity activity;
    private ExtraRewardCallback callback;

    @BindView(R.id.tv_reward_amount)
    TextView tvRewardAmount;

    @BindView(R.id.iv_reward_class)
    ImageView ivRewardClass;

    public ExtraRewardDialog(Activity activity) {
        super(activity, R.style.NormalDialog);
        this.activity = activity;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Makes the dialog window fill the screen in both directions.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);
    }

    public ExtraRewardDialog setRewardData(int questionId, String amount) {
        this.questionId = questionId;
        this.amount = amount;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, so the event is logged and the views are refreshed each
        // time. If amount was never set, the label reads +null.
        XSSdk.onEvent("extra_show");
        tvRewardAmount.setText("+" + amount);
        // Classes 0 and 3 share one icon. Any value outside 0 to 3 keeps the icon from the layout.
        switch (XSBusiSdk.getRewardClass()) {
            case 0:
            case 3: {
                ivRewardClass.setImageResource(R.mipmap.wanjuan_ic_extra_1);
                break;
            }
            case 1: {
                ivRewardClass.setImageResource(R.mipmap.wanjuan_ic_extra_2);
                break;
            }
            case 2: {
                ivRewardClass.setImageResource(R.mipmap.wanjuan_ic_extra_3);
                break;
            }
        }
    }

    @OnClick({R.id.iv_get_reward, R.id.tv_cancel})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_get_reward:
                XSSdk.onEvent("extra_click_video");
                showAD(questionId);
                break;
            case R.id.tv_cancel:
                XSSdk.onEvent("extra_click_cancel");
                dismiss();
                break;
        }
    }

    /**
     * Builds a rewarded-video request whose ID and source are both ad_extra_reward. Only the end
     * of playback claims the reward; an error only shows a toast and leaves the dialog open.
     */
    private void showAD(int questionId) {
        AdData adData = new AdData();
        adData.setId("ad_extra_reward");
        adData.setSource("ad_extra_reward");
        adData.setType(ATAdID.REWARD_VIDEO);
        XSAdSdk.showAd(adData, new XSAdSdk.VideoRewardCallback() {
            @Override
            public void onAdCD() {

            }

            @Override
            public void onAdOver() {
                getExtraReward(questionId);
            }

            @Override
            public void onAdPlay() {

            }

            @Override
            public void onAdError() {
                SafeToast.show(activity,  "视频播放失败，请重试领取", Toast.LENGTH_LONG);
            }
        });
    }

    private void getExtraReward(int questionId) {
        XSBusiSdk.getExtraReward(questionId,
                result -> {
                    // A result that arrives after the dialog has been dismissed is dropped,
                    // including a success, so no amount message is posted and the callback is not
                    // called.
                    if (isShowing()) {
                        // Views, toasts and the callback are handled on the UI thread.
                        activity.runOnUiThread(() -> {
                            if (result != null && result.code == 0) {
                                // Re-reads the balance from the SDK after the claim; this local
                                // shadows the amount field shown in the label.
                                String amount = XSBusiSdk.getUserAmount();
                                UserAmountMsg userAmountMsg = new UserAmountMsg()
                                        .setType(7)
                                        .setAmount(amount);
                                RxBus.getInstance().post(userAmountMsg);
                                if (callback != null) {
                                    callback.onExtraRewardResult(true);
                                }
                                dismiss();
                            } else {
                                // Failure keeps the dialog open; a new tap plays another video
                                // before the next claim.
                                SafeToast.show(activity,  "领取失败", Toast.LENGTH_LONG);
                            }
                        });
                    }
                });
    }

    public void setExtraRewardCallback(ExtraRewardCallback callback) {
        this.callback = callback;
    }

    /**
     * The shown code calls it only with true, after a successful claim.
     */
    public interface ExtraRewardCallback {
        void onExtraRewardResult(boolean isSuccess);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wanjuan_dialog_extra_reward;
    }
}
