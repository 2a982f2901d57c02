/*
 * Wraps one lazily created ATInterstitial on the full-video placement and runs its load, show and
 * reload cycle for the game. loadRewardAd and preLoad start loads. showFullVideo either shows a
 * ready ad or installs a listener with isPlay set, so the loaded callback shows it. Each play
 * start begins the next load. The shared loadStart field times a load from its first start to the
 * loaded callback, and progress goes to Unity as UnityNative.OnEvent strings prefixed with
 * getVideoType(). Each setListner call replaces the previous listener, so callbacks report only to
 * the caller of the latest call.
 */
package com.valrera.android.sdk.mediation.topon;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.valrera.android.sdk.bean.AdData;
import com.valrera.android.sdk.mediation.AdStatusInfo;
import com.valrera.android.sdk.mediation.AdVideoHelper;
import com.valrera.android.sdk.mediation.IAdVideoService;
import com.valrera.android.sdk.utils.UnityNative;
import com.valrera.android.xsbusi.XSAdSdk;

public class ATADFullManager implements IAdVideoService {
    private static ATADFullManager adManager;
    private ATInterstitial mInterstitialAd;
    /**
     * Holds the time of the first load start that no loaded callback has matched yet. A value of 0
     * means no timing is running, so repeated starts keep the earliest time.
     */
    private volatile long loadStart = 0;

    public static ATADFullManager getInstance() {
        if (adManager == null) {
            adManager = new ATADFullManager();
        }
        return adManager;
    }

    /**
     * The first call creates the ad with a listener that reports to no caller, then loads. Later
     * calls load only when no ad is ready, so a ready ad is not thrown away.
     */
    public void loadRewardAd(Activity context, AdData adData) {
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(context, ATAdID.getAdID(ATAdID.FULL_VIDEO));
            // The listener goes on before load() so that the load callbacks reach it.
            setListner(false, adData, null);
            mInterstitialAd.load();
            onAdLoadStart();
        } else {
            if (!mInterstitialAd.isAdReady()) {
                mInterstitialAd.load();
                onAdLoadStart();
            }
        }
    }

    /**
     * Synchronized so that two concurrent starts cannot both see 0. The event is sent on every
     * start, but only the first start sets the time.
     */
    private synchronized void onAdLoadStart() {
        if (loadStart == 0) {
            loadStart = System.currentTimeMillis();
        }
        UnityNative.OnEvent(getVideoType() + "_LOAD_START");
    }

    // isPlay: show the ad as soon as it finishes loading
    private void setListner(boolean isPlay, AdData adData, XSAdSdk.OnAdShowListner listner) {
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // isPlay is true only when showFullVideo found no ready ad. The show then uses the
                // activity held by AdVideoHelper.mainActivity and is skipped if that reference is
                // empty.
                if (isPlay) {
                    if (AdVideoHelper.mainActivity.get() != null) {
                        showFullVideo(AdVideoHelper.mainActivity.get(), adData, listner);
                    }
                }
                // Reports elapsed time since the first start: a start at 1000 ms and a load at
                // 3500 ms reports 2500. The reset that follows lets the next onAdLoadStart record
                // a fresh start.
                UnityNative.OnEvent("ADLOAD_FULL_TIME:" + ATAdID.getAdID(ATAdID.FULL_VIDEO) + ":" + (System.currentTimeMillis() - loadStart));
                loadStart = 0;
                UnityNative.OnEvent(getVideoType() + "_LOAD_OVER");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                if (listner != null) {
                    listner.error(adError.getCode(), adData);
                }
                // The timer is reset only for codes that XSAdSdk.isMindError accepts. For other
                // codes loadStart keeps its value, so a retry is timed from the first attempt.
                if (XSAdSdk.isMindError(adError.getCode())) {
                    loadStart = 0;
                }
            }


            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                if (listner != null) {
                    // Close always reports true, because interstitials have no separate reward
                    // callback.
                    listner.reward(true, adData);
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                AdVideoHelper.getInstance().onVideoPlay(atAdInfo.getEcpm());
                // The next ad starts loading as soon as this one plays, so one can be ready for
                // the next show.
                mInterstitialAd.load();
                onAdLoadStart();
                if (listner != null) {
                    // The source id and eCPM of this play are copied into adData before startPlay
                    // hands it to the caller.
                    if (atAdInfo != null) {
                        adData.setAdSourceId(atAdInfo.getAdsourceId());
                        adData.setPreEcpm(atAdInfo.getEcpm());
                    }
                    listner.startPlay(adData);
                }
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                if (listner != null) {
                    listner.error(adError.getCode(), adData);
                }
            }
        });
    }

    /**
     * A ready ad is shown at once. Otherwise the method loads with isPlay true so that
     * onInterstitialAdLoaded shows the ad, and sends _LOAD_SHOW to mark a show that waited on a
     * load.
     */
    public void showFullVideo(Activity context, AdData adData, XSAdSdk.OnAdShowListner listner) {
        if (mInterstitialAd == null) {
            // Created without a listener here because both branches below install one before using
            // the ad.
            mInterstitialAd = new ATInterstitial(context, ATAdID.getAdID(ATAdID.FULL_VIDEO));
        }
        if (mInterstitialAd.isAdReady()) {
            setListner(false, adData, listner);
            mInterstitialAd.show(context);
        } else {
            setListner(true, adData, listner);
            mInterstitialAd.load();
            onAdLoadStart();
            UnityNative.OnEvent(getVideoType() + "_LOAD_SHOW");
        }
    }

    @Override
    public void showVideo(Activity context, AdData adData, XSAdSdk.OnAdShowListner listner) {
        showFullVideo(context, adData, listner);
    }

    @Override
    public AdStatusInfo checkAdStatus() {
        // Returns null until a load or show call has created the ad object.
        if (mInterstitialAd != null) {
            return new AdStatusInfo(mInterstitialAd.checkAdStatus());
        }
        return null;
    }

    @Override
    public void clearPlay() {
        // Swaps in a listener with no data, no caller and isPlay false, so later callbacks no
        // longer reach the previous caller.
        if (mInterstitialAd != null) {
            setListner(false, null, null);
        }
    }

    @Override
    public void preLoad() {
        // Does nothing until loadRewardAd or showFullVideo has created the ad. Otherwise it
        // detaches the caller, then reloads.
        if (mInterstitialAd != null) {
            clearPlay();
            mInterstitialAd.load();
            onAdLoadStart();
        }
    }

    @Override
    public String getVideoType() {
        // Used as the prefix of Unity event names, for example Full1_LOAD_START.
        return "Full1";
    }
}
