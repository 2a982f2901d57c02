/*
 * Holds the single quiz_record row, id 1, that DBManager reads and replaces; the fields are plain
 * values with no checks and are copied column by column.
 */
package com.sollevia.android.wanjuan.model.bean;

/**
 * Where the quiz stands: the question reached, the right answers in all, and the progress towards
 * the next draw point.
 */
public class QuizRecordBean {
    private String saveTime;
    /**
     * The question reached; unlike totalTrueAnswer, it does not count only right answers.
     */
    private int answerProgress;
    private int totalTrueAnswer;
    private int nextRewardPos;
    /**
     * Saved in the same row as nextRewardPos, so one write keeps both and a restart restores them
     * together.
     */
    private int currentRewardProgress;

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public int getAnswerProgress() {
        return answerProgress;
    }

    public void setAnswerProgress(int answerProgress) {
        this.answerProgress = answerProgress;
    }

    public int getTotalTrueAnswer() {
        return totalTrueAnswer;
    }

    public void setTotalTrueAnswer(int totalTrueAnswer) {
        this.totalTrueAnswer = totalTrueAnswer;
    }

    public int getNextRewardPos() {
        return nextRewardPos;
    }

    public void setNextRewardPos(int nextRewardPos) {
        this.nextRewardPos = nextRewardPos;
    }

    public int getCurrentRewardProgress() {
        return currentRewardProgress;
    }

    public void setCurrentRewardProgress(int currentRewardProgress) {
        this.currentRewardProgress = currentRewardProgress;
    }
}
