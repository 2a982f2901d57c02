// Stand-in for the ad network SDK (not served): an interstitial placement. A show plays the video
// through: show, start, end, close.
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;

/**
 * Relays load and play outcomes to the listener; a show fires all four playback events at once,
 * where the SDK spreads them over the video.
 */
public class ATInterstitial extends ATBaseAd {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onInterstitialAdLoadFail(error);
    }

    @Override
    protected void onPlayed(ATAdInfo info) {
        ATInterstitialListener l = listener;
        l.onInterstitialAdShow(info);
        l.onInterstitialAdVideoStart(info);
        l.onInterstitialAdVideoEnd(info);
        l.onInterstitialAdClose(info);
    }

    @Override
    protected void onPlayFailed(AdError error, ATAdInfo info) {
        listener.onInterstitialAdVideoError(error);
    }
}
