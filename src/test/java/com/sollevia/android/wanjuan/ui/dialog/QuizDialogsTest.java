/*
 * Drives QuizResultTrueDialog and EnvelopesDialog on a Robolectric activity, recording which
 * listener callback each button fires into the shared calls list. The main button is expected to
 * report the doubled close only after a video plays, or at once when a double card is set. The sub
 * button reports the direct close. setUp registers the activity as AdVideoHelper's main activity,
 * so the video path has a host to play on.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;
import com.sollevia.android.wanjuan.Await;
import com.sollevia.android.wanjuan.R;
import com.valrera.android.sdk.mediation.AdVideoHelper;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.module.RedPacketRewardConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizDialogsTest {
    /**
     * Each listener callback appends its kind and config id, so a test can check both the order of
     * closes and which one happened.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private QuizResultTrueDialog dialog;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog's video path looks up the host activity through this static weak reference;
        // setting it to null later makes the video unavailable.
        AdVideoHelper.mainActivity = new WeakReference<>(activity);
        RedPacketRewardConfig config = new RedPacketRewardConfig();
        config.configId = "c1";
        config.value = 100;
        // With reward class 1, the reward value of 100 is expected to show as "+100金币" in the
        // message line.
        XSBusiSdk.settings().rewardClass = 1;
        dialog = new QuizResultTrueDialog(activity);
        dialog.setPkgConfig(config);
        dialog.setTotalTrueNum(12);
        dialog.setOnListener(new QuizResultTrueDialog.OnListener() {
            @Override
            public void OnRewardClose(String configId) {
                calls.add("double " + configId);
            }

            @Override
            public void OnDirectClose(String configId, boolean hasExtraRewardv2, boolean isRewardClassChanged) {
                calls.add("direct " + configId);
            }
        });
        // The dialog is shown before each test, so the taps below reach views that are already
        // laid out.
        dialog.show();
    }

    @Test
    public void doubleGoesOnOnlyAfterTheVideo() {
        assertTrue(((TextView) dialog.findViewById(R.id.message_content_tv)).getText().toString().startsWith("+100金币"));
        // This arms the next ad play to fail, so the first tap meets a playback error instead of a
        // reward.
        ATBaseAd.nextPlayError = new AdError("3001");
        Await.tap(dialog.findViewById(R.id.message_btn));
        // A failed video only toasts: the dialog stays open and no callback fires, so the user can
        // try again.
        assertEquals("视频播放失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(calls.isEmpty());
        // The second tap plays normally, so the armed error lasted for one play only; the doubled
        // close then fires once and the dialog dismisses.
        Await.tap(dialog.findViewById(R.id.message_btn));
        assertEquals("[double c1]", calls.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDoubleCardStandsForTheVideoAndDirectTakesItPlainly() {
        // With a double card set and no main activity, no video can play, so the doubled close has
        // to come from the card alone.
        dialog.setDoubleCard(true);
        AdVideoHelper.mainActivity = new WeakReference<>(null);
        Await.tap(dialog.findViewById(R.id.message_btn));
        // The first tap closed the dialog, so it is shown again before the sub button is tapped;
        // the list then holds one close of each kind, in tap order.
        dialog.show();
        Await.tap(dialog.findViewById(R.id.message_sub_btn));
        assertEquals("[double c1, direct c1]", calls.toString());
    }

    @Test
    public void envelopesDialogClosesFromItsBackButton() {
        EnvelopesDialog envelopes = new EnvelopesDialog(activity);
        envelopes.show();
        // The back button alone is expected to dismiss the envelopes dialog, with no other step
        // needed.
        Await.tap(envelopes.findViewById(R.id.back_btn));
        assertFalse(envelopes.isShowing());
    }
}
