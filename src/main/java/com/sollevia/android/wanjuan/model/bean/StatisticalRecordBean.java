/*
 * Holds one statistical_record row, keyed by question position; DBManager stores its flags as 1 or
 * 0 and turns them back into booleans.
 */
package com.sollevia.android.wanjuan.model.bean;

/**
 * Which of a question's events were already reported: shown, answered right, answered wrong,
 * doubled by video, video seen after a wrong answer.
 */
public class StatisticalRecordBean {
    /**
     * The primary key: saving a record for a position that is already stored replaces all five
     * flags at once.
     */
    private int recordSubjectPos;
    private boolean show;
    private boolean isTrue;
    private boolean isFalse;
    private boolean isDoubleVideo;
    private boolean isSeeVideo;

    public int getRecordSubjectPos() {
        return recordSubjectPos;
    }

    /**
     * Only this setter and setShow return this, so DBManager chains them; the other flag setters
     * return nothing and are called one by one.
     */
    public StatisticalRecordBean setRecordSubjectPos(int recordSubjectPos) {
        this.recordSubjectPos = recordSubjectPos;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public StatisticalRecordBean setShow(boolean show) {
        this.show = show;
        return this;
    }

    public boolean getIsTrue() {
        return isTrue;
    }

    public void setIsTrue(boolean isTrue) {
        this.isTrue = isTrue;
    }

    public boolean getIsFalse() {
        return isFalse;
    }

    public void setIsFalse(boolean isFalse) {
        this.isFalse = isFalse;
    }

    public boolean getIsDoubleVideo() {
        return isDoubleVideo;
    }

    public void setIsDoubleVideo(boolean isDoubleVideo) {
        this.isDoubleVideo = isDoubleVideo;
    }

    public boolean getIsSeeVideo() {
        return isSeeVideo;
    }

    public void setIsSeeVideo(boolean isSeeVideo) {
        this.isSeeVideo = isSeeVideo;
    }
}
