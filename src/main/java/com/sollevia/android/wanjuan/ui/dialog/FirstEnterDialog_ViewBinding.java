/*
 * Looks up the three views FirstEnterDialog uses for its animation, countdown label and answer
 * count and assigns them to its fields. unbind() clears those fields once. It binds fields only;
 * the dialog sets its own click listener.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevia.android.wanjuan.R;

public class FirstEnterDialog_ViewBinding implements Unbinder {
    private FirstEnterDialog target;

    @UiThread
    public FirstEnterDialog_ViewBinding(FirstEnterDialog target) {
        // Searches the window's decor view, so the dialog's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirstEnterDialog_ViewBinding(FirstEnterDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong view type, so a layout change
        // shows up when the binding is made.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.btStart = Utils.findRequiredViewAsType(source, R.id.bt_start, "field 'btStart'", Button.class);
        target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answerNum, "field 'tvAnswerNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstEnterDialog target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.btStart = null;
        target.tvAnswerNum = null;
    }
}
