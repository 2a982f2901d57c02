/*
 * Binds the three views of DoubleRewardDialog by ID into its fields and sets them back to null on
 * unbind.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevia.android.wanjuan.R;

public class DoubleRewardDialog_ViewBinding implements Unbinder {
    private DoubleRewardDialog target;

    @UiThread
    public DoubleRewardDialog_ViewBinding(DoubleRewardDialog target) {
        // Uses the window's decor view as the root, so the dialog's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoubleRewardDialog_ViewBinding(DoubleRewardDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the ID is absent or the view has another type; the
        // quoted field name is used only in that error message.
        target.mDoubleValueTv = Utils.findRequiredViewAsType(source, R.id.double_value_tv, "field 'mDoubleValueTv'", TextView.class);
        target.mRewardTv = Utils.findRequiredViewAsType(source, R.id.double_reward_tv, "field 'mRewardTv'", TextView.class);
        target.imvRewardType = Utils.findRequiredViewAsType(source, R.id.imv_reward_type, "field 'imvRewardType'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoubleRewardDialog target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDoubleValueTv = null;
        target.mRewardTv = null;
        target.imvRewardType = null;
    }
}
