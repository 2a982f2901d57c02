// Stand-in for the business server's client API (not available): the red task in progress.
package com.valrera.android.xsbusi.module;

public class LocalRedTask {
    public int id;
    public String sid;
    /** 0 started, 1 ready to claim, anything else ended. */
    public int status;
}
