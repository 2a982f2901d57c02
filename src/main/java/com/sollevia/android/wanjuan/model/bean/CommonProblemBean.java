package com.sollevia.android.wanjuan.model.bean;

/**
 * A row of the FAQ: a category's title (item type 2) or one of its questions (item type 1).
 */
public class CommonProblemBean {
    /**
     * Values of getItemType; the constructor does not check that itemType is one of them.
     */
    public static final int TYPE_QUESTION = 1;
    public static final int TYPE_TITLE = 2;
    private final int itemType;
    private final String categoryName;
    private final String question;
    private final String content;

    public CommonProblemBean(int itemType, String categoryName, String question, String content) {
        this.itemType = itemType;
        this.categoryName = categoryName;
        this.question = question;
        this.content = content;
    }

    public int getItemType() {
        return itemType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getQuestion() {
        return question;
    }

    public String getContent() {
        return content;
    }
}
