package com.sollevia.android.wanjuan.event;

/**
 * The red task changed: 1 started, 2 ended.
 */
public class RedTaskMsg {
    private final int type;

    /**
     * The constructor accepts any int; only 1 and 2 carry a meaning.
     */
    public RedTaskMsg(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
