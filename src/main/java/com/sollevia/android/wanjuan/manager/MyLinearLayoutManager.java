/*
 * Behaves exactly as LinearLayoutManager does with its defaults: a vertical list, not reversed.
 */
package com.sollevia.android.wanjuan.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class MyLinearLayoutManager extends LinearLayoutManager {
    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
