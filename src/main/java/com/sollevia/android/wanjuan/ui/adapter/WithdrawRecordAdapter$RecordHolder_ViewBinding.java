/*
 * Binds a withdrawal record row's amount, time and status text views to its holder's fields by id,
 * and clears them in unbind. Each view is required and must be a TextView, or binding fails at
 * once. The holder's ButterKnife.bind call on its item view reaches the constructor, which takes a
 * target and a source view. unbind clears target first, so calling it a second time throws.
 */
package com.sollevia.android.wanjuan.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevia.android.wanjuan.R;

public class WithdrawRecordAdapter$RecordHolder_ViewBinding implements Unbinder {
  private WithdrawRecordAdapter.RecordHolder target;

  @UiThread
  public WithdrawRecordAdapter$RecordHolder_ViewBinding(WithdrawRecordAdapter.RecordHolder target, View source) {
    this.target = target;

    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.record_amount_tv, "field 'mAmountTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.record_time_tv, "field 'mTimeTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.record_status_tv, "field 'mStatusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordAdapter.RecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, the null check above catches a repeated unbind.
    this.target = null;

    target.mAmountTv = null;
    target.mTimeTv = null;
    target.mStatusTv = null;
  }
}
