/*
 * Holds the quiz fragment as the only page of a ViewPager. It keeps the balance text in step with
 * RxBus amount messages. It acts on the quiz fragment's callbacks: the reward animation, a
 * notification line that hides after a delay, and opening the settings screen. The fragment is
 * created in initWidget and gets this activity as its listener. When the reward animation ends,
 * the activity hides it and asks the fragment to load the next question. processLogic subscribes
 * to amount messages, and onDestroy disposes that subscription and clears any pending hide.
 */
package com.sollevia.android.wanjuan.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.base.BaseActivity;
import com.sollevia.android.wanjuan.event.RxBus;
import com.sollevia.android.wanjuan.event.UserAmountMsg;
import com.sollevia.android.wanjuan.ui.dialog.EnvelopesDialog;
import com.sollevia.android.wanjuan.ui.fragment.MainQuizFragment;
import com.sollevia.android.wanjuan.utils.FastClickUtil;
import com.sollevia.android.wanjuan.utils.ScreenUtil;
import com.sollevia.android.wanjuan.utils.SystemBarUtil;
import com.valrera.android.sdk.mediation.AdVideoHelper;
import com.valrera.android.xsbusi.XSBusiSdk;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.lang.ref.WeakReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 答题: the launcher screen. It holds the quiz page, shows the balance, and answers the quiz's
 * calls for the reward animation, the notification line and the mine page.
 */
@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity implements MainQuizFragment.OnClickListener {
    /** The chest's withdrawal chance is open (the first draw point reached). */
    public static boolean isAvailable;
    /** Right answers counted towards the next draw point. */
    public static int mProgressAnswerNum;
    /** The right-answer count of the next draw point. */
    public static int mNextLuckDrawNum;
    public static boolean isAntiMode;

    RelativeLayout mSystemBar;
    LinearLayout mTopTipsRl;
    TextView mTopTipsPrice1Tv;
    TextView mTopTipsPrice2Tv;
    ImageView mTitleWithdrawTipsIv;
    LinearLayout mNotifiLayout;
    TextView mNotifiContent;
    RelativeLayout mTitleBar;
    ImageView mTotalPriceIv;
    LinearLayout mToMineLayout;
    TextView mTotalPriceTv;
    ImageView mEnvelopesBtn;
    TextView mPkgDotTv;
    RelativeLayout mTitleBarGreen;
    ImageView mFeedbackBtn;
    ViewPager mVp;
    RelativeLayout mTabLayout;
    MagicIndicator mTab;
    TextView mTaskDot;
    TextView mMineDot;
    LottieAnimationView mRewardPkgAnim;
    RelativeLayout rlMain;

    private MainQuizFragment mQuizFragment;
    private Disposable mAmountDisposable;
    /**
     * Handler on the main looper, so the delayed hide runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single shared Runnable, so removeCallbacks can find and cancel a hide that is already
     * pending.
     */
    private final Runnable mHideNotifi = () -> mNotifiLayout.setVisibility(View.GONE);

    @Override
    protected int getLayoutId() {
        return R.layout.wanjuan_activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        SystemBarUtil.transparentStatusBar(this);
        mSystemBar.getLayoutParams().height = ScreenUtil.getStatusBarHeight();
        // A weak reference lets AdVideoHelper reach this activity without keeping it in memory
        // once it is destroyed.
        AdVideoHelper.mainActivity = new WeakReference<>(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Shows the SDK's current balance before any amount message arrives.
        mTotalPriceTv.setText(XSBusiSdk.getUserAmount());
        mQuizFragment = MainQuizFragment.getInstance();
        mQuizFragment.setOnClickListener(this);
        // getItem returns the same fragment for every position and getCount is 1, so the pager
        // only ever shows the quiz page.
        mVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mQuizFragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        mRewardPkgAnim.setAnimation("reward_pkg_anim.json");
        // The quiz's reward paths leave the next question to this animation's end.
        mRewardPkgAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding the animation view stops it from covering the question that is loaded
                // next.
                mRewardPkgAnim.setVisibility(View.GONE);
                mQuizFragment.OnLoadQuestionView();
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // observeOn moves each message to the main thread, because the handler writes to views.
        mAmountDisposable = RxBus.getInstance().toObservable(UserAmountMsg.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    // Type 7 carries the new amount in the message (FlipCardDialog posts it after
                    // a claim). Type 5 re-reads the balance from the SDK and shows or hides the
                    // withdraw tip. Other types are ignored.
                    if (msg.getType() == 7) {
                        mTotalPriceTv.setText(msg.getAmount());
                    } else if (msg.getType() == 5) {
                        mTotalPriceTv.setText(XSBusiSdk.getUserAmount());
                        mTitleWithdrawTipsIv.setVisibility(msg.isShowTips() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    void OnClick(View view) {
        // Drops taps that FastClickUtil reports as too quick, so a screen or dialog is not opened
        // twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // The switch has no default, so other ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.quiz_total_price_iv:
                WithdrawRecordActivity.intentTo(this);
                break;
            case R.id.main_to_mine_layout:
                // Goes through the same method the quiz fragment calls, so both paths open the
                // settings screen.
                OnToMinePageBtn();
                break;
            case R.id.qize_envelopes_btn:
                new EnvelopesDialog(this).show();
                break;
            case R.id.main_geen_feedback:
                startActivity(new Intent(this, CommonProblemActivity.class));
                break;
        }
    }

    @Override
    public void OnToMinePageBtn() {
        SettingActivity.intentTo(this);
    }

    @Override
    public void OnStarRewardAnim(int rightNum) {
        mRewardPkgAnim.setVisibility(View.VISIBLE);
        // The listener added in initWidget takes over when the animation ends, hiding it and
        // loading the next question.
        mRewardPkgAnim.playAnimation();
    }

    @Override
    public void OnShowNotifiView(int curTrueNum) {
        // For example, curTrueNum 5 shows "恭喜您已答对5题，继续答题领红包".
        mNotifiContent.setText("恭喜您已答对" + curTrueNum + "题，继续答题领红包");
        mNotifiLayout.setVisibility(View.VISIBLE);
        // Cancelling the pending hide before posting a new one restarts the 3000 ms timer. A
        // second call within 3 s keeps the line up for 3 s after the latest call.
        mHandler.removeCallbacks(mHideNotifi);
        mHandler.postDelayed(mHideNotifi, 3000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every callback and message on this handler, including a pending
        // hide that would touch views after destroy.
        mHandler.removeCallbacksAndMessages(null);
        // Disposing stops amount messages from writing to this activity's views after it is gone.
        mAmountDisposable.dispose();
        super.onDestroy();
    }
}
