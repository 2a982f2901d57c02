/*
 * Checks XSAdSdk.showAd's routing under Robolectric: which ad manager plays each ad type, the
 * order of callbacks it reports, and the load events it records in XSSdk.events. setUp nulls the
 * static singleton in each of the three managers, so every test starts with no ad loaded. Static
 * hooks on ATBaseAd and ATRewardVideoAd arm a failure or a skip for the next load or play. A final
 * helper measures the reward load time that a repeated preload reports after a failed load.
 */
package com.valrera.android.sdk.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.valrera.android.sdk.bean.AdData;
import com.valrera.android.sdk.mediation.topon.ATADFullManager;
import com.valrera.android.sdk.mediation.topon.ATADRewardManager;
import com.valrera.android.sdk.mediation.topon.ATADRewardManager2;
import com.valrera.android.sdk.mediation.topon.ATAdID;
import com.valrera.android.xsbusi.XSAdSdk;
import com.valrera.android.xsbusi.XSSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XSAdSdkTest {
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Each manager keeps its instance in a static field named adManager; nulling it makes
        // getInstance build a fresh, unloaded manager.
        for (Class<?> manager : new Class<?>[]{ATADRewardManager.class, ATADRewardManager2.class, ATADFullManager.class}) {
            Field instance = manager.getDeclaredField("adManager");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdVideoHelper.mainActivity = new WeakReference<>(activity);
        // Events recorded by earlier tests would otherwise satisfy the contains checks below.
        XSSdk.events.clear();
    }

    /**
     * Shows one ad of the given type and records each callback by name, in order. The main looper
     * is then idled so posted callbacks have run, and the AdData is returned so its transaction id
     * can be checked.
     */
    private AdData show(String type) {
        AdData adData = new AdData();
        adData.setType(type);
        XSAdSdk.showAd(adData, new XSAdSdk.VideoRewardCallback() {
            @Override
            public void onAdCD() {
                calls.add("cd");
            }

            @Override
            public void onAdOver() {
                calls.add("over");
            }

            @Override
            public void onAdPlay() {
                calls.add("play");
            }

            @Override
            public void onAdError() {
                calls.add("error");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return adData;
    }

    @Test
    public void rewardedVideoPlaysThroughRewardManager() {
        AdData adData = show("reward_video");
        assertEquals("[play, over]", calls.toString());
        // The transaction id is expected to be assigned during showAd and to be 32 characters
        // long.
        assertEquals(32, adData.getTransId().length());
        assertTrue(XSSdk.events.contains("Reward1_LOAD_START"));
        assertTrue(XSSdk.events.contains("Reward1_LOAD_OVER"));
    }

    @Test
    public void rewardedVideoGoesToTheSecondSlotWhenOnlyItIsReady() {
        // Loading only the second manager beforehand, then clearing events, shows that showAd
        // picks the ready slot and never starts a load on the first one.
        ATADRewardManager2.getInstance().loadRewardAd(activity, new AdData());
        shadowOf(Looper.getMainLooper()).idle();
        XSSdk.events.clear();
        show("reward_video");
        assertEquals("[play, over]", calls.toString());
        assertTrue(XSSdk.events.contains("Reward2_LOAD_START"));
        assertFalse(XSSdk.events.contains("Reward1_LOAD_START"));
    }

    @Test
    public void aRewardedVideoClosedBeforeItsRewardPaysNothing() {
        ATADRewardManager2.getInstance().loadRewardAd(activity, new AdData());
        shadowOf(Looper.getMainLooper()).idle();
        // Skipping the rewarded video after it starts gives play then error, with no over
        // callback.
        ATRewardVideoAd.nextSkipped = true;
        show("reward_video");
        assertEquals("[play, error]", calls.toString());
    }

    @Test
    public void clearPlayBeforeAnyAdIsHarmless() {
        // On fresh managers, clearPlay must not throw and no status is reported yet.
        for (IAdVideoService service : new IAdVideoService[]{ATADRewardManager.getInstance(), ATADRewardManager2.getInstance(), ATADFullManager.getInstance()}) {
            service.clearPlay();
            assertNull(service.checkAdStatus());
        }
    }

    @Test
    public void onlyRewardVideosTakeTheChannelsRewardPlacement() {
        // A reward placement is registered for the "official" channel; only the reward type is
        // expected to pick it up.
        ATAdID.hashMapReward.put("official", "channel-reward");
        try {
            assertEquals("channel-reward", ATAdID.getAdID(ATAdID.REWARD_VIDEO));
            assertEquals("YOUR_INTERSTITIAL_PLACEMENT_ID", ATAdID.getAdID(ATAdID.INTERSTITIAL));
            assertEquals("YOUR_NATIVE_PLACEMENT_ID", ATAdID.getAdID(ATAdID.NATIVE_AD));
            assertEquals("YOUR_BANNER_PLACEMENT_ID", ATAdID.getAdID(ATAdID.BANNER_AD));
        } finally {
            // The static map is cleared even when an assertion fails, so later tests see no
            // channel placement.
            ATAdID.hashMapReward.clear();
        }
    }

    @Test
    public void fullVideoPlaysThroughFullManager() {
        show("full_video");
        assertEquals("[play, over]", calls.toString());
        assertTrue(XSSdk.events.contains("Full1_LOAD_OVER"));
    }

    @Test
    public void noMainActivityAnswersCoolDown() {
        // With no main activity, the request answers with the cool-down callback alone and never
        // plays.
        AdVideoHelper.mainActivity = new WeakReference<>(null);
        show("reward_video");
        assertEquals("[cd]", calls.toString());
    }

    @Test
    public void videoErrorReachesOnAdError() {
        // The armed play error makes the full video report error without ever reporting play.
        ATBaseAd.nextPlayError = new AdError("3001");
        show("full_video");
        assertEquals("[error]", calls.toString());
    }

    /**
     * Loads the second reward slot once, then arms a load error and preloads, which fails. After
     * 300 ms of real time it preloads again. It returns the number after the last colon of the
     * ADLOAD_REWARD_TIME event, or fails listing every event if none was recorded.
     */
    private long loadTime(String error) throws InterruptedException {
        ATADRewardManager2 manager = ATADRewardManager2.getInstance();
        manager.loadRewardAd(activity, new AdData());
        shadowOf(Looper.getMainLooper()).idle();
        ATBaseAd.nextLoadError = new AdError(error);
        manager.preLoad();
        shadowOf(Looper.getMainLooper()).idle();
        // Real sleep is needed because the load time is measured with wall-clock time, not looper
        // time.
        Thread.sleep(300);
        XSSdk.events.clear();
        manager.preLoad();
        shadowOf(Looper.getMainLooper()).idle();
        for (String event : XSSdk.events) {
            if (event.startsWith("ADLOAD_REWARD_TIME:")) {
                return Long.parseLong(event.substring(event.lastIndexOf(':') + 1));
            }
        }
        throw new AssertionError(XSSdk.events.toString());
    }

    @Test
    public void mindErrorEndsTheLoadTiming() throws InterruptedException {
        // After error 4001 the measured time is expected under 300 ms, so the failed load's timing
        // has ended. After 2001 it is at least 300 ms, so the timing still counts from before the
        // sleep.
        assertTrue(loadTime("4001") < 300);
        assertTrue(loadTime("2001") >= 300);
    }
}
