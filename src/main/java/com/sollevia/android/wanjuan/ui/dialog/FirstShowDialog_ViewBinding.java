/*
 * Looks up FirstShowDialog's two background images and its start image and assigns them to the
 * dialog's fields. Taps on the start image are sent to setOnClick. unbind() clears the fields and
 * the listener once. Construct it on the UI thread after the dialog's layout is set.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.android.wanjuan.R;

public class FirstShowDialog_ViewBinding implements Unbinder {
    private FirstShowDialog target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View viewStart;

    @UiThread
    public FirstShowDialog_ViewBinding(FirstShowDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirstShowDialog_ViewBinding(final FirstShowDialog target, View source) {
        this.target = target;

        View view;
        target.imvBg1 = Utils.findRequiredViewAsType(source, R.id.imv_bg1, "field 'imvBg1'", ImageView.class);
        target.imvBg2 = Utils.findRequiredViewAsType(source, R.id.imv_bg2, "field 'imvBg2'", ImageView.class);
        // The start image is looked up once and then used twice: cast for the field and given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.imv_start, "field 'imvStart' and method 'setOnClick'");
        target.imvStart = Utils.castView(view, R.id.imv_start, "field 'imvStart'", ImageView.class);
        viewStart = view;
        // The debouncing listener ignores repeated taps that come close together, so dismiss is
        // not triggered twice by one quick double tap.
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
        FirstShowDialog target = this.target;
        // Throws on a second unbind because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvBg1 = null;
        target.imvBg2 = null;
        target.imvStart = null;

        // Removing the listener releases its hold on the dialog.
        viewStart.setOnClickListener(null);
        viewStart = null;
    }
}
