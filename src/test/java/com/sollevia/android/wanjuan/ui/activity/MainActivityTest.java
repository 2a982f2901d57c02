/*
 * Tests the main screen's buttons and how its balance follows amount messages. Before building the
 * activity, each test resets shared app state through MainQuizFragmentTest.resetApp, so amounts
 * and flags from other tests do not carry over.
 */
package com.sollevia.android.wanjuan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.sollevia.android.wanjuan.Await;
import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.event.RxBus;
import com.sollevia.android.wanjuan.event.UserAmountMsg;
import com.sollevia.android.wanjuan.ui.dialog.EnvelopesDialog;
import com.sollevia.android.wanjuan.ui.fragment.MainQuizFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        MainQuizFragmentTest.resetApp();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Taps a view and returns the class name of the activity it started. getNextStartedActivity
     * consumes that intent, so each call sees only its own tap's result.
     */
    private String opened(int id) {
        Await.tap(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theFourButtonsOpenTheirScreens() {
        assertEquals(WithdrawRecordActivity.class.getName(), opened(R.id.quiz_total_price_iv));
        assertEquals(SettingActivity.class.getName(), opened(R.id.main_to_mine_layout));
        assertEquals(CommonProblemActivity.class.getName(), opened(R.id.main_geen_feedback));
        // The envelopes button is expected to open an EnvelopesDialog rather than start an
        // activity.
        Await.tap(activity.findViewById(R.id.qize_envelopes_btn));
        assertTrue(ShadowDialog.getLatestDialog() instanceof EnvelopesDialog);
    }

    @Test
    public void theBalanceFollowsTheAmountMessages() {
        TextView total = activity.findViewById(R.id.quiz_total_price_tv);
        View tips = activity.findViewById(R.id.main_withdraw_tips_iv);
        assertEquals("0.00", total.getText().toString());
        // Amount messages reach the view through RxBus, so the test waits with Await.until instead
        // of asserting at once. Type 7 is expected to set the total text.
        RxBus.getInstance().post(new UserAmountMsg().setType(7).setAmount("3.50"));
        Await.until(() -> total.getText().toString().equals("3.50"));
        // Type 5 with showTips true is expected to show the tips image, and false to hide it
        // again.
        RxBus.getInstance().post(new UserAmountMsg().setType(5).setShowTips(true));
        Await.until(() -> tips.getVisibility() == View.VISIBLE);
        assertEquals("0.00", total.getText().toString());
        RxBus.getInstance().post(new UserAmountMsg().setType(5).setShowTips(false));
        Await.until(() -> tips.getVisibility() == View.GONE);
    }
}
