/*
 * Fills the category tab's text view from its row root and clears it on unbind; a missing id or a
 * view that is not a TextView makes binding throw.
 */
package com.sollevia.android.wanjuan.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevia.android.wanjuan.R;

public class CommonProblemNavAdapter$NavHolder_ViewBinding implements Unbinder {
  private CommonProblemNavAdapter.NavHolder target;

  @UiThread
  public CommonProblemNavAdapter$NavHolder_ViewBinding(CommonProblemNavAdapter.NavHolder target,
      View source) {
    this.target = target;

    target.mNavTv = Utils.findRequiredViewAsType(source, R.id.problem_nav_tv, "field 'mNavTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws, because the target is already null.
    CommonProblemNavAdapter.NavHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavTv = null;
  }
}
