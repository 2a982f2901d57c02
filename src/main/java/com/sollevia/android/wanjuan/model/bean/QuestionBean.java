package com.sollevia.android.wanjuan.model.bean;

/**
 * A question of the bank: its text, the right answer and the wrong one offered beside it.
 */
public class QuestionBean {
    /**
     * Also fills the %d of AppConstant.VOICE_URL to fetch this question's voice.
     */
    private final int questionId;
    private final String desc;
    private final String answer;
    private final String errorAnswer;

    public QuestionBean(int questionId, String desc, String answer, String errorAnswer) {
        this.questionId = questionId;
        this.desc = desc;
        this.answer = answer;
        this.errorAnswer = errorAnswer;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getDesc() {
        return desc;
    }

    public String getAnswer() {
        return answer;
    }

    public String getErrorAnswer() {
        return errorAnswer;
    }
}
