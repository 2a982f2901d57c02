package com.valrera.android.xsbusi;

import com.valrera.android.sdk.bean.AdData;
import com.valrera.android.sdk.mediation.AdVideoHelper;

import java.util.Arrays;
import java.util.List;

/**
 * The app's entry to videos: hands a request to the slot that plays it and reports back through a
 * VideoRewardCallback.
 */
public class XSAdSdk {
    /**
     * Failures that end a load cycle: no fill, and a placement the network does not know.
     */
    private static final List<String> MIND_ERRORS = Arrays.asList("4001", "4003");

    public static void showAd(AdData adData, VideoRewardCallback callback) {
        boolean shown = AdVideoHelper.getInstance().showVideo(adData, new OnAdShowListner() {
            @Override
            public void error(String code, AdData adData) {
                callback.onAdError();
            }

            @Override
            public void reward(boolean isReward, AdData adData) {
                // A video that ends without reward is reported as an error, not as over.
                if (isReward) {
                    callback.onAdOver();
                } else {
                    callback.onAdError();
                }
            }

            @Override
            public void startPlay(AdData adData) {
                callback.onAdPlay();
            }
        });
        // False means no main activity or an unknown ad type. This reports onAdCD, and the
        // listener never fires.
        if (!shown) {
            callback.onAdCD();
        }
    }

    /**
     * A null or unlisted code gives false.
     */
    public static boolean isMindError(String code) {
        return MIND_ERRORS.contains(code);
    }

    public interface VideoRewardCallback {
        void onAdCD();

        void onAdOver();

        void onAdPlay();

        void onAdError();
    }

    public interface OnAdShowListner {
        void error(String code, AdData adData);

        void reward(boolean isReward, AdData adData);

        void startPlay(AdData adData);
    }
}
