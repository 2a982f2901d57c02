/*
 * Declares one video slot of the mediation layer: show a video on an activity, report ad status,
 * clear playback, preload, and name its type.
 */
package com.valrera.android.sdk.mediation;

import android.app.Activity;

import com.valrera.android.sdk.bean.AdData;
import com.valrera.android.xsbusi.XSAdSdk;

/**
 * One video slot of the mediation layer.
 */
public interface IAdVideoService {
    void showVideo(Activity context, AdData adData, XSAdSdk.OnAdShowListner listner);

    AdStatusInfo checkAdStatus();

    void clearPlay();

    void preLoad();

    String getVideoType();
}
