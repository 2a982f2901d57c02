/*
 * Dialog drawn from the loading layout in the NoBgDialog style. A touch outside does not close it;
 * dismiss is left to code, or to the back key under the platform's default cancel rules.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.base.BaseDialog;

/**
 * A progress view while a request takes long.
 */
public class LoadingDialog extends BaseDialog {
    public LoadingDialog(Context context) {
        super(context, R.style.NoBgDialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wanjuan_dialog_loading;
    }
}
