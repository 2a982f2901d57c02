// Stand-in for the ad network SDK (not served): a failure to load or play an ad.
package com.anythink.core.api;

public class AdError {
    private final String code;

    public AdError(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
