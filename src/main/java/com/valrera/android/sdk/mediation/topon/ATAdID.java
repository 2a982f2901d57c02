/*
 * Holds the app credentials and the placement id for each ad format, and resolves which id an ad
 * type uses. getAdID lets full and reward video be overridden per channel, using
 * ChannelTools.getChannel() and two public maps, and falls back to the fixed ids. The
 * getRewardAdId, getInterAdId and getReward2AdId shortcuts return fixed ids and ignore the maps.
 */
package com.valrera.android.sdk.mediation.topon;

import com.valrera.android.sdk.utils.ChannelTools;

import java.util.HashMap;

public class ATAdID {
    public static final String APPID = "YOUR_APP_ID";
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    public static final String SPLASH_PLACEMENTID = "YOUR_SPLASH_PLACEMENT_ID";
    private static final String BANNER_PLACEMENTID = "YOUR_BANNER_PLACEMENT_ID";
    private static final String INTERSTITIAL_PLACEMENTID = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    private static final String REWARD_PLACEMENTID = "YOUR_REWARD_PLACEMENT_ID";
    private static final String REWARD_PLACEMENTID2 = "YOUR_REWARD_PLACEMENT_ID_2";
    private static final String NATIVE_PLACEMENTID = "YOUR_NATIVE_PLACEMENT_ID";
    private static final String FULL_PLACEMENTID = "YOUR_FULL_PLACEMENT_ID";

    // Per-channel placement overrides
    public static HashMap<String, String> hashMapFull = new HashMap<>();
    /**
     * Keyed by channel. A missing key or a null value makes getAdID fall back to
     * REWARD_PLACEMENTID.
     */
    public static HashMap<String, String> hashMapReward = new HashMap<>();

    public static void init() {

    }


    /**
     * Type keys for getAdID. They are compared with equals, so only the exact strings match.
     */
    public static final String REWARD_VIDEO = "reward_video";
    public static final String INTERSTITIAL = "interstitial";
    public static final String NATIVE_AD = "native";
    public static final String BANNER_AD = "banner";
    public static final String FULL_VIDEO = "full_video";

    /**
     * Full video reads hashMapFull and reward video hashMapReward; interstitial, native and banner
     * have no channel overrides. Any other type string returns null.
     */
    public static String getAdID(String adType) {

        String channel = ChannelTools.getChannel();
        // Calls equals on adType, so a null adType throws NullPointerException instead of
        // returning null.
        if (adType.equals(FULL_VIDEO)) {
            // A null lookup covers both an absent channel and one mapped to null. If hashMapFull
            // holds only channel A, channel B gets FULL_PLACEMENTID.
            if (hashMapFull.get(channel) == null) return FULL_PLACEMENTID;
            return hashMapFull.get(channel);
        } else if (adType.equals(REWARD_VIDEO)) {
            if (hashMapReward.get(channel) == null) return REWARD_PLACEMENTID;
            return hashMapReward.get(channel);
        } else if (adType.equals(INTERSTITIAL)) {
            return INTERSTITIAL_PLACEMENTID;
        } else if (adType.equals(NATIVE_AD)) {
            return NATIVE_PLACEMENTID;
        } else if (adType.equals(BANNER_AD)) {
            return BANNER_PLACEMENTID;
        }
        return null;
    }

    /**
     * Skips hashMapReward, so this returns REWARD_PLACEMENTID even where getAdID(REWARD_VIDEO)
     * would give a channel override.
     */
    public static String getRewardAdId() {
        return REWARD_PLACEMENTID;
    }

    public static String getInterAdId() {
        return INTERSTITIAL_PLACEMENTID;
    }

    /**
     * The second reward placement has no channel override. ATADRewardManager2 uses it.
     */
    public static String getReward2AdId() {
        return REWARD_PLACEMENTID2;
    }
}
