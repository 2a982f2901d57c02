/*
 * Shows a full-screen dialog that back presses and outside touches cannot cancel; only the start
 * image closes it. Its background image is chosen from XSBusiSdk's first-withdraw answer count.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.base.BaseDialog;
import com.valrera.android.xsbusi.XSBusiSdk;

public class FirstShowDialog extends BaseDialog {

    @BindView(R.id.imv_bg1)
    ImageView imvBg1;
    @BindView(R.id.imv_bg2)
    ImageView imvBg2;
    @BindView(R.id.imv_start)
    ImageView imvStart;

    public FirstShowDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Stretches the dialog window to fill the screen in both directions.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Exactly 10 shows the second background; any other count, such as 5 or 20, shows the
        // first. The unused image is GONE, so it takes no space.
        if (XSBusiSdk.getFirstWithdrawAnswer() == 10) {
            imvBg1.setVisibility(View.GONE);
            imvBg2.setVisibility(View.VISIBLE);
        } else {
            imvBg1.setVisibility(View.VISIBLE);
            imvBg2.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.imv_start)
    public void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.imv_start:
                dismiss();
                break;
        }
    }

    /**
     * Left empty so the back key cannot close the dialog.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.wanjuan_dialog_first_show;
    }
}
