/*
 * Manages one lazily created ATRewardVideoAd on the getRewardAdId placement and runs its load,
 * show and reload cycle. Each load attaches local extras holding the phone id and a fresh md5
 * custom-data value, and the play-start callback copies that value into AdData as the transaction
 * id. showRewardedVideo shows a ready ad, or loads with isPlay set so the loaded callback shows
 * it, and every play start begins the next load. Each listener records whether onReward fired and
 * reports that flag on close. loadStart times each load for the UnityNative.OnEvent reports, which
 * are prefixed Reward1.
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

public class ATADRewardManager implements IAdVideoService {
    private static ATADRewardManager adManager;
    private ATRewardVideoAd mRewardVideoAd;
    /**
     * Start time of the load being timed, or 0 when none is. It is shared by onAdLoadStart and the
     * listener callbacks.
     */
    private volatile long loadStart = 0;

    public static ATADRewardManager getInstance() {
        if (adManager == null) {
            adManager = new ATADRewardManager();
        }
        return adManager;
    }

    /**
     * The first call creates the ad with a caller-less listener and loads it. Later calls load
     * only when no ad is ready.
     */
    public void loadRewardAd(Activity context, AdData adData) {
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(context, ATAdID.getRewardAdId());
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
        // A random UUID mixed with phone id, time and type makes the hashed input different for
        // every load, even for two loads in the same millisecond.
        String customData = UtilsHelper.md5(UnityNative.getPhoneID() + System.currentTimeMillis() + getVideoType() + UUID.randomUUID().toString());
        Map<String, Object> extraMap = new HashMap<>();
        extraMap.put("user_id", UnityNative.getPhoneID());
        extraMap.put("user_custom_data", customData);
        // The extras are set before load() so that this request carries them.
        mRewardVideoAd.setLocalExtra(extraMap);
        mRewardVideoAd.load();
    }

    /**
     * Synchronized so that only the first of concurrent starts records the time. The _LOAD_START
     * event still goes out on every start.
     */
    private synchronized void onAdLoadStart() {
        if (loadStart == 0) {
            loadStart = System.currentTimeMillis();
        }
        UnityNative.OnEvent(getVideoType() + "_LOAD_START");
    }

    // isPlay: show the ad as soon as it finishes loading
    private void setListner(boolean isPlay, AdData adData, XSAdSdk.OnAdShowListner listner) {
        // showRewardedVideo calls this before every show. Each play therefore gets a new listener
        // whose isRewarded starts false.
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            // Set by onReward once the network grants this play's reward.
            private boolean isRewarded = false;

            @Override
            public void onRewardedVideoAdLoaded() {
                // True only when showRewardedVideo found no ad ready. The show then targets
                // AdVideoHelper.mainActivity and is skipped if that reference is empty.
                if (isPlay) {
                    if (AdVideoHelper.mainActivity.get() != null) {
                        showRewardedVideo(AdVideoHelper.mainActivity.get(), adData, listner);
                    }
                }
                // Elapsed time is now minus the first start: started at 2000 ms and loaded at 6000
                // ms reports 4000. loadStart is then cleared for the next timing.
                UnityNative.OnEvent("ADLOAD_REWARD_TIME:" + ATAdID.getRewardAdId() + ":" + (System.currentTimeMillis() - loadStart));
                loadStart = 0;
                UnityNative.OnEvent(getVideoType() + "_LOAD_OVER");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                if (listner != null) {
                    listner.error(adError.getCode(), adData);
                }
                // Clears the timer only for codes that XSAdSdk.isMindError accepts. Other failures
                // keep the first start time for the retry.
                if (XSAdSdk.isMindError(adError.getCode())) {
                    loadStart = 0;
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                AdVideoHelper.getInstance().onVideoPlay(entity.getEcpm());
                // Preloads the next ad with new extras. The transaction id below is still read
                // from entity, the info of the ad now playing.
                loadRewardAd();
                onAdLoadStart();
                if (listner != null) {
                    if (entity != null) {
                        adData.setAdSourceId(entity.getAdsourceId());
                        // The reward user custom data is the value attached by loadRewardAd when
                        // this ad was loaded. It becomes the transaction id the caller receives.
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
                // Play failures go to the same error path as load failures, with the error code
                // and the caller's adData.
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
     * A ready ad is shown directly. Otherwise a load starts with isPlay true so the loaded
     * callback shows it, and _LOAD_SHOW marks that the show waited on a load.
     */
    public void showRewardedVideo(Activity context, AdData adData, XSAdSdk.OnAdShowListner listner) {
        if (mRewardVideoAd == null) {
            // Created without a listener because both branches below install one first.
            mRewardVideoAd = new ATRewardVideoAd(context, ATAdID.getRewardAdId());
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
            // Null until a load or show call has created the ad object.
            return new AdStatusInfo(mRewardVideoAd.checkAdStatus());
        }
        return null;
    }

    @Override
    public void clearPlay() {
        if (mRewardVideoAd != null) {
            // Installs a listener with no caller or data, so that callbacks from an earlier show
            // stop reaching its caller.
            setListner(false, null, null);
        }
    }

    @Override
    public void preLoad() {
        // Has no effect before the first load or show. Otherwise it detaches the caller and starts
        // a fresh load with new extras.
        if (mRewardVideoAd != null) {
            clearPlay();
            loadRewardAd();
            onAdLoadStart();
        }
    }

    @Override
    public String getVideoType() {
        // Prefix for this manager's Unity event names, such as Reward1_LOAD_OVER.
        return "Reward1";
    }
}
