/*
 * Holds one row of daily_task_record, which DBManager reads and saves.
 */
package com.sollevia.android.wanjuan.model.bean;

/**
 * The right answers of one day ("yyyy-MM-dd").
 */
public class DailyTaskRecordBean {
    /**
     * The key of the row: saving the same date again replaces that day's count.
     */
    private String recordTime;
    private int todayAnswerNum;

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public int getTodayAnswerNum() {
        return todayAnswerNum;
    }

    public void setTodayAnswerNum(int todayAnswerNum) {
        this.todayAnswerNum = todayAnswerNum;
    }
}
