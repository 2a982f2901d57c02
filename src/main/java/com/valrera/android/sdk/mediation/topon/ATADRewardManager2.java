/*
 * Runs the same load, show and reload cycle as the first reward manager, but on the second reward
 * placement from getReward2AdId, and tags its events Reward2. One lazily created ATRewardVideoAd
 * is loaded with local extras carrying the phone id and a new md5 custom-data value. The
 * play-start callback returns that value as the transaction id in AdData. Shows wait on a load
 * when no ad is ready, every play start preloads the next ad, and close reports whether onReward
 * fired during that play. loadStart times each load from its first start to the loaded callback.
 */
package com.valrera.android.sdk.mediation.topon;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.valrera.android.sdk.bean.AdData;
import com.valrera.android.sdk.mediation.AdStatusInfo;
import com.valrera.android.sdk.mediation.AdVideoHelper;
import com.valrera.android.sdk.mediation.IAdVideoService;
import com.valrera.android.sdk.utils.UnityNative;
import com.valrera.android.sdk.utils.UtilsHelper;
import com.valrera.android.xsbusi.XSAdSdk;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ATADRewardManager2 implements IAdVideoService {
    private static ATADRewardManager2 adManager;
    private ATRewardVideoAd mRewardVideoAd;
    private volatile long loadStart = 0;

    /**
     * Private, so the only instance comes from getInstance.
     */
    private ATADRewardManager2() {
    }

    public static ATADRewardManager2 getInstance() {
        if (adManager == null) {
            adManager = new ATADRewardManager2();
        }
        return adManager;
    }

    /**
     * On the first call this creates the ad, installs a caller-less listener and loads. Afterwards
     * it loads only when isAdReady is false.
     */
    public void loadRewardAd(Activity context, AdData adData) {
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(context, ATAdID.getReward2AdId());
            setListner(false, adData, null);
            loadRewardAd();
            onAdLoadStart();
        } else {
            if (!mRewardVideoAd.isAdReady()) {
                loadRewardAd();
                onAdLoadStart();
            }
        }
    }

    // Attaches a fresh per-load custom data value, later read back as the transaction id
    private void loadRewardAd() {
        // The random UUID keeps the hashed input unique per load even when phone id, time and type
        // repeat.
        String customData = UtilsHelper.md5(UnityNative.getPhoneID() + System.currentTimeMillis() + getVideoType() + UUID.randomUUID().toString());
        Map<String, Object> extraMap = new HashMap<>();
        extraMap.put("user_id", UnityNative.getPhoneID());
        extraMap.put("user_custom_data", customData);
        // Set before load() so the extras belong to this request.
        mRewardVideoAd.setLocalExtra(extraMap);
        mRewardVideoAd.load();
    }

    /**
     * Synchronized so a start time is written only while loadStart is 0. Every call still emits
     * Reward2_LOAD_START.
     */
    private synchronized void onAdLoadStart() {
        if (loadStart == 0) {
            loadStart = System.currentTimeMillis();
        }
        UnityNative.OnEvent(getVideoType() + "_LOAD_START");
    }

    // isPlay: show the ad as soon as it finishes loading
    private void setListner(boolean isPlay, AdData adData, XSAdSdk.OnAdShowListner listner) {
        // Each call creates a new listener, so the isRewarded flag is per show and cannot carry a
        // reward from one play into the next.
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            // Set by onReward once the network grants this play's reward.
            private boolean isRewarded = false;

            @Override
            public void onRewardedVideoAdLoaded() {
                // Set only by showRewardedVideo's not-ready branch. The ad is then shown on
                // AdVideoHelper.mainActivity once it loads, if that activity is still held.
                if (isPlay) {
                    if (AdVideoHelper.mainActivity.get() != null) {
                        showRewardedVideo(AdVideoHelper.mainActivity.get(), adData, listner);
                    }
                }
                // Example: a start at 500 ms and a load at 2700 ms reports 2200 for the second
                // reward placement. Clearing loadStart afterwards starts the next timing fresh.
                UnityNative.OnEvent("ADLOAD_REWARD_TIME:" + ATAdID.getReward2AdId() + ":" + (System.currentTimeMillis() - loadStart));
                loadStart = 0;
                UnityNative.OnEvent(getVideoType() + "_LOAD_OVER");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                if (listner != null) {
                    listner.error(adError.getCode(), adData);
                }
                // Only codes accepted by XSAdSdk.isMindError reset the timer. Other failures leave
                // the first start time so the retry is measured from it.
                if (XSAdSdk.isMindError(adError.getCode())) {
                    loadStart = 0;
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                AdVideoHelper.getInstance().onVideoPlay(entity.getEcpm());
                // Begins loading the next ad while this one plays. Its new extras do not affect
                // the transId taken from entity below.
                loadRewardAd();
                onAdLoadStart();
                if (listner != null) {
                    if (entity != null) {
                        adData.setAdSourceId(entity.getAdsourceId());
                        // Returns the custom data that loadRewardAd attached when the playing ad
                        // was loaded, so the caller can match this play to it.
                        adData.setTransId(entity.getRewardUserCustomData());
                        adData.setPreEcpm(entity.getEcpm());
                    }
                    listner.startPlay(adData);
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                // Playback errors reuse the caller's error path with the error code and adData.
                if (listner != null) {
                    listner.error(adError.getCode(), adData);
                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                if (listner != null) {
                    // Closing reports whether the reward was granted; a skipped video earns none.
                    listner.reward(isRewarded, adData);
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {

            }

            @Override
            public void onReward(ATAdInfo entity) {
                isRewarded = true;
            }
        });
    }


    /**
     * Shows at once when an ad is ready. Otherwise it loads with isPlay true so that
     * onRewardedVideoAdLoaded performs the show, and emits _LOAD_SHOW.
     */
    public void showRewardedVideo(Activity context, AdData adData, XSAdSdk.OnAdShowListner listner) {
        if (mRewardVideoAd == null) {
            // No listener is set here because each branch below installs one before the ad is
            // used.
            mRewardVideoAd = new ATRewardVideoAd(context, ATAdID.getReward2AdId());
        }
        if (mRewardVideoAd.isAdReady()) {
            setListner(false, adData, listner);
            mRewardVideoAd.show(context);
        } else {
            setListner(true, adData, listner);
            loadRewardAd();
            onAdLoadStart();
            UnityNative.OnEvent(getVideoType() + "_LOAD_SHOW");
        }
    }

    @Override
    public void showVideo(Activity context, AdData adData, XSAdSdk.OnAdShowListner listner) {
        showRewardedVideo(context, adData, listner);
    }

    @Override
    public AdStatusInfo checkAdStatus() {
        if (mRewardVideoAd != null) {
            // Returns null before the ad object exists.
            return new AdStatusInfo(mRewardVideoAd.checkAdStatus());
        }
        return null;
    }

    @Override
    public void clearPlay() {
        if (mRewardVideoAd != null) {
            // Replaces the listener with one holding no caller, data or pending show.
            setListner(false, null, null);
        }
    }

    @Override
    public void preLoad() {
        // A no-op until the ad exists. Then it detaches the caller and reloads with new extras.
        if (mRewardVideoAd != null) {
            clearPlay();
            loadRewardAd();
            onAdLoadStart();
        }
    }

    @Override
    public String getVideoType() {
        // Prefix for Unity event names such as Reward2_LOAD_SHOW.
        return "Reward2";
    }
}
