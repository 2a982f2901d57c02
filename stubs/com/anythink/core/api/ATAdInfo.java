// Stand-in for the ad network SDK (not served): what the network reports of an ad that plays.
package com.anythink.core.api;

public class ATAdInfo {
    private final double ecpm;
    private final String adsourceId;
    private final String rewardUserCustomData;

    public ATAdInfo(double ecpm, String adsourceId, String rewardUserCustomData) {
        this.ecpm = ecpm;
        this.adsourceId = adsourceId;
        this.rewardUserCustomData = rewardUserCustomData;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getAdsourceId() {
        return adsourceId;
    }

    public String getRewardUserCustomData() {
        return rewardUserCustomData;
    }
}
