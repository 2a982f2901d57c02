/*
 * Looks up each view the quiz screen uses by id in the given root, casts it to the declared type
 * and stores it in a field of the fragment; unbind later sets each of them back to null. The
 * fields are written directly from this class, so in MainQuizFragment they must stay non-private.
 * Each binding line needs a matching null line in unbind.
 */
package com.sollevia.android.wanjuan.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.widget.text.SerifHeiMediumTextView;

/**
 * Binds MainQuizFragment's views from its layout. A missing id or a view of the wrong type fails at
 * construction.
 */
public class MainQuizFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private MainQuizFragment target;

  /**
   * Only the two-argument form exists, so the caller supplies the root view to search.
   */
  @UiThread
  public MainQuizFragment_ViewBinding(MainQuizFragment target, View source) {
    // Kept so that unbind can clear the same fragment later.
    this.target = target;

    // Lookups run top to bottom. If one throws on a missing id or a wrong type, the fields above
    // it are already set and those below stay untouched.
    target.mQuizProgressBar = Utils.findRequiredViewAsType(source, R.id.quiz_progress_bar, "field 'mQuizProgressBar'", ProgressBar.class);
    target.mPkgIv = Utils.findRequiredViewAsType(source, R.id.quiz_progress_pkg_iv, "field 'mPkgIv'", ImageView.class);
    target.mProgressPkgBtn = Utils.findRequiredViewAsType(source, R.id.quiz_progress_pkg_btn, "field 'mProgressPkgBtn'", RelativeLayout.class);
    target.mQuizTitleTv = Utils.findRequiredViewAsType(source, R.id.quiz_title_tv, "field 'mQuizTitleTv'", TextView.class);
    // Both answer buttons must be SerifHeiMediumTextView in the layout; a plain TextView there
    // makes this lookup fail.
    target.mAnswer1Btn = Utils.findRequiredViewAsType(source, R.id.quiz_answer1_btn, "field 'mAnswer1Btn'", SerifHeiMediumTextView.class);
    target.mAnswer2Btn = Utils.findRequiredViewAsType(source, R.id.quiz_answer2_btn, "field 'mAnswer2Btn'", SerifHeiMediumTextView.class);
    target.mQuestionsLeftTv = Utils.findRequiredViewAsType(source, R.id.quiz_questions_left_tv, "field 'mQuestionsLeftTv'", TextView.class);
    target.mProgressTotalNumTv = Utils.findRequiredViewAsType(source, R.id.quiz_progress_total_tv, "field 'mProgressTotalNumTv'", TextView.class);
    // The tips switch must be a CheckBox; a subclass of it also passes the type check.
    target.mTipsSwitchl = Utils.findRequiredViewAsType(source, R.id.quiz_tips_switch, "field 'mTipsSwitchl'", CheckBox.class);
    // The first two tips are ImageViews, but the third is bound as a RelativeLayout, so its layout
    // node must be one.
    target.mTopScollTips1 = Utils.findRequiredViewAsType(source, R.id.quiz_top_scoll_tips1, "field 'mTopScollTips1'", ImageView.class);
    target.mTopScollTips2 = Utils.findRequiredViewAsType(source, R.id.quiz_top_scoll_tips2, "field 'mTopScollTips2'", ImageView.class);
    target.mTopScollTips3 = Utils.findRequiredViewAsType(source, R.id.quiz_top_scoll_tips3, "field 'mTopScollTips3'", RelativeLayout.class);
    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.quiz_top_scoll_user_img, "field 'mUserImg'", ImageView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.quiz_top_scoll_nickname, "field 'mNickname'", TextView.class);
    // The field mProgressCurrentNumTv is filled from quiz_current_true_num_tv; the field and the
    // id are named differently, so search by id when tracing it.
    target.mProgressCurrentNumTv = Utils.findRequiredViewAsType(source, R.id.quiz_current_true_num_tv, "field 'mProgressCurrentNumTv'", TextView.class);
    target.mTotalTureAnswerTv = Utils.findRequiredViewAsType(source, R.id.quiz_total_true_answer_tv, "field 'mTotalTureAnswerTv'", TextView.class);
    target.mQizeNumberTv = Utils.findRequiredViewAsType(source, R.id.quiz_number_tv, "field 'mQizeNumberTv'", TextView.class);
    // The id's name ends in tv, yet the view is required to be an ImageView; the type check, not
    // the id's name, decides what the layout must hold.
    target.mReadTaskIv = Utils.findRequiredViewAsType(source, R.id.quiz_read_task_tv, "field 'mReadTaskIv'", ImageView.class);
    target.mPkgTips = Utils.findRequiredViewAsType(source, R.id.quiz_pkg_tips, "field 'mPkgTips'", ImageView.class);
    target.mFistGuideIv = Utils.findRequiredViewAsType(source, R.id.quiz_first_guide, "field 'mFistGuideIv'", ImageView.class);
    target.imvWithdrawGold = Utils.findRequiredViewAsType(source, R.id.imv_withdraw_gold, "field 'imvWithdrawGold'", ImageView.class);
    target.imvWithdrawDiamond = Utils.findRequiredViewAsType(source, R.id.imv_withdraw_diamond, "field 'imvWithdrawDiamond'", ImageView.class);
    target.pbGold = Utils.findRequiredViewAsType(source, R.id.pb_gold, "field 'pbGold'", ProgressBar.class);
    target.pbDiamond = Utils.findRequiredViewAsType(source, R.id.pb_diamond, "field 'pbDiamond'", ProgressBar.class);
    target.llRewardBuff = Utils.findRequiredViewAsType(source, R.id.ll_reward_buff, "field 'llRewardBuff'", LinearLayout.class);
    target.buffShiwei = Utils.findRequiredViewAsType(source, R.id.buff_shiwei, "field 'buffShiwei'", ImageView.class);
    target.buffGewei = Utils.findRequiredViewAsType(source, R.id.buff_gewei, "field 'buffGewei'", ImageView.class);
    target.mLianduiShiwei = Utils.findRequiredViewAsType(source, R.id.liandui_shiwei, "field 'mLianduiShiwei'", ImageView.class);
    target.mLianduiGewei = Utils.findRequiredViewAsType(source, R.id.liandui_gewei, "field 'mLianduiGewei'", ImageView.class);
    // Bound as View, the widest type, so any view under ll_liandui passes; using it as a
    // LinearLayout would need a cast in the fragment.
    target.llLiandui = Utils.findRequiredViewAsType(source, R.id.ll_liandui, "field 'llLiandui'", View.class);
    // The interval-reward group is six views: a RelativeLayout, a LinearLayout, two images and two
    // texts, each required to exist.
    target.mIntervalRewardRl = Utils.findRequiredViewAsType(source, R.id.interval_reward_rl, "field 'mIntervalRewardRl'", RelativeLayout.class);
    target.mIntervalRewardLl = Utils.findRequiredViewAsType(source, R.id.interval_reward_ll, "field 'mIntervalRewardLl'", LinearLayout.class);
    target.mIntervalRewardBg = Utils.findRequiredViewAsType(source, R.id.interval_reward_bg, "field 'mIntervalRewardBg'", ImageView.class);
    target.mIntervalRewardHead = Utils.findRequiredViewAsType(source, R.id.interval_reward_head, "field 'mIntervalRewardHead'", ImageView.class);
    target.mIntervalRewardName = Utils.findRequiredViewAsType(source, R.id.interval_reward_name, "field 'mIntervalRewardName'", TextView.class);
    target.mIntervalRewardPrice = Utils.findRequiredViewAsType(source, R.id.interval_reward_price, "field 'mIntervalRewardPrice'", TextView.class);
  }

  /**
   * Cannot be called twice: the second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before this.target is cleared, so the assignments below still reach the
    // fragment.
    MainQuizFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each reference set in the constructor, in the same order, so the fragment no longer
    // holds its views after unbind; a field missed here keeps its view alive.
    target.mQuizProgressBar = null;
    target.mPkgIv = null;
    target.mProgressPkgBtn = null;
    target.mQuizTitleTv = null;
    target.mAnswer1Btn = null;
    target.mAnswer2Btn = null;
    target.mQuestionsLeftTv = null;
    target.mProgressTotalNumTv = null;
    target.mTipsSwitchl = null;
    target.mTopScollTips1 = null;
    target.mTopScollTips2 = null;
    target.mTopScollTips3 = null;
    target.mUserImg = null;
    target.mNickname = null;
    target.mProgressCurrentNumTv = null;
    target.mTotalTureAnswerTv = null;
    target.mQizeNumberTv = null;
    target.mReadTaskIv = null;
    target.mPkgTips = null;
    target.mFistGuideIv = null;
    target.imvWithdrawGold = null;
    target.imvWithdrawDiamond = null;
    target.pbGold = null;
    target.pbDiamond = null;
    target.llRewardBuff = null;
    target.buffShiwei = null;
    target.buffGewei = null;
    target.mLianduiShiwei = null;
    target.mLianduiGewei = null;
    target.llLiandui = null;
    target.mIntervalRewardRl = null;
    target.mIntervalRewardLl = null;
    target.mIntervalRewardBg = null;
    target.mIntervalRewardHead = null;
    target.mIntervalRewardName = null;
    // The last binding in the constructor; any field added there needs its null line here too.
    target.mIntervalRewardPrice = null;
  }
}
