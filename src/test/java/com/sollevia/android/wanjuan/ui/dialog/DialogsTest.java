/*
 * Tests the app's dialogs on a bare activity registered as AdVideoHelper's main activity. Dialogs
 * that play a video therefore have an activity to show it on. Tests change XSBusiSdk settings
 * before acting and drive timing by idling the main looper for exact durations.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sollevia.android.wanjuan.Await;
import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.event.RxBus;
import com.sollevia.android.wanjuan.event.UserAmountMsg;
import com.sollevia.android.wanjuan.utils.FastClickUtil;
import com.valrera.android.sdk.mediation.AdVideoHelper;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.gamemodule.RedPacketRewardResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AdVideoHelper.showVideo returns false while mainActivity is empty, so without this every
        // video request in these tests would fail at once.
        AdVideoHelper.mainActivity = new WeakReference<>(activity);
    }

    /** Claims a red packet whose config offers an extra reward, as the quiz does. */
    private String claimWithExtra() {
        XSBusiSdk.settings().extraReward = true;
        List<RedPacketRewardResult> claimed = new ArrayList<>();
        // Chains a win reward into claiming its red packet by config id. Both answer through
        // callbacks, so the result list is waited on rather than read at once.
        XSBusiSdk.getWinReward(1, 0, win -> XSBusiSdk.getRedPacketReward(win.config.configId, false, claimed::add));
        Await.until(() -> !claimed.isEmpty());
        return claimed.get(0).extraAmount;
    }

    @Test
    public void extraRewardVideoCreditsTheBalance() {
        String extra = claimWithExtra();
        List<UserAmountMsg> msgs = new ArrayList<>();
        RxBus.getInstance().toObservable(UserAmountMsg.class).subscribe(msgs::add);
        // The dialog gets the extra amount from the claim and is expected to label it +0.5.
        ExtraRewardDialog dialog = new ExtraRewardDialog(activity).setRewardData(2, extra);
        dialog.show();
        assertEquals("+0.5", dialog.tvRewardAmount.getText().toString());
        // Tapping get-reward is expected to credit the balance to 1.00, post a type 7 message with
        // that amount, and close the dialog.
        Await.tap(dialog.findViewById(R.id.iv_get_reward));
        Await.until(() -> !dialog.isShowing());
        assertEquals("1.00", XSBusiSdk.getUserAmount());
        assertEquals(7, msgs.get(0).getType());
        assertEquals("1.00", msgs.get(0).getAmount());
    }

    @Test
    public void extraRewardFailureToastsAndStaysOpen() {
        // Without a prior claim, the same dialog is expected to fail: it toasts, stays open, and
        // closes only on cancel.
        ExtraRewardDialog dialog = new ExtraRewardDialog(activity).setRewardData(2, "0.5");
        dialog.show();
        Await.tap(dialog.findViewById(R.id.iv_get_reward));
        Await.until(() -> "领取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        Await.tap(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void doubleRewardDialogClosesThroughItsCountdown() {
        // With rewardClass 1 and an amount of 100, the label is expected to read as the test
        // states.
        XSBusiSdk.settings().rewardClass = 1;
        RedPacketRewardResult result = new RedPacketRewardResult();
        result.amount = 100f;
        DoubleRewardDialog dialog = new DoubleRewardDialog(activity);
        dialog.setOnListener(dialog::dismiss);
        dialog.setPkgResult(result).show();
        assertEquals("奖励您100金币", ((TextView) dialog.findViewById(R.id.double_reward_tv)).getText().toString());
        // The countdown is expected to close the dialog through its listener between 2200 and 2300
        // ms: still open at 2200, closed 100 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void firstShowDialogBackgroundFollowsTheFirstWithdrawCount() {
        FirstShowDialog dialog = new FirstShowDialog(activity);
        dialog.show();
        // With the default first-withdraw count, the second background shows. Setting the count to
        // 20 before building another dialog shows the first, and imv_start closes it.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.imv_bg2).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.imv_bg1).getVisibility());
        XSBusiSdk.settings().firstWithdrawAnswer = 20;
        FirstShowDialog other = new FirstShowDialog(activity);
        other.show();
        assertEquals(View.VISIBLE, other.findViewById(R.id.imv_bg1).getVisibility());
        Await.tap(other.findViewById(R.id.imv_start));
        assertFalse(other.isShowing());
    }

    @Test
    public void firstEnterDialogCountsDownAndCloses() {
        FirstEnterDialog dialog = new FirstEnterDialog(activity);
        dialog.show();
        assertEquals("答10题后即可发起打款", ((TextView) dialog.findViewById(R.id.tv_answerNum)).getText().toString());
        // Two seconds in, the button text is expected to show 1 to 5 seconds left. Six more
        // seconds end the countdown and close the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(((TextView) dialog.findViewById(R.id.bt_start)).getText().toString().matches("开始答题（[1-5]s）"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void doubleTakeEffectDialogClosesAtTheAnimationsEnd() {
        DoubleTakeEffectDialog dialog = new DoubleTakeEffectDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        // The animation loads asynchronously, so the test waits for its composition before
        // advancing 2 s. The progress is then past 0.9 and the dialog is expected to have closed.
        Await.until(() -> dialog.lottieView.getComposition() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(dialog.lottieView.getProgress() > 0.9f);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fastClickGuardIgnoresATapWithinHalfASecond() {
        // Moves the clock a second past any earlier tap, so the first isFastClick call only
        // records the time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FastClickUtil.isFastClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        // 499 ms later falls inside the half-second window. At 500 ms the tap passes, so the bound
        // is exclusive. That also shows a rejected tap is expected not to restart the window.
        assertTrue(FastClickUtil.isFastClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(FastClickUtil.isFastClick());
    }
}
