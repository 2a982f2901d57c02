package com.sollevia.android.wanjuan.event;

/**
 * The balance changed: type 7 carries the new amount; type 5 asks for a refresh, with or without
 * the withdraw tips.
 */
public class UserAmountMsg {
    private int type;
    private String amount;
    private boolean showTips;

    /**
     * The setters return this, so a message is built in one chain before it is posted.
     */
    public UserAmountMsg setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return type;
    }

    /**
     * The amount travels with type 7.
     */
    public UserAmountMsg setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public UserAmountMsg setShowTips(boolean showTips) {
        this.showTips = showTips;
        return this;
    }

    public boolean isShowTips() {
        return showTips;
    }
}
