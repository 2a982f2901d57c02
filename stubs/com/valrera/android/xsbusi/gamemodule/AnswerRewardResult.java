// Stand-in for the business server's client API (not available): the answer to a day's count of
// right answers; its data is the red packet on offer, if any.
package com.valrera.android.xsbusi.gamemodule;

import com.valrera.android.xsbusi.module.RedPacketRewardConfig;

public class AnswerRewardResult {
    private final RedPacketRewardConfig data;

    public AnswerRewardResult(RedPacketRewardConfig data) {
        this.data = data;
    }

    public RedPacketRewardConfig getData() {
        return data;
    }
}
