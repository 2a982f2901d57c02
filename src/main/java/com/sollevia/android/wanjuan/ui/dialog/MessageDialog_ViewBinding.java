/*
 * Binds MessageDialog's title, content and two button TextViews by id, and clears them again on
 * unbind. The one-argument constructor searches the dialog window's decor view, so the dialog's
 * content must already be set. Utils.findRequiredViewAsType throws if an id is absent or the view
 * there is not a TextView.
 */
package com.sollevia.android.wanjuan.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevia.android.wanjuan.R;

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  @UiThread
  public MessageDialog_ViewBinding(MessageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDialog_ViewBinding(MessageDialog target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.message_title_tv, "field 'mTitleTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.message_content_tv, "field 'mContentTv'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.message_btn, "field 'mButton'", TextView.class);
    target.mSubButton = Utils.findRequiredViewAsType(source, R.id.message_sub_btn, "field 'mSubButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDialog target = this.target;
    // Clearing this.target on the first call makes any second unbind fail here rather than null
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mContentTv = null;
    target.mButton = null;
    target.mSubButton = null;
  }
}
