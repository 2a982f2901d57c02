// Stand-in for the business server's client API (not available): one withdrawal.
package com.valrera.android.xsbusi.module;

public class WithdrawRecord {
    public String amount;
    public String time;
    public String status;

    public WithdrawRecord(String amount, String time, String status) {
        this.amount = amount;
        this.time = time;
        this.status = status;
    }
}
