// Stand-in for the business server's client API (not available): one prize of the lucky draw.
package com.valrera.android.xsbusi.module;

public class LuckDrawReward {
}
