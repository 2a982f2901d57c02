/*
 * Looks up an ExtraRewardDialog's reward image and amount text in its view tree and stores them in
 * the dialog's fields. It sends taps on the get-reward image and the cancel text to the dialog's
 * single setOnClick method. unbind() later clears those fields and listeners. Construct it on the
 * UI thread after the dialog's content is in place; unbind can succeed only once.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.android.wanjuan.R;

public class ExtraRewardDialog_ViewBinding implements Unbinder {
    private ExtraRewardDialog target;

    /**
     * Kept only so unbind can detach the listeners set in the constructor.
     */
    private View viewGetReward;
    private View viewCancel;

    @UiThread
    public ExtraRewardDialog_ViewBinding(ExtraRewardDialog target) {
        // Searches the dialog window's decor view, so the window's content must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExtraRewardDialog_ViewBinding(final ExtraRewardDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has another view type; the quoted
        // text names the field in that error.
        target.ivRewardClass = Utils.findRequiredViewAsType(source, R.id.iv_reward_class, "field 'ivRewardClass'", ImageView.class);
        target.tvRewardAmount = Utils.findRequiredViewAsType(source, R.id.tv_reward_amount, "field 'tvRewardAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_get_reward, "method 'setOnClick'");
        viewGetReward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both views call the same setOnClick, which has to tell them apart by v.getId().
                target.setOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'setOnClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExtraRewardDialog target = this.target;
        // target is nulled before the views are released, so a second unbind call throws instead
        // of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRewardClass = null;
        target.tvRewardAmount = null;

        // Detaching the listeners drops their hold on target, so the views no longer keep the
        // dialog reachable.
        viewGetReward.setOnClickListener(null);
        viewGetReward = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
