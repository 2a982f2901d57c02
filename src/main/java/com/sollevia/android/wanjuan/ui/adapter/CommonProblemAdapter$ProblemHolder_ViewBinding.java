/*
 * Fills the four view fields of a CommonProblemAdapter question row from the row's root view and
 * clears them on unbind. Every lookup is required, so a row layout that lacks one of these ids or
 * holds a different view class fails at binding.
 */
package com.sollevia.android.wanjuan.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevia.android.wanjuan.R;

public class CommonProblemAdapter$ProblemHolder_ViewBinding implements Unbinder {
  private CommonProblemAdapter.ProblemHolder target;

  @UiThread
  public CommonProblemAdapter$ProblemHolder_ViewBinding(CommonProblemAdapter.ProblemHolder target,
      View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.problem_layout_rl, "field 'mLayout'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.problem_title_tv, "field 'mTitleTv'", TextView.class);
    target.mStateIv = Utils.findRequiredViewAsType(source, R.id.problem_state_iv, "field 'mStateIv'", ImageView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.problem_content_tv, "field 'mContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds the target already null and throws IllegalStateException.
    CommonProblemAdapter.ProblemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mTitleTv = null;
    target.mStateIv = null;
    target.mContentTv = null;
  }
}
