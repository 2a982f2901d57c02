package com.valrera.android.sdk.mediation;

import android.app.Activity;

import com.valrera.android.sdk.bean.AdData;
import com.valrera.android.sdk.mediation.topon.ATADFullManager;
import com.valrera.android.sdk.mediation.topon.ATADRewardManager;
import com.valrera.android.sdk.mediation.topon.ATADRewardManager2;
import com.valrera.android.sdk.mediation.topon.ATAdID;
import com.valrera.android.sdk.utils.UnityNative;
import com.valrera.android.xsbusi.XSAdSdk;

import java.lang.ref.WeakReference;

/**
 * Picks the slot that plays a requested video, on the activity the app registered as its main one.
 */
public class AdVideoHelper {
    /**
     * Held weakly, so a finished activity is never kept alive. It starts empty, so showVideo
     * returns false until the app sets it.
     */
    public static WeakReference<Activity> mainActivity = new WeakReference<>(null);
    private static AdVideoHelper instance;

    public static AdVideoHelper getInstance() {
        if (instance == null) {
            instance = new AdVideoHelper();
        }
        return instance;
    }

    /**
     * Full videos go to the full slot; rewarded videos to the first reward slot, or to the second
     * when only that one has an ad ready. Returns false when nothing can be shown now.
     */
    public boolean showVideo(AdData adData, XSAdSdk.OnAdShowListner listner) {
        Activity activity = mainActivity.get();
        if (activity == null) {
            return false;
        }
        IAdVideoService service;
        // The constant is compared first, so a null type falls through to the last branch and
        // returns false.
        if (ATAdID.FULL_VIDEO.equals(adData.getType())) {
            service = ATADFullManager.getInstance();
        } else if (ATAdID.REWARD_VIDEO.equals(adData.getType())) {
            service = ATADRewardManager.getInstance();
            // The second slot is used only when the first is not ready and it is. If neither is
            // ready, the first is still asked to show.
            if (!isReady(service) && isReady(ATADRewardManager2.getInstance())) {
                service = ATADRewardManager2.getInstance();
            }
        } else {
            return false;
        }
        // True means the request was handed over, not that the video played; the outcome arrives
        // on the listener.
        service.showVideo(activity, adData, listner);
        return true;
    }

    private static boolean isReady(IAdVideoService service) {
        AdStatusInfo status = service.checkAdStatus();
        return status != null && status.isReady();
    }

    /**
     * With ecpm 12.5 the event reads "AD_PLAY_ECPM:12.5".
     */
    public void onVideoPlay(double ecpm) {
        UnityNative.OnEvent("AD_PLAY_ECPM:" + ecpm);
    }
}
