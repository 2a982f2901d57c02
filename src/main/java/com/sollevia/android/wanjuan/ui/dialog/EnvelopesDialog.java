/*
 * Full-screen dialog built from the envelopes layout. It has ten envelope slots, and each slot
 * binds a container, an icon, a time text and a progress bar by id. The code here only sizes the
 * window and wires the back button, and nothing here writes to the slots.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.base.BaseDialog;

/**
 * 红包墙: ten envelopes, each with its time and progress; the back button closes it.
 */
public class EnvelopesDialog extends BaseDialog {
    /**
     * The back button is a LinearLayout, so a tap anywhere inside that container closes the
     * dialog.
     */
    @BindView(R.id.back_btn)
    LinearLayout mBackBtn;
    /**
     * Slot 1: container, icon, time text and progress bar. Slots 2 to 10 below repeat these four
     * fields with matching number suffixes on the names and ids.
     */
    @BindView(R.id.envelopes_rl1)
    RelativeLayout mEnvelopes1;
    @BindView(R.id.envelopes_iv1)
    ImageView mEnvelopesIv1;
    @BindView(R.id.envelopes_time_tv1)
    TextView mEnvelopesTimeTv1;
    @BindView(R.id.envelopes_pb1)
    ProgressBar mEnvelopesPb1;
    @BindView(R.id.envelopes_rl2)
    RelativeLayout mEnvelopes2;
    @BindView(R.id.envelopes_iv2)
    ImageView mEnvelopesIv2;
    @BindView(R.id.envelopes_time_tv2)
    TextView mEnvelopesTimeTv2;
    @BindView(R.id.envelopes_pb2)
    ProgressBar mEnvelopesPb2;
    @BindView(R.id.envelopes_rl3)
    RelativeLayout mEnvelopes3;
    @BindView(R.id.envelopes_iv3)
    ImageView mEnvelopesIv3;
    @BindView(R.id.envelopes_time_tv3)
    TextView mEnvelopesTimeTv3;
    @BindView(R.id.envelopes_pb3)
    ProgressBar mEnvelopesPb3;
    @BindView(R.id.envelopes_rl4)
    RelativeLayout mEnvelopes4;
    @BindView(R.id.envelopes_iv4)
    ImageView mEnvelopesIv4;
    @BindView(R.id.envelopes_time_tv4)
    TextView mEnvelopesTimeTv4;
    @BindView(R.id.envelopes_pb4)
    ProgressBar mEnvelopesPb4;
    @BindView(R.id.envelopes_rl5)
    RelativeLayout mEnvelopes5;
    @BindView(R.id.envelopes_iv5)
    ImageView mEnvelopesIv5;
    @BindView(R.id.envelopes_time_tv5)
    TextView mEnvelopesTimeTv5;
    @BindView(R.id.envelopes_pb5)
    ProgressBar mEnvelopesPb5;
    @BindView(R.id.envelopes_rl6)
    RelativeLayout mEnvelopes6;
    @BindView(R.id.envelopes_iv6)
    ImageView mEnvelopesIv6;
    @BindView(R.id.envelopes_time_tv6)
    TextView mEnvelopesTimeTv6;
    @BindView(R.id.envelopes_pb6)
    ProgressBar mEnvelopesPb6;
    @BindView(R.id.envelopes_rl7)
    RelativeLayout mEnvelopes7;
    @BindView(R.id.envelopes_iv7)
    ImageView mEnvelopesIv7;
    @BindView(R.id.envelopes_time_tv7)
    TextView mEnvelopesTimeTv7;
    @BindView(R.id.envelopes_pb7)
    ProgressBar mEnvelopesPb7;
    @BindView(R.id.envelopes_rl8)
    RelativeLayout mEnvelopes8;
    @BindView(R.id.envelopes_iv8)
    ImageView mEnvelopesIv8;
    @BindView(R.id.envelopes_time_tv8)
    TextView mEnvelopesTimeTv8;
    @BindView(R.id.envelopes_pb8)
    ProgressBar mEnvelopesPb8;
    @BindView(R.id.envelopes_rl9)
    RelativeLayout mEnvelopes9;
    @BindView(R.id.envelopes_iv9)
    ImageView mEnvelopesIv9;
    @BindView(R.id.envelopes_time_tv9)
    TextView mEnvelopesTimeTv9;
    @BindView(R.id.envelopes_pb9)
    ProgressBar mEnvelopesPb9;
    /**
     * Slot 10, the last one; its four ids must exist in the layout like those of the other slots.
     */
    @BindView(R.id.envelopes_rl10)
    RelativeLayout mEnvelopes10;
    @BindView(R.id.envelopes_iv10)
    ImageView mEnvelopesIv10;
    @BindView(R.id.envelopes_time_tv10)
    TextView mEnvelopesTimeTv10;
    @BindView(R.id.envelopes_pb10)
    ProgressBar mEnvelopesPb10;

    public EnvelopesDialog(Context context) {
        // Uses the same NormalDialog style as MessageDialog.
        super(context, R.style.NormalDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wanjuan_dialog_envelopes;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT for width and height makes the dialog cover the whole screen, not just wrap
        // its content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The attributes are written back to the window, because changing the LayoutParams object
        // on its own does not resize it.
        window.setAttributes(lp);
    }

    @Override
    protected void initClick() {
        super.initClick();
        // The back button only dismisses the dialog and reports nothing to the caller.
        mBackBtn.setOnClickListener(v -> dismiss());
    }
}
