/*
 * Binds the dialog's LottieAnimationView by ID into its lottieView field and clears it on unbind.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.sollevia.android.wanjuan.R;

public class DoubleTakeEffectDialog_ViewBinding implements Unbinder {
    private DoubleTakeEffectDialog target;

    @UiThread
    public DoubleTakeEffectDialog_ViewBinding(DoubleTakeEffectDialog target) {
        // The single-argument form searches from the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoubleTakeEffectDialog_ViewBinding(DoubleTakeEffectDialog target, View source) {
        this.target = target;

        // Throws if lottieView is missing from the layout or is not a LottieAnimationView.
        target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottieView, "field 'lottieView'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoubleTakeEffectDialog target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lottieView = null;
    }
}
