// Stand-in for the business server's client API (not available): the answer to a right answer.
package com.valrera.android.xsbusi.gamemodule;

import com.valrera.android.xsbusi.module.RedPacketRewardConfig;

public class WinRewardResult {
    public int code;
    public RedPacketRewardConfig config;
}
