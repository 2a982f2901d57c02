/*
 * Binds EnvelopesDialog's back button and ten envelope slots, looked up by ID under one root view,
 * into the dialog's fields, and sets them all back to null in unbind. Each slot n takes four views
 * whose IDs end in n: a RelativeLayout container, an ImageView, a time TextView and a ProgressBar.
 * That makes 41 fields filled and 41 cleared. The constructor list and the unbind list have to
 * name the same fields.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevia.android.wanjuan.R;

public class EnvelopesDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog between binding and unbind; once it is null, the binding has been released.
     */
    private EnvelopesDialog target;

    @UiThread
    public EnvelopesDialog_ViewBinding(EnvelopesDialog target) {
        // Searches from the dialog window's decor view, so the dialog's layout has to be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnvelopesDialog_ViewBinding(EnvelopesDialog target, View source) {
        this.target = target;

        // Each lookup throws if its ID is missing under source or the view has a different type.
        // The lookups run in order, so a failure leaves earlier fields assigned and later ones
        // untouched.
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", LinearLayout.class);
        // Slot 1: the container envelopes_rl1 goes to mEnvelopes1, followed by its icon, time
        // label and progress bar. Slots 2 to 10 repeat the same four-view pattern with their own
        // suffix.
        target.mEnvelopes1 = Utils.findRequiredViewAsType(source, R.id.envelopes_rl1, "field 'mEnvelopes1'", RelativeLayout.class);
        target.mEnvelopesIv1 = Utils.findRequiredViewAsType(source, R.id.envelopes_iv1, "field 'mEnvelopesIv1'", ImageView.class);
        target.mEnvelopesTimeTv1 = Utils.findRequiredViewAsType(source, R.id.envelopes_time_tv1, "field 'mEnvelopesTimeTv1'", TextView.class);
        target.mEnvelopesPb1 = Utils.findRequiredViewAsType(source, R.id.envelopes_pb1, "field 'mEnvelopesPb1'", ProgressBar.class);
        // Slot 2 starts here. If a slot's view type changes in the layout, the class passed here
        // must change too, or the lookup throws.
        target.mEnvelopes2 = Utils.findRequiredViewAsType(source, R.id.envelopes_rl2, "field 'mEnvelopes2'", RelativeLayout.class);
        target.mEnvelopesIv2 = Utils.findRequiredViewAsType(source, R.id.envelopes_iv2, "field 'mEnvelopesIv2'", ImageView.class);
        target.mEnvelopesTimeTv2 = Utils.findRequiredViewAsType(source, R.id.envelopes_time_tv2, "field 'mEnvelopesTimeTv2'", TextView.class);
        target.mEnvelopesPb2 = Utils.findRequiredViewAsType(source, R.id.envelopes_pb2, "field 'mEnvelopesPb2'", ProgressBar.class);
        // Slot 3 uses the same order as slot 1: container, icon, time label, progress bar.
        target.mEnvelopes3 = Utils.findRequiredViewAsType(source, R.id.envelopes_rl3, "field 'mEnvelopes3'", RelativeLayout.class);
        target.mEnvelopesIv3 = Utils.findRequiredViewAsType(source, R.id.envelopes_iv3, "field 'mEnvelopesIv3'", ImageView.class);
        target.mEnvelopesTimeTv3 = Utils.findRequiredViewAsType(source, R.id.envelopes_time_tv3, "field 'mEnvelopesTimeTv3'", TextView.class);
        target.mEnvelopesPb3 = Utils.findRequiredViewAsType(source, R.id.envelopes_pb3, "field 'mEnvelopesPb3'", ProgressBar.class);
        target.mEnvelopes4 = Utils.findRequiredViewAsType(source, R.id.envelopes_rl4, "field 'mEnvelopes4'", RelativeLayout.class);
        target.mEnvelopesIv4 = Utils.findRequiredViewAsType(source, R.id.envelopes_iv4, "field 'mEnvelopesIv4'", ImageView.class);
        target.mEnvelopesTimeTv4 = Utils.findRequiredViewAsType(source, R.id.envelopes_time_tv4, "field 'mEnvelopesTimeTv4'", TextView.class);
        target.mEnvelopesPb4 = Utils.findRequiredViewAsType(source, R.id.envelopes_pb4, "field 'mEnvelopesPb4'", ProgressBar.class);
        // Slot 5: each field name carries the same suffix as its ID, for example
        // envelopes_time_tv5 fills mEnvelopesTimeTv5.
        target.mEnvelopes5 = Utils.findRequiredViewAsType(source, R.id.envelopes_rl5, "field 'mEnvelopes5'", RelativeLayout.class);
        target.mEnvelopesIv5 = Utils.findRequiredViewAsType(source, R.id.envelopes_iv5, "field 'mEnvelopesIv5'", ImageView.class);
        target.mEnvelopesTimeTv5 = Utils.findRequiredViewAsType(source, R.id.envelopes_time_tv5, "field 'mEnvelopesTimeTv5'", TextView.class);
        target.mEnvelopesPb5 = Utils.findRequiredViewAsType(source, R.id.envelopes_pb5, "field 'mEnvelopesPb5'", ProgressBar.class);
        target.mEnvelopes6 = Utils.findRequiredViewAsType(source, R.id.envelopes_rl6, "field 'mEnvelopes6'", RelativeLayout.class);
        target.mEnvelopesIv6 = Utils.findRequiredViewAsType(source, R.id.envelopes_iv6, "field 'mEnvelopesIv6'", ImageView.class);
        target.mEnvelopesTimeTv6 = Utils.findRequiredViewAsType(source, R.id.envelopes_time_tv6, "field 'mEnvelopesTimeTv6'", TextView.class);
        target.mEnvelopesPb6 = Utils.findRequiredViewAsType(source, R.id.envelopes_pb6, "field 'mEnvelopesPb6'", ProgressBar.class);
        target.mEnvelopes7 = Utils.findRequiredViewAsType(source, R.id.envelopes_rl7, "field 'mEnvelopes7'", RelativeLayout.class);
        target.mEnvelopesIv7 = Utils.findRequiredViewAsType(source, R.id.envelopes_iv7, "field 'mEnvelopesIv7'", ImageView.class);
        target.mEnvelopesTimeTv7 = Utils.findRequiredViewAsType(source, R.id.envelopes_time_tv7, "field 'mEnvelopesTimeTv7'", TextView.class);
        target.mEnvelopesPb7 = Utils.findRequiredViewAsType(source, R.id.envelopes_pb7, "field 'mEnvelopesPb7'", ProgressBar.class);
        // Container IDs use the rl infix but their fields drop it, for example envelopes_rl8 fills
        // mEnvelopes8.
        target.mEnvelopes8 = Utils.findRequiredViewAsType(source, R.id.envelopes_rl8, "field 'mEnvelopes8'", RelativeLayout.class);
        target.mEnvelopesIv8 = Utils.findRequiredViewAsType(source, R.id.envelopes_iv8, "field 'mEnvelopesIv8'", ImageView.class);
        target.mEnvelopesTimeTv8 = Utils.findRequiredViewAsType(source, R.id.envelopes_time_tv8, "field 'mEnvelopesTimeTv8'", TextView.class);
        target.mEnvelopesPb8 = Utils.findRequiredViewAsType(source, R.id.envelopes_pb8, "field 'mEnvelopesPb8'", ProgressBar.class);
        target.mEnvelopes9 = Utils.findRequiredViewAsType(source, R.id.envelopes_rl9, "field 'mEnvelopes9'", RelativeLayout.class);
        target.mEnvelopesIv9 = Utils.findRequiredViewAsType(source, R.id.envelopes_iv9, "field 'mEnvelopesIv9'", ImageView.class);
        target.mEnvelopesTimeTv9 = Utils.findRequiredViewAsType(source, R.id.envelopes_time_tv9, "field 'mEnvelopesTimeTv9'", TextView.class);
        target.mEnvelopesPb9 = Utils.findRequiredViewAsType(source, R.id.envelopes_pb9, "field 'mEnvelopesPb9'", ProgressBar.class);
        // Slot 10 is the last one. An eleventh slot would need its own fields in EnvelopesDialog,
        // four lookups here and four nulls in unbind.
        target.mEnvelopes10 = Utils.findRequiredViewAsType(source, R.id.envelopes_rl10, "field 'mEnvelopes10'", RelativeLayout.class);
        target.mEnvelopesIv10 = Utils.findRequiredViewAsType(source, R.id.envelopes_iv10, "field 'mEnvelopesIv10'", ImageView.class);
        target.mEnvelopesTimeTv10 = Utils.findRequiredViewAsType(source, R.id.envelopes_time_tv10, "field 'mEnvelopesTimeTv10'", TextView.class);
        target.mEnvelopesPb10 = Utils.findRequiredViewAsType(source, R.id.envelopes_pb10, "field 'mEnvelopesPb10'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing the field, so the nulling below still reaches
        // the dialog.
        EnvelopesDialog target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding itself no longer refers to the dialog.
        this.target = null;

        // Drops every view reference the dialog holds; after this, any dialog code that reads
        // these fields gets null.
        target.mBackBtn = null;
        target.mEnvelopes1 = null;
        target.mEnvelopesIv1 = null;
        target.mEnvelopesTimeTv1 = null;
        target.mEnvelopesPb1 = null;
        target.mEnvelopes2 = null;
        target.mEnvelopesIv2 = null;
        target.mEnvelopesTimeTv2 = null;
        target.mEnvelopesPb2 = null;
        target.mEnvelopes3 = null;
        target.mEnvelopesIv3 = null;
        target.mEnvelopesTimeTv3 = null;
        target.mEnvelopesPb3 = null;
        target.mEnvelopes4 = null;
        target.mEnvelopesIv4 = null;
        target.mEnvelopesTimeTv4 = null;
        target.mEnvelopesPb4 = null;
        target.mEnvelopes5 = null;
        target.mEnvelopesIv5 = null;
        target.mEnvelopesTimeTv5 = null;
        target.mEnvelopesPb5 = null;
        target.mEnvelopes6 = null;
        target.mEnvelopesIv6 = null;
        target.mEnvelopesTimeTv6 = null;
        target.mEnvelopesPb6 = null;
        target.mEnvelopes7 = null;
        target.mEnvelopesIv7 = null;
        target.mEnvelopesTimeTv7 = null;
        target.mEnvelopesPb7 = null;
        target.mEnvelopes8 = null;
        target.mEnvelopesIv8 = null;
        target.mEnvelopesTimeTv8 = null;
        target.mEnvelopesPb8 = null;
        target.mEnvelopes9 = null;
        target.mEnvelopesIv9 = null;
        target.mEnvelopesTimeTv9 = null;
        target.mEnvelopesPb9 = null;
        // Slot 10's four fields are the last to be cleared, matching the order of the lookups
        // above.
        target.mEnvelopes10 = null;
        target.mEnvelopesIv10 = null;
        target.mEnvelopesTimeTv10 = null;
        target.mEnvelopesPb10 = null;
    }
}
