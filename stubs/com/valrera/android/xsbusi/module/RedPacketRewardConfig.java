// Stand-in for the business server's client API (not available): a red packet that the server
// hands out for a right answer, to be claimed by its configId.
package com.valrera.android.xsbusi.module;

public class RedPacketRewardConfig {
    public String configId;
    public float value;
    public boolean antiMode;
    public boolean huanChongStatus;
    public boolean hasExtraRewardv2;
    public boolean isRewardClassChanged;
}
