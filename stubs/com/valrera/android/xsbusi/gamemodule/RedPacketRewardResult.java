// Stand-in for the business server's client API (not available): the answer to a claim. amount
// is what was credited, in the reward class's unit; extraAmount the extra reward now on offer.
package com.valrera.android.xsbusi.gamemodule;

public class RedPacketRewardResult {
    public int code;
    public String msg;
    public float amount;
    public int rewardClass;
    public boolean isRewardClassChanged;
    public String extraAmount;
}
