package com.sollevia.android.wanjuan.model.bean;

/**
 * A withdrawal chance won at a draw point: when (ms), its type and the right-answer count it came
 * at.
 */
public class LuckDrawRecordBean {
    /**
     * Milliseconds. Every save adds a row, so two records with the same time are both kept.
     */
    private long recordTime;
    private int recordType;
    private int rewardPos;

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getRewardPos() {
        return rewardPos;
    }

    public void setRewardPos(int rewardPos) {
        this.rewardPos = rewardPos;
    }
}
