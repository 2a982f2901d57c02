/*
 * Checks the text that RewardToast and DoubleRewardToast put in their custom toast view for each
 * form, and that neither posts a toast without a main activity. setUp registers a fresh activity
 * as AdVideoHelper's main activity before each test. The reward class and limit come from
 * XSBusiSdk.settings(), which the amount line is expected to follow.
 */
package com.valrera.android.xsbusi.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.valrera.android.sdk.R;
import com.valrera.android.sdk.mediation.AdVideoHelper;
import com.valrera.android.xsbusi.XSBusiSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class RewardToastTest {
    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both toasts take their host from this static weak reference; a null referent is tested
        // below.
        AdVideoHelper.mainActivity = new WeakReference<>(activity);
    }

    /**
     * Reads the rewardTip TextView from the latest toast's custom view, so it needs a toast to
     * have been shown.
     */
    private String tip() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.rewardTip)).getText().toString();
    }

    @Test
    public void rewardToastShowsTheTipForItsForm() {
        RewardToast.showRewardToast(5);
        assertEquals("预估再答5题\n可提现300元", tip());
        RewardToast.showRewardToast(true);
        assertEquals("本次视频观看完\n可获得翻倍奖励", tip());
    }

    @Test
    public void rewardToastCountsInTheRewardClassUnit() {
        // With reward class 1 and a limit of 1000, the amount is expected in coins with two
        // decimals.
        XSBusiSdk.settings().rewardClass = 1;
        XSBusiSdk.settings().rewardClassLimit = 1000;
        RewardToast.showRewardToast(false);
        assertEquals("再赚1000.00金币\n可微信提现300元", tip());
        // Under reward class 3 the same limit of 1000 is expected to read as 10 in yuan, with no
        // decimals.
        XSBusiSdk.settings().rewardClass = 3;
        RewardToast.showRewardToast(false);
        assertEquals("再赚10元\n可微信提现300元", tip());
    }

    @Test
    public void toastsNeedAMainActivity() {
        DoubleRewardToast.showRewardToast();
        assertNotNull(ShadowToast.getLatestToast());
        // The shadow's record is cleared, so a null below means that no toast was shown after this
        // point.
        ShadowToast.reset();
        AdVideoHelper.mainActivity = new WeakReference<>(null);
        RewardToast.showRewardToast(5);
        DoubleRewardToast.showRewardToast();
        assertNull(ShadowToast.getLatestToast());
    }
}
