/*
 * Plays a full-screen Lottie animation from the assets each time the dialog is shown, and
 * dismisses the dialog when the animation ends. Outside touches and the back key are ignored, so
 * the end of the animation is the only way shown here for the dialog to close.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.base.BaseDialog;

/**
 * 双倍奖励 动效 弹窗
 */

public class DoubleTakeEffectDialog extends BaseDialog {

    @BindView(R.id.lottieView)
    LottieAnimationView lottieView;

    public DoubleTakeEffectDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setWindowLocation();
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void processLogic() {
        super.processLogic();

    }

    @Override
    public void show() {
        super.show();
        // Loads the animation JSON and the asset folder its images come from; both are read again
        // on every show.
        lottieView.setAnimation("double_take_effect.json");
        lottieView.setImageAssetsFolder("double_take_effect/");
        lottieView.playAnimation();
        // Added after playAnimation on every show; the previous show's listener is dropped first.
        lottieView.removeAllAnimatorListeners();
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a normal end closes the dialog. onAnimationCancel is empty, so a cancelled
                // animation leaves the dialog open.
                dismiss();

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Left empty so that the back key does not close the dialog.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Stretches the window to fill the screen in both directions, centred.
     */
    private void setWindowLocation() {

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wanjuan_dialog_double_effect;
    }
}
