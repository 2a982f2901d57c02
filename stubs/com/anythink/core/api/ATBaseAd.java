// Stand-in for the ad network SDK (not served): what its placements share. load() reports on the
// main thread, loaded unless a test has set the next load error; show() plays at once, failing
// with the next play error if a test has set one. Each error is used once.
package com.anythink.core.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class ATBaseAd {
    public static AdError nextLoadError;
    public static AdError nextPlayError;
    /**
     * The eCPM is fixed in this stub, while the real SDK reports the price of each ad that filled.
     */
    private static final double ECPM = 12.5;
    protected final String placementId;
    private boolean ready;
    private String loadedCustomData;

    protected ATBaseAd(String placementId) {
        this.placementId = placementId;
    }

    public void load() {
        String customData = customData();
        new Handler(Looper.getMainLooper()).post(() -> {
            AdError error = nextLoadError;
            nextLoadError = null;
            if (error != null) {
                onLoadFailed(error);
            } else {
                ready = true;
                loadedCustomData = customData;
                onLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready);
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo(ECPM, placementId, loadedCustomData);
        AdError error = nextPlayError;
        nextPlayError = null;
        if (error != null) {
            onPlayFailed(error, info);
        } else {
            onPlayed(info);
        }
    }

    protected String customData() {
        return null;
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);

    protected abstract void onPlayed(ATAdInfo info);

    protected abstract void onPlayFailed(AdError error, ATAdInfo info);
}
