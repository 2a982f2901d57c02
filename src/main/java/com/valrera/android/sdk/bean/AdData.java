package com.valrera.android.sdk.bean;

/**
 * One ad request: who asks for it (id, source), what kind it is (type) and, once it plays, what
 * the network reported for it.
 */
public class AdData {
    private String id;
    private String source;
    private String type;
    /**
     * Null until filled in for an ad that has played.
     */
    private String adSourceId;
    private String transId;
    /**
     * Stays 0.0 until set, so a caller cannot tell a reported eCPM of zero from none.
     */
    private double preEcpm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAdSourceId() {
        return adSourceId;
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public double getPreEcpm() {
        return preEcpm;
    }

    public void setPreEcpm(double preEcpm) {
        this.preEcpm = preEcpm;
    }
}
