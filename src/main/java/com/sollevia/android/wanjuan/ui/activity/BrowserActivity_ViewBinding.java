/*
 * Connects a BrowserActivity's system bar, title text and web view fields to their views by id,
 * and its back button to its OnClick method, then undoes all of it in unbind. The one-argument
 * constructor looks the views up under the window's decor view. The two-argument constructor fails
 * at once if a view is missing or has the wrong type.
 */
package com.sollevia.android.wanjuan.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.android.wanjuan.R;

public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  private View viewBackBtn;

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserActivity_ViewBinding(final BrowserActivity target, View source) {
    this.target = target;

    target.mSystemBar = Utils.findRequiredViewAsType(source, R.id.system_bar, "field 'mSystemBar'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.browser_title_tv, "field 'mTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.browser_web_view, "field 'mWebView'", WebView.class);
    viewBackBtn = Utils.findRequiredView(source, R.id.back_btn, "method 'OnClick'");
    // ButterKnife's debouncing listener filters out quick repeat clicks, so a double tap on the
    // back button runs OnClick only once.
    viewBackBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above, not run the
    // clearing twice.
    this.target = null;

    target.mSystemBar = null;
    target.mTitleTv = null;
    target.mWebView = null;

    // Removing the listener stops the back button from calling into an activity whose bindings are
    // gone.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
