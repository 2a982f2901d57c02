/*
 * Gives dialogs the activity's setup order, except that processLogic moves to onStart, so it runs
 * again whenever the dialog is shown.
 */
package com.sollevia.android.wanjuan.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds its views, then runs initData, initWidget and initClick once; processLogic
 * runs on every show.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding follows setContentView, because the bound views come from that layout.
        ButterKnife.bind(this);
        initData(savedInstanceState);
        initWidget();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A dialog created once and shown many times runs initData through initClick only the
        // first time, but runs this on each show.
        processLogic();
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initWidget() {
    }

    protected void initClick() {
    }

    protected void processLogic() {
    }
}
