package com.valrera.android.sdk.mediation;

import com.anythink.core.api.ATAdStatusInfo;

/**
 * The network's status of one ad slot, as the mediation layer reads it.
 */
public class AdStatusInfo {
    private final ATAdStatusInfo status;

    public AdStatusInfo(ATAdStatusInfo status) {
        this.status = status;
    }

    /**
     * A null status counts as not ready, so callers need no null check.
     */
    public boolean isReady() {
        return status != null && status.isReady();
    }
}
