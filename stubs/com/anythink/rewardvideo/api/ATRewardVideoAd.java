// Stand-in for the ad network SDK (not served): a rewarded video placement. A show plays the video
// through: start, end, reward, close, or, once a test has set nextSkipped, start and close only;
// its ATAdInfo carries the user_custom_data of the load.
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd extends ATBaseAd {
    public static boolean nextSkipped;
    private ATRewardVideoListener listener;
    private Map<String, Object> localExtra;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected String customData() {
        return localExtra == null ? null : (String) localExtra.get("user_custom_data");
    }

    @Override
    protected void onLoaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onRewardedVideoAdFailed(error);
    }

    @Override
    protected void onPlayed(ATAdInfo info) {
        ATRewardVideoListener l = listener;
        boolean skipped = nextSkipped;
        nextSkipped = false;
        l.onRewardedVideoAdPlayStart(info);
        if (!skipped) {
            l.onRewardedVideoAdPlayEnd(info);
            l.onReward(info);
        }
        l.onRewardedVideoAdClosed(info);
    }

    @Override
    protected void onPlayFailed(AdError error, ATAdInfo info) {
        listener.onRewardedVideoAdPlayFailed(error, info);
    }
}
