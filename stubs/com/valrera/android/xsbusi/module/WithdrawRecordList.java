// Stand-in for the business server's client API (not available): the answer to a record query.
package com.valrera.android.xsbusi.module;

import java.util.List;

public class WithdrawRecordList {
    public String code;
    public String msg;
    public List<WithdrawRecord> data;
}
