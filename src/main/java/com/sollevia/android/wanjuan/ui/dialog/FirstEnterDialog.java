/*
 * Shows a full-screen intro that the user cannot cancel by touching outside or pressing back. It
 * tells the user how many answers XSBusiSdk requires before a payout. After show(), the start
 * button fades in, then pulses, while a countdown labels it and closes the dialog when time runs
 * out. show() creates the timer and starts the fade. The end of the fade starts both the pulse and
 * the timer. dismiss() stops all three, and the start button dismisses at once.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.base.BaseDialog;
import com.sollevia.android.wanjuan.utils.FastClickUtil;
import com.valrera.android.xsbusi.XSBusiSdk;

public class FirstEnterDialog extends BaseDialog {

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_answerNum)
    TextView tvAnswerNum;
    @BindView(R.id.bt_start)
    Button btStart;
    /**
     * Created in show() but started only from startButtonAnim. dismiss() nulls it so that a later
     * startButtonAnim skips it.
     */
    private CountDownTimer countDownTimer;
    private ObjectAnimator animatorAlpha;
    private AnimatorSet animatorSet;

    public FirstEnterDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setUpWindow();
        // Together with the empty onBackPressed, this leaves only the button and the countdown
        // able to close the dialog.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        initDownTime();
        // Replays the layout animation of llContent's children each time the dialog is shown.
        llContent.scheduleLayoutAnimation();
        animatorAlpha = ObjectAnimator.ofFloat(btStart, "alpha", 0f, 1f);
        animatorAlpha.setDuration(800);
        // The fade runs from 1000 ms to 1800 ms after show, and only then do the pulse and
        // countdown begin.
        animatorAlpha.setStartDelay(1000);
        animatorAlpha.start();
        // A cancel also reaches onAnimationEnd, so a dismiss during the fade still runs
        // startButtonAnim. By then the timer is null, and dismiss cancels the new set right
        // afterwards.
        animatorAlpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                startButtonAnim();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void initDownTime() {
        // With 5500 ms and 1000 ms ticks, the label reads 5, 4, 3, 2, 1 seconds (5500/1000
        // truncated to 5, and so on). The final 500 ms pass without a tick, and then onFinish
        // runs.
        countDownTimer = new CountDownTimer(5500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btStart.setText("开始答题（" + millisUntilFinished / 1000 + "s）");
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
    }

    private void startButtonAnim() {
        animatorSet = new AnimatorSet();
        // Each axis grows by 5% over 500 ms and reverses forever, a one-second pulse that stops
        // only through cancel in dismiss.
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(btStart, "scaleX", 1f, 1.05f);
        animatorScaleX.setDuration(500);
        animatorScaleX.setRepeatCount(ValueAnimator.INFINITE);
        animatorScaleX.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(btStart, "scaleY", 1f, 1.05f);
        animatorScaleY.setDuration(500);
        animatorScaleY.setRepeatCount(ValueAnimator.INFINITE);
        animatorScaleY.setRepeatMode(ValueAnimator.REVERSE);

        animatorSet.playTogether(animatorScaleX,animatorScaleY);
        animatorSet.start();

        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Nulling the timer before the fade is cancelled keeps the startButtonAnim triggered
            // by that cancel from restarting the countdown.
            countDownTimer = null;
        }
        if (animatorAlpha != null) {
            animatorAlpha.cancel();
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The answer count is read from XSBusiSdk each time the widgets are set up.
        tvAnswerNum.setText("答" + XSBusiSdk.getFirstWithdrawAnswer() + "题后即可发起打款");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wanjuan_dialog_first_enter;
    }

    @Override
    protected void initClick() {
        super.initClick();
        btStart.setOnClickListener(view -> {
            // A tap that FastClickUtil reports as too fast is ignored.
            if(FastClickUtil.isFastClick()) {
                return;
            }
            dismiss();
        });
    }

    /**
     * Left empty so the back key does not close the dialog.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void processLogic() {
        super.processLogic();

    }

    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }
}
