/*
 * Binds twenty-two views of MainActivity's layout to its fields. Four of them, the total-price
 * icon, the to-mine layout, the envelopes button and the feedback button, are wired to the
 * activity's shared OnClick handler. All lookups run under one root view in the constructor. Only
 * the four clickable views are also kept here, because unbind must remove their listeners after
 * nulling every activity field. The binding holds the activity until unbind, which may run only
 * once.
 */
package com.sollevia.android.wanjuan.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.sollevia.android.wanjuan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same view is also stored in the
   * activity's mTotalPriceIv.
   */
  private View viewTotalPriceIv;

  private View viewToMineLayout;

  private View viewEnvelopesBtn;

  private View viewFeedbackBtn;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the activity's content view must be set first;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // An id missing under source throws IllegalStateException whose message includes the quoted
    // field description. A layout that drops one of these ids therefore fails at bind time rather
    // than later with a null field.
    target.mSystemBar = Utils.findRequiredViewAsType(source, R.id.system_bar, "field 'mSystemBar'", RelativeLayout.class);
    target.mTopTipsRl = Utils.findRequiredViewAsType(source, R.id.quiz_top_tips_rl, "field 'mTopTipsRl'", LinearLayout.class);
    target.mTopTipsPrice1Tv = Utils.findRequiredViewAsType(source, R.id.main_top_tips_price1_tv, "field 'mTopTipsPrice1Tv'", TextView.class);
    target.mTopTipsPrice2Tv = Utils.findRequiredViewAsType(source, R.id.main_top_tips_price2_tv, "field 'mTopTipsPrice2Tv'", TextView.class);
    target.mTitleWithdrawTipsIv = Utils.findRequiredViewAsType(source, R.id.main_withdraw_tips_iv, "field 'mTitleWithdrawTipsIv'", ImageView.class);
    target.mNotifiLayout = Utils.findRequiredViewAsType(source, R.id.quiz_notifi_layout, "field 'mNotifiLayout'", LinearLayout.class);
    target.mNotifiContent = Utils.findRequiredViewAsType(source, R.id.quiz_notifi_content, "field 'mNotifiContent'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    // Clickable views are found untyped first, so the same View object can be cast into the field,
    // remembered here and given the listener.
    view = Utils.findRequiredView(source, R.id.quiz_total_price_iv, "field 'mTotalPriceIv' and method 'OnClick'");
    target.mTotalPriceIv = Utils.castView(view, R.id.quiz_total_price_iv, "field 'mTotalPriceIv'", ImageView.class);
    viewTotalPriceIv = view;
    // All four listeners forward to the single OnClick, which must tell the views apart by id. The
    // debouncing base ignores a click that follows another before the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_to_mine_layout, "field 'mToMineLayout' and method 'OnClick'");
    target.mToMineLayout = Utils.castView(view, R.id.main_to_mine_layout, "field 'mToMineLayout'", LinearLayout.class);
    viewToMineLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.quiz_total_price_tv, "field 'mTotalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qize_envelopes_btn, "field 'mEnvelopesBtn' and method 'OnClick'");
    target.mEnvelopesBtn = Utils.castView(view, R.id.qize_envelopes_btn, "field 'mEnvelopesBtn'", ImageView.class);
    viewEnvelopesBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mPkgDotTv = Utils.findRequiredViewAsType(source, R.id.main_pkg_dot, "field 'mPkgDotTv'", TextView.class);
    target.mTitleBarGreen = Utils.findRequiredViewAsType(source, R.id.title_bar_green, "field 'mTitleBarGreen'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.main_geen_feedback, "field 'mFeedbackBtn' and method 'OnClick'");
    target.mFeedbackBtn = Utils.castView(view, R.id.main_geen_feedback, "field 'mFeedbackBtn'", ImageView.class);
    viewFeedbackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mVp'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'mTabLayout'", RelativeLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mTab'", MagicIndicator.class);
    target.mTaskDot = Utils.findRequiredViewAsType(source, R.id.main_task_dot, "field 'mTaskDot'", TextView.class);
    target.mMineDot = Utils.findRequiredViewAsType(source, R.id.main_mine_dot, "field 'mMineDot'", TextView.class);
    target.mRewardPkgAnim = Utils.findRequiredViewAsType(source, R.id.quiz_reward_pkg_anim, "field 'mRewardPkgAnim'", LottieAnimationView.class);
    // A missing view here still aborts binding, after the earlier fields were already assigned.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws rather than failing on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSystemBar = null;
    target.mTopTipsRl = null;
    target.mTopTipsPrice1Tv = null;
    target.mTopTipsPrice2Tv = null;
    target.mTitleWithdrawTipsIv = null;
    target.mNotifiLayout = null;
    target.mNotifiContent = null;
    target.mTitleBar = null;
    target.mTotalPriceIv = null;
    target.mToMineLayout = null;
    target.mTotalPriceTv = null;
    target.mEnvelopesBtn = null;
    target.mPkgDotTv = null;
    target.mTitleBarGreen = null;
    target.mFeedbackBtn = null;
    target.mVp = null;
    target.mTabLayout = null;
    target.mTab = null;
    target.mTaskDot = null;
    target.mMineDot = null;
    target.mRewardPkgAnim = null;
    target.rlMain = null;

    // Removing the listeners releases the anonymous classes that capture the activity, so the
    // views no longer retain it.
    viewTotalPriceIv.setOnClickListener(null);
    viewTotalPriceIv = null;
    viewToMineLayout.setOnClickListener(null);
    viewToMineLayout = null;
    viewEnvelopesBtn.setOnClickListener(null);
    viewEnvelopesBtn = null;
    viewFeedbackBtn.setOnClickListener(null);
    viewFeedbackBtn = null;
  }
}
