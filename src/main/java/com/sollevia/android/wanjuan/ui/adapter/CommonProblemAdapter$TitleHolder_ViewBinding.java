/*
 * Binds the single title text view of a CommonProblemAdapter section row from its root view and
 * nulls it on unbind; a missing id makes binding throw.
 */
package com.sollevia.android.wanjuan.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevia.android.wanjuan.R;

public class CommonProblemAdapter$TitleHolder_ViewBinding implements Unbinder {
  private CommonProblemAdapter.TitleHolder target;

  @UiThread
  public CommonProblemAdapter$TitleHolder_ViewBinding(CommonProblemAdapter.TitleHolder target,
      View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.problem_title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws, because the first call nulls the target.
    CommonProblemAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
  }
}
