/*
 * Runs a two-choice quiz screen: progress is restored, each question shows its answers in random
 * order, and a tap compares the chosen button's text with the correct answer. Correct answers
 * fetch a reward config from XSBusiSdk and route it through one of several dialogs whose close
 * paths claim the reward, then load the next question or ask the host to animate. Wrong answers
 * open a dialog that allows a retry or moves on. Withdraw progress lives in static MainActivity
 * fields and is saved with this fragment's counters by saveRecordToDB. Preference flags, set
 * before each prompt shows, keep one-time prompts from repeating.
 */
package com.sollevia.android.wanjuan.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.base.BaseMVPFragment;
import com.sollevia.android.wanjuan.event.RedTaskMsg;
import com.sollevia.android.wanjuan.event.RxBus;
import com.sollevia.android.wanjuan.event.UserAmountMsg;
import com.sollevia.android.wanjuan.model.bean.DailyTaskRecordBean;
import com.sollevia.android.wanjuan.model.bean.LuckDrawRecordBean;
import com.sollevia.android.wanjuan.model.bean.QuestionBean;
import com.sollevia.android.wanjuan.model.bean.QuizRecordBean;
import com.sollevia.android.wanjuan.model.bean.StatisticalRecordBean;
import com.sollevia.android.wanjuan.model.local.DBManager;
import com.sollevia.android.wanjuan.presenter.MainQuizPresenter;
import com.sollevia.android.wanjuan.presenter.contract.MainQuizContract;
import com.sollevia.android.wanjuan.ui.activity.MainActivity;
import com.sollevia.android.wanjuan.ui.dialog.AccountConfirmDialog;
import com.sollevia.android.wanjuan.ui.dialog.CongratsDialog;
import com.sollevia.android.wanjuan.ui.dialog.DivinationDialog;
import com.sollevia.android.wanjuan.ui.dialog.DoubleCardDialog;
import com.sollevia.android.wanjuan.ui.dialog.DoubleRewardDialog;
import com.sollevia.android.wanjuan.ui.dialog.ExtraRewardDialog;
import com.sollevia.android.wanjuan.ui.dialog.FirstEnterDialog;
import com.sollevia.android.wanjuan.ui.dialog.FirstShowDialog;
import com.sollevia.android.wanjuan.ui.dialog.FlipCardDialog;
import com.sollevia.android.wanjuan.ui.dialog.ForecastReduceDialog;
import com.sollevia.android.wanjuan.ui.dialog.ForecastResultDialog;
import com.sollevia.android.wanjuan.ui.dialog.ForecastTaskDialog;
import com.sollevia.android.wanjuan.ui.dialog.ForecastTurntableDialog;
import com.sollevia.android.wanjuan.ui.dialog.LoadingDialog;
import com.sollevia.android.wanjuan.ui.dialog.LuckForecastDialog;
import com.sollevia.android.wanjuan.ui.dialog.MoneyTip2Dialog;
import com.sollevia.android.wanjuan.ui.dialog.MoneyTipDialog;
import com.sollevia.android.wanjuan.ui.dialog.PkgBufferDialog;
import com.sollevia.android.wanjuan.ui.dialog.PkgBufferFailDialog;
import com.sollevia.android.wanjuan.ui.dialog.PkgNewUserDialog;
import com.sollevia.android.wanjuan.ui.dialog.PkgTurntableDialog;
import com.sollevia.android.wanjuan.ui.dialog.QuizResultFalseDialog;
import com.sollevia.android.wanjuan.ui.dialog.QuizResultTrueDialog;
import com.sollevia.android.wanjuan.ui.dialog.RankDialog;
import com.sollevia.android.wanjuan.ui.dialog.RewardDialog;
import com.sollevia.android.wanjuan.ui.dialog.SurprisePkgDialog;
import com.sollevia.android.wanjuan.ui.dialog.VideoOverDialog;
import com.sollevia.android.wanjuan.ui.dialog.WithdrawDailyDialog;
import com.sollevia.android.wanjuan.ui.dialog.WithdrawRedTaskDialog;
import com.sollevia.android.wanjuan.utils.BigDecimalUtil;
import com.sollevia.android.wanjuan.utils.FastClickUtil;
import com.sollevia.android.wanjuan.utils.LogUtil;
import com.sollevia.android.wanjuan.utils.QuizValueUtil;
import com.sollevia.android.wanjuan.utils.ScreenUtil;
import com.sollevia.android.wanjuan.utils.SharedPreferencesUtil;
import com.sollevia.android.wanjuan.utils.TimeUtil;
import com.sollevia.android.wanjuan.utils.ToastUtil;
import com.sollevia.android.wanjuan.utils.UMengStatisticsUtil;
import com.sollevia.android.wanjuan.widget.text.SerifHeiMediumTextView;
import com.umeng.analytics.MobclickAgent;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.XSSdk;
import com.valrera.android.xsbusi.gamemodule.RedPacketRewardResult;
import com.valrera.android.xsbusi.module.LocalRedTask;
import com.valrera.android.xsbusi.module.LuckDrawReward;
import com.valrera.android.xsbusi.module.RedPacketRewardConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Implements MainQuizContract.View, so the presenter hands its animators back through OnPkgIvAnmin
 * and OnAnswerBtnAmin and can reset the current question through OnReloadQuestionView.
 */
@SuppressLint("NonConstantResourceId")
public class MainQuizFragment extends BaseMVPFragment<MainQuizContract.Presenter> implements MainQuizContract.View {
    /**
     * Its max is the next withdraw point and its progress the answers counted toward it;
     * checkPkgRewardProgress sets both to the same value to draw a full bar.
     */
    @BindView(R.id.quiz_progress_bar)
    ProgressBar mQuizProgressBar;
    @BindView(R.id.quiz_progress_pkg_iv)
    ImageView mPkgIv;
    /**
     * A tap runs checkPkgReward. The button is hidden when business mode is off and made invisible
     * when the lucky draw is disabled.
     */
    @BindView(R.id.quiz_progress_pkg_btn)
    RelativeLayout mProgressPkgBtn; //宝箱
    @BindView(R.id.quiz_title_tv)
    TextView mQuizTitleTv; //题目
    @BindView(R.id.quiz_answer1_btn)
    SerifHeiMediumTextView mAnswer1Btn; //答案1
    @BindView(R.id.quiz_answer2_btn)
    SerifHeiMediumTextView mAnswer2Btn; //答案2
    /**
     * Shows either the "answers still needed" text built in initPkgRogress or mRewardText once the
     * target is reached.
     */
    @BindView(R.id.quiz_questions_left_tv)
    TextView mQuestionsLeftTv; //还差几道题领红包
    @BindView(R.id.quiz_progress_total_tv)
    TextView mProgressTotalNumTv; //进度条目标题数
    /**
     * Its checked state is persisted under quiz_tips_switch and decides whether the presenter
     * plays the top scrolling tips.
     */
    @BindView(R.id.quiz_tips_switch)
    CheckBox mTipsSwitchl; //滚动条开关
    @BindView(R.id.quiz_top_scoll_tips1)
    ImageView mTopScollTips1; //滚动条1
    @BindView(R.id.quiz_top_scoll_tips2)
    ImageView mTopScollTips2; //滚动条2
    /**
     * Banner that showUserTips slides across the top, carrying the user's head image and nickname.
     */
    @BindView(R.id.quiz_top_scoll_tips3)
    RelativeLayout mTopScollTips3;
    @BindView(R.id.quiz_top_scoll_user_img)
    ImageView mUserImg;
    @BindView(R.id.quiz_top_scoll_nickname)
    TextView mNickname;
    /**
     * initPkgRogress compares the text of this counter with mProgressTotalNumTv to decide whether
     * the bar is already full, so both must hold plain numbers.
     */
    @BindView(R.id.quiz_current_true_num_tv) // 进度条当前答对数
            TextView mProgressCurrentNumTv;
    @BindView(R.id.quiz_total_true_answer_tv) // 总答对题目个数
            TextView mTotalTureAnswerTv;
    @BindView(R.id.quiz_number_tv) // 当前题目数
            TextView mQizeNumberTv;
    @BindView(R.id.quiz_read_task_tv) // 红包任务图标
            ImageView mReadTaskIv;
    @BindView(R.id.quiz_pkg_tips) // 宝箱提示
            ImageView mPkgTips;
    /**
     * Shown with a rocking animation after the first-launch dialogs and hidden by the first
     * accepted answer tap in checkAnswer.
     */
    @BindView(R.id.quiz_first_guide) // 第一次进入页面指导
            ImageView mFistGuideIv;
    @BindView(R.id.imv_withdraw_gold)
    ImageView imvWithdrawGold;
    @BindView(R.id.imv_withdraw_diamond)
    ImageView imvWithdrawDiamond;
    @BindView(R.id.pb_gold)
    ProgressBar pbGold;
    @BindView(R.id.pb_diamond)
    ProgressBar pbDiamond;
    /**
     * Visible only when the streak is at least five and getOptimizePop is on; setRewardBuffView
     * fills its two digit images.
     */
    @BindView(R.id.ll_reward_buff)
    LinearLayout llRewardBuff;
    @BindView(R.id.buff_shiwei)
    ImageView buffShiwei;
    @BindView(R.id.buff_gewei)
    ImageView buffGewei;
    /**
     * Tens and units digits of the current streak, loaded from the assets number/num_N.png in
     * updateQuestionView.
     */
    @BindView(R.id.liandui_shiwei)
    ImageView mLianduiShiwei;
    @BindView(R.id.liandui_gewei)
    ImageView mLianduiGewei;
    @BindView(R.id.ll_liandui)
    View llLiandui;
    //区间红包
    @BindView(R.id.interval_reward_rl)
    RelativeLayout mIntervalRewardRl;
    @BindView(R.id.interval_reward_ll)
    LinearLayout mIntervalRewardLl;
    @BindView(R.id.interval_reward_bg)
    ImageView mIntervalRewardBg;

    @BindView(R.id.interval_reward_head)
    ImageView mIntervalRewardHead;

    @BindView(R.id.interval_reward_name)
    TextView mIntervalRewardName;
    @BindView(R.id.interval_reward_price)
    TextView mIntervalRewardPrice;

    private QuizValueUtil mValueUtil;
    private SharedPreferencesUtil mSpUtil;
    private QuizResultTrueDialog mTrueDialog;
    private QuizResultFalseDialog mFalseDialog;
    private WithdrawDailyDialog mWithdrawDailyDialog;
    private PkgNewUserDialog mPkgNewUserDialog; // 奖金获得弹框
    private PkgTurntableDialog mPkgTurntableDialog; // 转盘弹框
    private PkgBufferDialog mBufferDialog;
    private PkgBufferFailDialog mBufferFailDialog;
    private RewardDialog rewardDialog;
    private WithdrawRedTaskDialog mRedTaskDialog;
    private DoubleRewardDialog mDoubleRewardDialog;
    private LoadingDialog mLoadingDialog;
    private VideoOverDialog videoOverDialog;

    private DBManager mDBManager;
    /**
     * Cached so that the same instance is posted and later removed; a new instance on each call
     * would leave removeCallbacks with nothing to match.
     */
    private Runnable mDelayLoadingRunnable;

    /**
     * Supplied by the presenter through OnPkgIvAnmin. It is started when a withdraw chance appears
     * and ended when the chance is dropped.
     */
    private AnimatorSet mPkgAnim;
    private AnimatorSet mGuideAnim;
    /**
     * Supplied by the presenter through OnAnswerBtnAmin and started each time a new question is
     * drawn.
     */
    private AnimatorSet mAnswerBtnAnim;
    private AnimatorSet mIntervalAnim;
    private List<QuestionBean> mQuestionList;
    private QuestionBean mCurrentQuestion;   // 当前题目

    /**
     * One-based position in the question sequence. It advances on every correct answer, and on a
     * wrong answer once its dialog closes, and it picks the entry from mQuestionList.
     */
    private int mCurrentQuestionPos = 1; // 当前题号
    /**
     * Lifetime correct answers. Most threshold checks (notifications, rank dialog, double card,
     * surprise box, milestone dialogs) key off this value.
     */
    private int mTotalTrueAnswerNum = 0;
    /**
     * Correct answers for the date in mTodayTimeStr, restored from the daily task record in
     * initLastData.
     */
    private int mTodayTrueAnswerNum = 0;
    /**
     * Not restored from the database, so each fragment instance starts its streak at zero.
     */
    private int mContinuousTrueNum = 0;  //连对次数

    /**
     * Main-looper handler that SDK callbacks are posted onto; onDestroyView clears all of its
     * pending work.
     */
    private Handler mHandler;

    private OnClickListener mListener; // 答题完成 返回主页
    private AssetManager mAssetManager;
    private boolean isFirstQuizSeeVideo = false; //第一题答错后观看了视频
    /**
     * Set when a money tip is shown at a total that is 9 modulo 20, so the rank dialog that call
     * would have shown is deferred to the next showMoneyDialogTip call.
     */
    private boolean isHaveRankDialog; //是否需要弹出排行榜
    private boolean isDelyView = false;
    /**
     * Built once in initData and reused whenever the bar reaches a withdraw point.
     */
    private SpannableStringBuilder mRewardText;
    /**
     * Read once in initLastData. Its formatted date keys the daily record, so while this fragment
     * lives all writes go to the date captured at start.
     */
    private long mTodayTime = 0;
    private String mTodayTimeStr = "";

    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public static MainQuizFragment getInstance() {
        return new MainQuizFragment();
    }

    /**
     * Picks the taller layout only for screens higher than 1920 px and at most 1080 px wide. A
     * 1080×2340 screen gets wanjuan_fragment_main_quiz, while 1080×1920 and 1440×2560 both fall to
     * the _1920 layout.
     */
    @Override
    protected int getLayout() {
        //高素质手机1920 以上
        if (ScreenUtil.getScreenHight() > 1920 && ScreenUtil.getScreenWidth() <= 1080) {
            return R.layout.wanjuan_fragment_main_quiz;
        } else {
            return R.layout.wanjuan_fragment_main_quiz_1920;
        }
    }

    /**
     * Creates the MainQuizPresenter behind every mPresenter call below.
     */
    @Override
    protected MainQuizContract.Presenter bindPresenter() {
        return new MainQuizPresenter();
    }

    /**
     * Loads the question bank once; updateQuestionView indexes into this list for every question.
     * mAssetManager stays null if there is no context at this point.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //获取DB管理类
        mDBManager = DBManager.getInstance();
        mSpUtil = SharedPreferencesUtil.getInstance();
        mValueUtil = QuizValueUtil.getInstance();
        mQuestionList = mDBManager.getQuestionList(); //获取题库

        if (getContext() != null)
            mAssetManager = getContext().getAssets();
        mHandler = new Handler(Looper.getMainLooper());
        mRewardText = new SpannableStringBuilder("恭喜获得提现机会，快去提现吧");
        // Indexes 11 to 13 cover the second 提现 in the sentence, which is coloured with
        // color_FFFF7058.
        mRewardText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FFFF7058)), 11, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Both presenter animation setups run before the first question is drawn, because
        // updateQuestionView starts mAnswerBtnAnim without a null check.
        mPresenter.initPkgAnim(mPkgIv); //初始化宝箱动画
        mPresenter.initAnswerBtnAnim(mAnswer1Btn, mAnswer2Btn); //初始化答案按钮点击动画

        // Must run before OnLoadQuestionView, which reads the restored position and counters. It
        // also sets mTodayTime, which the first-launch branch below saves.
        initLastData(); //初始化当前题号

        OnLoadQuestionView(); //显示当前题目

        if (mValueUtil.getBuisOpen()) {
            mProgressPkgBtn.setVisibility(View.VISIBLE);
            mQuestionsLeftTv.setVisibility(View.VISIBLE);
            mQuizProgressBar.setVisibility(View.VISIBLE);

            mTipsSwitchl.setVisibility(View.VISIBLE);  //动画滚动条开关
            mPresenter.initTopScollAnim(mTopScollTips1, mTopScollTips2); //顶部滚动条动画初始化
            mTipsSwitchl.setChecked(mSpUtil.getBoolean("quiz_tips_switch", true)); //顶部滚动条开关

            // 第一次进入 APP 显示引导弹框
            if (mSpUtil.getBoolean("first_time_enter", true)) {
                mSpUtil.putBoolean("first_time_enter", false);
                mSpUtil.putLong("first_time_enter_time", mTodayTime);
                mPresenter.setPlayWhenReady(false); //语音停止播放
                //已删除记录时不再弹框
                if (!XSBusiSdk.hasDelete()) {
                    FirstShowDialog firstShowDialog = new FirstShowDialog(getContext());
                    firstShowDialog.setOnDismissListener(dialog -> {
                        final FirstEnterDialog firstDialog = new FirstEnterDialog(getContext());
                        firstDialog.setOnDismissListener(dialog1 -> {
                            mPresenter.setPlayWhenReady(true);
                            mFistGuideIv.setVisibility(View.VISIBLE);
                            mGuideAnim = new AnimatorSet();
                            // Each animator plays 16 times (one run plus 15 repeats) of 1500 ms,
                            // so the guide rocks for about 24 seconds.
                            ObjectAnimator oab1 = ObjectAnimator.ofFloat(mFistGuideIv, "rotationX", 0f, -25f, 0f);
                            oab1.setRepeatCount(15);
                            oab1.setDuration(1500);
                            ObjectAnimator oab4 = ObjectAnimator.ofFloat(mFistGuideIv, "rotation", 0f, -15f, 0f);
                            oab4.setRepeatCount(15);
                            oab4.setDuration(1500);
                            mGuideAnim.playTogether(oab1, oab4);
                            mGuideAnim.start();
                        });
                        mHandler.postDelayed(firstDialog::show, 400);//金币弹框消失后 延迟一段时间弹出
                    });
                    firstShowDialog.show();
                }
            }
        } else {
            // With business mode off, the box button, the progress bar, the remaining-count text,
            // the tips switch and the guide are hidden, and the switch is forced off.
            mProgressPkgBtn.setVisibility(View.GONE);
            mQuestionsLeftTv.setVisibility(View.INVISIBLE);
            mQuizProgressBar.setVisibility(View.INVISIBLE); //红包进度条

            mTipsSwitchl.setVisibility(View.GONE);
            mTipsSwitchl.setChecked(false); //顶部滚动条开关
            mFistGuideIv.setVisibility(View.GONE);
        }
        // This check runs after both branches, so a disabled lucky draw hides the progress UI even
        // in business mode. Only initPkgRogress and checkPkgRewardProgress make it visible again,
        // and only when the lucky draw is enabled.
        if (!XSBusiSdk.isLuckyDrawEnable()) {
            mQuizProgressBar.setVisibility(View.INVISIBLE);
            llLiandui.setVisibility(View.INVISIBLE);
            mQuestionsLeftTv.setVisibility(View.INVISIBLE);
            mProgressPkgBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initClick() {
        super.initClick();
        // Persists the choice and starts or stops the presenter's top scroll animation at once.
        mTipsSwitchl.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mSpUtil.putBoolean("quiz_tips_switch", isChecked);
            mPresenter.setPlayScollAnim(isChecked);
        });

        //答案1按钮点击
        mAnswer1Btn.setOnClickListener(v -> {
            // FastClickUtil drops rapid repeat taps, and checkAnswer also disables both buttons on
            // the first accepted tap. The button's visible text is what gets compared with the
            // answer.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            checkAnswer(mAnswer1Btn.getText().toString(), 1);
        });

        //答案2按钮点击
        mAnswer2Btn.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            checkAnswer(mAnswer2Btn.getText().toString(), 2);
        });

        // The toast shows the reward-class limit minus the parsed gold amount: a limit of 1000
        // with "850" gold gives a difference of 150.
        imvWithdrawGold.setOnClickListener(v ->
                ToastUtil.showShort("仅差" + BigDecimalUtil.sub(XSBusiSdk.getRewardClassLimit(), Double.parseDouble(XSBusiSdk.getGoldAmount())) + "个金币即可提现300元"));

        imvWithdrawDiamond.setOnClickListener(v ->
                ToastUtil.showShort("仅差" + BigDecimalUtil.sub(XSBusiSdk.getRewardClassLimit(), Double.parseDouble(XSBusiSdk.getDiamondAmount())) + "个钻石即可提现300元"));

        //宝箱按钮点击
        mProgressPkgBtn.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            checkPkgReward();
        });

        // A tap only reports an analytics event; no dialog opens here.
        mReadTaskIv.setOnClickListener(view -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            XSSdk.onEvent("Answer", "{\"Answer\":\"Answer1\"}");
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        //红包任务完成后隐藏 图标
        //领取任务后显示
        addDisposable(RxBus.getInstance().toObservable(RedTaskMsg.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    if (msg.getType() == 1) { //完成
                        if (mReadTaskIv != null)
                            mReadTaskIv.setVisibility(View.GONE);
                    } else if (msg.getType() == 2) { //领取
                        LocalRedTask task = XSBusiSdk.getDoingRedTask();
                        if (task != null && task.status == 1) {
                            if (mReadTaskIv != null)
                                mReadTaskIv.setVisibility(View.VISIBLE);
                        } else {
                            if (mReadTaskIv != null)
                                mReadTaskIv.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    /**
     * Audio resumes only when this is the visible page. tips_03_show and new_user_03_show_dialog
     * are read and then cleared, so each banner or dialog appears once per time its flag is set.
     * setUserVisibleHint clears the same dialog flag, so whichever runs first shows the dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainQuizFragment");
        if (getUserVisibleHint()) {
            mPresenter.setPlayWhenReady(true); //音乐播放
        }

        if (mValueUtil.getBuisOpen()) {
            if (mTipsSwitchl != null) {
                mPresenter.setPlayScollAnim(mTipsSwitchl.isChecked());  //动画滚动条开关
            }
            if (mSpUtil.getBoolean("tips_03_show", false)) {
                mSpUtil.putBoolean("tips_03_show", false);
                showUserTips(); //显示提现动画
            }
            if (mSpUtil != null && getUserVisibleHint() && mSpUtil.getBoolean("new_user_03_show_dialog", false)) {
                mSpUtil.putBoolean("new_user_03_show_dialog", false);
                new LuckForecastDialog(getContext()).show();
            }
        }
    }

    /**
     * Can run before the view and the presenter exist, hence the null checks. On becoming visible
     * it resumes audio, drops the box hint when no withdraw record from the last ten minutes
     * remains, shows the pending forecast dialog once, and syncs the task icon for task status 0
     * or 1. On hiding it pauses audio.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mPresenter != null) {
                mPresenter.setPlayWhenReady(true);
            }
            if (!MainActivity.isAvailable && mPkgAnim != null && mPkgTips != null && mPkgTips.getVisibility() == View.VISIBLE) {
                if (!checkPkgCanJump()) { //不能提现时隐藏宝箱提示
                    mPkgTips.setVisibility(View.INVISIBLE);
                    mPkgAnim.end();
                }
            }
            if (mSpUtil != null && mSpUtil.getBoolean("new_user_03_show_dialog", false)) {
                mSpUtil.putBoolean("new_user_03_show_dialog", false);
                new LuckForecastDialog(getContext()).show();
            }

            LocalRedTask task = XSBusiSdk.getDoingRedTask();
            if (task != null && (task.status == 0 || task.status == 1)) {
                if (mReadTaskIv != null)
                    mReadTaskIv.setVisibility(View.VISIBLE);
            } else {
                if (mReadTaskIv != null)
                    mReadTaskIv.setVisibility(View.GONE);
            }
        } else {
            if (mPresenter != null) {
                mPresenter.setPlayWhenReady(false);
            }
        }
    }

    /**
     * Entry point for drawing the next question, called from dialog callbacks and SDK results. The
     * Activity check stops late callbacks from touching a finished screen.
     */
    @Override
    public void OnLoadQuestionView() {
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        updateQuestionView(); //更新题目页面
        showMoneyDialogTip();
        showGoldOrDiamondIcon();
    }

    /**
     * Shows at most one money prompt per call, tried in a fixed order, and falls back to the rank
     * dialog when none applies. Each prompt's flag is written before its dialog shows, so the
     * prompt does not repeat even if the dialog is dismissed at once.
     */
    public void showMoneyDialogTip() {
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        // The 500 prompt fires once the balance from getUserAmount reaches 450. At a balance of
        // 462.5 it shows 37.5 still missing.
        if (!mSpUtil.getBoolean("money500", false) && Double.parseDouble(XSBusiSdk.getUserAmount()) >= 450.0) {
            mSpUtil.putBoolean("money500", true);
            MoneyTipDialog moneyTipDialog = new MoneyTipDialog(getActivity());
            moneyTipDialog.setText(BigDecimalUtil.sub(500.0, Double.parseDouble(XSBusiSdk.getUserAmount())) + "元");
            moneyTipDialog.setMoney(" 500.00元");
            moneyTipDialog.show();
            // A prompt shown at totals 9, 29, 49 and so on takes the place of that call's rank
            // dialog, so the flag hands it to the next call, which passes true to showRankDialog.
            isHaveRankDialog = mTotalTrueAnswerNum % 20 == 9 ;

        } else {

            // nearLimit is the class limit minus one, so with a limit of 300 the near-limit prompt
            // fires from 299 on.
            double nearLimit = BigDecimalUtil.sub(XSBusiSdk.getRewardClassLimit(), 1d);
            int rewardClass = XSBusiSdk.getRewardClass();
            // Class 0 compares the cash balance with the limit, class 1 the gold amount and class
            // 2 the diamond amount. Any other class goes straight to the rank dialog.
            if (rewardClass == 0) {
                if (!mSpUtil.getBoolean("money2_money", false) && Double.parseDouble(XSBusiSdk.getUserAmount()) >= nearLimit) {
                    mSpUtil.putBoolean("money2_money", true);

                    MoneyTip2Dialog moneyTipDialog = new MoneyTip2Dialog(getActivity());
                    moneyTipDialog.setText(BigDecimalUtil.sub(XSBusiSdk.getRewardClassLimit(), Double.parseDouble(XSBusiSdk.getUserAmount())) + "元");
                    moneyTipDialog.show();
                    isHaveRankDialog = mTotalTrueAnswerNum % 20 == 9 ;

                } else {
                    if (isHaveRankDialog) {
                        showRankDialog(true);
                        isHaveRankDialog = false;
                    } else {
                        showRankDialog(false);
                    }
                }
            } else if (rewardClass == 1) {
                // In class 1 the first call shows the limit as a gold target, formatted with at
                // most two decimals (300.0 becomes 300), and passes true to isShowSurpriseDialog.
                if (!mSpUtil.getBoolean("money1_money", false)) {
                    mSpUtil.putBoolean("money1_money", true);

                    MoneyTipDialog moneyTipDialog = new MoneyTipDialog(getActivity());
                    moneyTipDialog.setText(new DecimalFormat("####.##").format(XSBusiSdk.getRewardClassLimit()) + "个金币");
                    moneyTipDialog.isShowSurpriseDialog(true);
                    moneyTipDialog.show();
                    isHaveRankDialog = mTotalTrueAnswerNum % 20 == 9 ;

                } else if (!mSpUtil.getBoolean("money2_gold", false) && Double.parseDouble(XSBusiSdk.getGoldAmount()) >= nearLimit) {
                    mSpUtil.putBoolean("money2_gold", true);

                    MoneyTip2Dialog moneyTipDialog = new MoneyTip2Dialog(getActivity());
                    moneyTipDialog.setText(BigDecimalUtil.sub(XSBusiSdk.getRewardClassLimit(), Double.parseDouble(XSBusiSdk.getGoldAmount())) + "个金币");
                    moneyTipDialog.show();
                    isHaveRankDialog = mTotalTrueAnswerNum % 20 == 9 ;
                } else {
                    if (isHaveRankDialog) {
                        showRankDialog(true);
                        isHaveRankDialog = false;
                    } else {
                        showRankDialog(false);
                    }
                }
            } else if (rewardClass == 2) {
                // The first diamond prompt of class 2 is stored under the key money1_gold; the
                // later diamond prompts use their own keys.
                if (!mSpUtil.getBoolean("money1_gold", false)) {
                    mSpUtil.putBoolean("money1_gold", true);

                    MoneyTipDialog moneyTipDialog = new MoneyTipDialog(getActivity());
                    moneyTipDialog.setText(new DecimalFormat("####.##").format(XSBusiSdk.getRewardClassLimit()) + "个钻石");
                    moneyTipDialog.isShowSurpriseDialog(true);
                    moneyTipDialog.show();
                    isHaveRankDialog = mTotalTrueAnswerNum % 20 == 9 ;

                } else if (!mSpUtil.getBoolean("money2_diamond", false) && Double.parseDouble(XSBusiSdk.getDiamondAmount()) >= nearLimit) {
                    mSpUtil.putBoolean("money2_diamond", true);

                    MoneyTip2Dialog moneyTipDialog = new MoneyTip2Dialog(getActivity());
                    moneyTipDialog.setText(BigDecimalUtil.sub(XSBusiSdk.getRewardClassLimit(), Double.parseDouble(XSBusiSdk.getDiamondAmount())) + "个钻石");
                    moneyTipDialog.show();
                    isHaveRankDialog = mTotalTrueAnswerNum % 20 == 9 ;

                } else if (Double.parseDouble(XSBusiSdk.getDiamondAmount()) >= BigDecimalUtil.sub(XSBusiSdk.getRewardClassLimit(), 2d) && !mSpUtil.getBoolean("money1_diamond", false)) {
                    mSpUtil.putBoolean("money1_diamond", true);

                    MoneyTipDialog moneyTipDialog = new MoneyTipDialog(getActivity());
                    moneyTipDialog.setText(BigDecimalUtil.sub(XSBusiSdk.getRewardClassLimit(), Double.parseDouble(XSBusiSdk.getDiamondAmount())) + "个钻石");
                    moneyTipDialog.show();
                    isHaveRankDialog = mTotalTrueAnswerNum % 20 == 9 ;

                } else {
                    if (isHaveRankDialog) {
                        showRankDialog(true);
                        isHaveRankDialog = false;
                    } else {
                        showRankDialog(false);
                    }
                }
            } else {
                if (isHaveRankDialog) {
                    showRankDialog(true);
                    isHaveRankDialog = false;
                } else {
                    showRankDialog(false);
                }
            }
        }
    }


    /**
     * Class 1 shows the gold icon and bar, class 2 the diamond ones, and anything else hides all
     * four. The bar's max and progress are truncated to int, so a limit of 300.0 and an amount of
     * "299.8" draw 299 of 300.
     */
    public void showGoldOrDiamondIcon() {
        if (XSBusiSdk.getRewardClass() == 1) {
            imvWithdrawGold.setVisibility(View.VISIBLE);
            imvWithdrawDiamond.setVisibility(View.GONE);
            pbGold.setVisibility(View.VISIBLE);
            pbDiamond.setVisibility(View.GONE);
            pbGold.setMax((int) XSBusiSdk.getRewardClassLimit());
            pbGold.setProgress((int) Double.parseDouble(XSBusiSdk.getGoldAmount()));
        } else if (XSBusiSdk.getRewardClass() == 2) {
            imvWithdrawGold.setVisibility(View.GONE);
            imvWithdrawDiamond.setVisibility(View.VISIBLE);
            pbGold.setVisibility(View.GONE);
            pbDiamond.setVisibility(View.VISIBLE);
            pbDiamond.setMax((int) XSBusiSdk.getRewardClassLimit());
            pbDiamond.setProgress((int) Double.parseDouble(XSBusiSdk.getDiamondAmount()));
        } else {
            imvWithdrawGold.setVisibility(View.GONE);
            imvWithdrawDiamond.setVisibility(View.GONE);
            pbGold.setVisibility(View.GONE);
            pbDiamond.setVisibility(View.GONE);
        }

    }


    /**
     * Restores counters from the last QuizRecordBean and from today's DailyTaskRecordBean. With no
     * quiz record the counters keep their field defaults (position 1, zero answers) and
     * MainActivity's progress is left as it is.
     */
    private void initLastData() {
        mTodayTime = QuizValueUtil.getSystemTime();
        mTodayTimeStr = TimeUtil.getDateFormat().format(new Date(mTodayTime));
        //初始化答对题数
        QuizRecordBean record = mDBManager.getQuizRecord(); //查询上次记录
        if (record != null) {
            mTotalTrueAnswerNum = record.getTotalTrueAnswer();
            mCurrentQuestionPos = record.getAnswerProgress();
            MainActivity.mProgressAnswerNum = record.getCurrentRewardProgress();
            MainActivity.mNextLuckDrawNum = record.getNextRewardPos();

        } else {
            MainActivity.mNextLuckDrawNum = XSBusiSdk.getNextDrawPoint(MainActivity.mProgressAnswerNum);
        }

        // Whichever branch ran above, the next point is taken from getNextDrawPoint for the
        // current progress.
        MainActivity.mNextLuckDrawNum = XSBusiSdk.getNextDrawPoint(MainActivity.mProgressAnswerNum);

        // When progress sits exactly on the first-withdraw count and the next point equals it, the
        // lookup starts one past it. With both at 10, the lookup uses 11.
        if (MainActivity.mNextLuckDrawNum == XSBusiSdk.getFirstWithdrawAnswer() && MainActivity.mProgressAnswerNum == XSBusiSdk.getFirstWithdrawAnswer()) {
            //第一次提现题目数量
            MainActivity.mNextLuckDrawNum = XSBusiSdk.getNextDrawPoint(MainActivity.mProgressAnswerNum + 1);
            //+1 防止 答题量和 提现快重合 没有进度
        }

        DailyTaskRecordBean dailyRecord = mDBManager.getDailyTaskRecord(mTodayTimeStr);
        if (dailyRecord != null) {
            mTodayTrueAnswerNum = dailyRecord.getTodayAnswerNum();
        }
        // The task icon shows for task status 0 or 1 and hides otherwise, including when there is
        // no task.
        LocalRedTask task = XSBusiSdk.getDoingRedTask();
        if (task != null && (task.status == 0 || task.status == 1)) {
            if (mReadTaskIv != null)
                mReadTaskIv.setVisibility(View.VISIBLE);
        } else {
            if (mReadTaskIv != null)
                mReadTaskIv.setVisibility(View.GONE);
        }
    }

    /**
     * Logs the shown event for this position once, resets both buttons, draws the question and the
     * streak digits, and in business mode updates withdraw progress and fires milestone dialogs
     * and notifications keyed on the answer counts.
     */
    private void updateQuestionView() {
        // The _01 event is sent when this position has no record or its shown flag is false. In
        // both cases a new record holding only the position and the shown flag is saved, so later
        // visits skip the event.
        StatisticalRecordBean statisticalRecord = mDBManager.getStatisticalRecord(mCurrentQuestionPos);
        if (statisticalRecord != null && !statisticalRecord.isShow()) {
            XSSdk.onEvent("T" + mCurrentQuestionPos, "{\"Quiz\":\"T" + mCurrentQuestionPos + "_01\"}");
            statisticalRecord = new StatisticalRecordBean()
                    .setRecordSubjectPos(mCurrentQuestionPos)
                    .setShow(true);
            mDBManager.saveStatisticalRecord(statisticalRecord);
            UMengStatisticsUtil.getInstance().reportOnEvent("Quiz",
                    "T" + mCurrentQuestionPos,
                    "T" + mCurrentQuestionPos + "_01");
        } else {
            if (statisticalRecord == null) {
                XSSdk.onEvent("T" + mCurrentQuestionPos, "{\"Quiz\":\"T" + mCurrentQuestionPos + "_01\"}");
                statisticalRecord = new StatisticalRecordBean()
                        .setRecordSubjectPos(mCurrentQuestionPos)
                        .setShow(true);
                mDBManager.saveStatisticalRecord(statisticalRecord);
                UMengStatisticsUtil.getInstance().reportOnEvent("Quiz",
                        "T" + mCurrentQuestionPos,
                        "T" + mCurrentQuestionPos + "_01");
            }
        }
        mAnswer1Btn.setBackgroundResource(R.mipmap.wanjuan_quiz_ic_answer_bg);
        mAnswer2Btn.setBackgroundResource(R.mipmap.wanjuan_quiz_ic_answer_bg);

        //更新题号
        mQizeNumberTv.setText(mCurrentQuestionPos + "");

        //更新总答对题数
        mTotalTureAnswerTv.setText(mTotalTrueAnswerNum + "");

        // With an empty bank nothing more is drawn; checkAnswer returns early on the same
        // condition.
        if (mQuestionList.size() == 0) {
            return;
        }

        //vivo 审核时题目偏移100条
        if (XSBusiSdk.isVIVOReview()) {
            // In review mode the pick is shifted 100 entries into the list and wraps at its end.
            // Example: with 500 questions, position 1 maps to index 100 and position 401 to 0.
            mCurrentQuestion = mQuestionList.get((((mCurrentQuestionPos - 1) % (mQuestionList.size() - 1)) + 100) % mQuestionList.size());
        } else {
            // Positions cycle through indexes 0 to size minus 2. With 500 questions, position 1
            // maps to index 0, position 499 to 498, and position 500 back to 0.
            mCurrentQuestion = mQuestionList.get((mCurrentQuestionPos - 1) % (mQuestionList.size() - 1));
        }

        mQuizTitleTv.setText(mCurrentQuestion.getDesc());
        // The first question puts the correct answer on button 1. After that, nextInt(10) % 2 == 0
        // holds for 5 of the 10 values, so each order has even odds.
        if (mCurrentQuestionPos == 1 || new Random().nextInt(10) % 2 == 0) {
            mAnswer1Btn.setText(mCurrentQuestion.getAnswer());
            mAnswer2Btn.setText(mCurrentQuestion.getErrorAnswer());
        } else {
            mAnswer1Btn.setText(mCurrentQuestion.getErrorAnswer());
            mAnswer2Btn.setText(mCurrentQuestion.getAnswer());
        }

        // Plays the question's audio by its id, then starts the entrance animation and re-enables
        // the buttons that checkAnswer disabled.
        mPresenter.playUrl(mCurrentQuestion.getQuestionId());
        mAnswerBtnAnim.start();
        mAnswer1Btn.setClickable(true);
        mAnswer2Btn.setClickable(true);

        // st and gt are the tens and units of the streak. A streak of 23 loads num_2 and num_3; a
        // streak under 10 hides the tens image.
        int st = mContinuousTrueNum / 10;
        int gt = mContinuousTrueNum % 10;

        if (XSBusiSdk.getOptimizePop() && mContinuousTrueNum >= 5) {
            llRewardBuff.setVisibility(View.VISIBLE);
            setRewardBuffView(buffShiwei, buffGewei, mContinuousTrueNum);
        } else {
            llRewardBuff.setVisibility(View.GONE);
        }

        mLianduiShiwei.setVisibility(st == 0 ? View.GONE : View.VISIBLE);
        // Both streams are closed by try-with-resources. A failure to open or decode an asset is
        // only printed, and the previous digit images stay.
        try (InputStream shiweiIn = mAssetManager.open("number/num_" + st + ".png");
             InputStream geweiIn = mAssetManager.open("number/num_" + gt + ".png")) {
            Bitmap shiweiBm = BitmapFactory.decodeStream(shiweiIn);
            mLianduiShiwei.setImageBitmap(shiweiBm);

            Bitmap geweiBm = BitmapFactory.decodeStream(geweiIn);
            mLianduiGewei.setImageBitmap(geweiBm);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mValueUtil.getBuisOpen()) {
            //红包进度
            initPkgRogress();
            // Each milestone is one-shot through its tuomin_* flag. At a total of 20 the flag is
            // cleared only once an Activity is present, while at 25 and 35 it is cleared before
            // the Activity check.
            if (XSBusiSdk.getDesensitization()) { //脱敏策略开关
                // 第20题 转盘弹窗
                if (mTotalTrueAnswerNum == 20 && mSpUtil.getBoolean("tuomin_20ti", true) && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                    mSpUtil.putBoolean("tuomin_20ti", false);
                    ForecastTurntableDialog forecastTurntableDialog = new ForecastTurntableDialog(getActivity());
                    forecastTurntableDialog.setOnListener(() -> {
                        XSSdk.onEvent("Forecast_Turntable_Reward");
                        ForecastTaskDialog forecastTaskDialog = new ForecastTaskDialog(getActivity());
                        forecastTaskDialog.show();
                    });
                    forecastTurntableDialog.show();
                }
                if (mTotalTrueAnswerNum == 25 && mSpUtil.getBoolean("tuomin_25ti", true)) {
                    mSpUtil.putBoolean("tuomin_25ti", false);
                    if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                        ForecastReduceDialog reduceDialog = new ForecastReduceDialog(getActivity());
                        reduceDialog.show();
                    }
                }
                if (mTotalTrueAnswerNum == 35 && mSpUtil.getBoolean("tuomin_35ti", true)) {
                    mSpUtil.putBoolean("tuomin_35ti", false);
                    if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                        AccountConfirmDialog confirmDialog = new AccountConfirmDialog(getActivity());
                        confirmDialog.show();
                    }
                }

                // Keyed on today's count, not the lifetime total. tuomin_40ti is cleared only in
                // the divination dialog's listener, so a failed or empty reward request leaves it
                // set, and the request repeats the next time this view loads with today's count
                // still at 41.
                if (mTodayTrueAnswerNum == 41 && mSpUtil.getBoolean("tuomin_40ti", true)) {
                    getDelayLoadingShow();
                    // The result is moved onto the UI thread before the loading dialog and the
                    // divination dialog are touched.
                    XSBusiSdk.getAnswerReward(mTodayTrueAnswerNum, result -> {
                        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                            getActivity().runOnUiThread(() -> {
                                getDelayLoadingDismiss();
                                if (result != null && result.getData() != null) {
                                    XSSdk.onEvent("Forecast_Divination_Show");
                                    new DivinationDialog(getActivity())
                                            .setData(result.getData())
                                            .setOnListener(() -> {
                                                mSpUtil.putBoolean("tuomin_40ti", false);
                                                if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                                                    XSSdk.onEvent("Forecast_Divination_Ti");
                                                    ForecastResultDialog resultDialog = new ForecastResultDialog(getActivity());
                                                    resultDialog.show();
                                                }
                                            }).show();
                                }
                            });
                        }
                    });
                }
            }

            //区间红包动画
            if (XSBusiSdk.isAnonnOpen() && mTotalTrueAnswerNum > 0 && mTotalTrueAnswerNum < 40) {
                if ((mTotalTrueAnswerNum - 4) % 5 == 0) {
                    showIntervalReward();
                    mHandler.postDelayed(() -> {
                        if (mTotalTrueAnswerNum == 9 || mTotalTrueAnswerNum == 14 || mTotalTrueAnswerNum == 19) {
                            // notifi_inside_show_pos holds the last total that produced a
                            // notification, so coming back to the same total does not send it
                            // again.
                            int notInPos = mSpUtil.getInt("notifi_inside_show_pos", 0);
                            if (notInPos != mTotalTrueAnswerNum) {
                                mSpUtil.putInt("notifi_inside_show_pos", mTotalTrueAnswerNum);
                                if (mListener != null) {
                                    mListener.OnShowNotifiView(mTotalTrueAnswerNum);
                                }
                            }
                        }
                    }, 3000);
                    return;
                }
            }

            // Totals 2, 6, 9, 14 and 19 notify the host through OnShowNotifiView, once per total.
            if (mTotalTrueAnswerNum == 2 || mTotalTrueAnswerNum == 6
                    || mTotalTrueAnswerNum == 9 || mTotalTrueAnswerNum == 14
                    || mTotalTrueAnswerNum == 19) {
                int notInPos = mSpUtil.getInt("notifi_inside_show_pos", 0);
                if (notInPos != mTotalTrueAnswerNum) {
                    mSpUtil.putInt("notifi_inside_show_pos", mTotalTrueAnswerNum);
                    if (mListener != null) {
                        mListener.OnShowNotifiView(mTotalTrueAnswerNum);
                    }
                }
            }
        }
    }

    /**
     * Shows a two-digit value taken from the streak, with the units image set to num_0. Streaks
     * below 15 show 10, below 30 show 20, below 50 show 30, and from 50 up show 50. A streak of 20
     * loads num_2 and num_0.
     */
    private void setRewardBuffView(ImageView shiweiImg, ImageView geweiImg, int currentBuff) {
        int shiwei = 5;
        int gewei = 0;
        if (currentBuff < 15) {
            shiwei = 1;

        } else if (currentBuff < 30) {
            shiwei = 2;

        } else if (currentBuff < 50) {
            shiwei = 3;
        }
        try (InputStream shiweiIn = mAssetManager.open("number/num_" + shiwei + ".png");
             InputStream geweiIn = mAssetManager.open("number/num_" + gewei + ".png")) {
            Bitmap shiweiBm = BitmapFactory.decodeStream(shiweiIn);
            shiweiImg.setImageBitmap(shiweiBm);

            Bitmap geweiBm = BitmapFactory.decodeStream(geweiIn);
            geweiImg.setImageBitmap(geweiBm);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the bar toward the next withdraw point and records withdraw chances in the shared
     * MainActivity fields. With no chance pending, it keeps a full bar from a recent record, or
     * recounts from the lifetime total and redraws. With a chance pending, it only drops a stale
     * first-withdraw chance. It ends by saving the whole state.
     */
    @SuppressLint("SetTextI18n")
    private void initPkgRogress() {
        if (!MainActivity.isAvailable) {
            // A full bar (current text equal to target text) plus a withdraw record from the last
            // ten minutes means a chance is still shown. If the total has reached the next point
            // past the first withdraw, another chance is recorded at the total and the target
            // moves on. This path returns before the saveRecordToDB call at the end.
            if (checkPkgCanJump() && mProgressCurrentNumTv.getText().toString().equals(mProgressTotalNumTv.getText().toString())) {
                if (mTotalTrueAnswerNum >= MainActivity.mNextLuckDrawNum && MainActivity.mProgressAnswerNum > XSBusiSdk.getFirstWithdrawAnswer()) {
                    MainActivity.isAvailable = false;
                    long systemTime = QuizValueUtil.getSystemTime();
                    LuckDrawRecordBean luckDrawRecord = new LuckDrawRecordBean();
                    luckDrawRecord.setRecordTime(systemTime);
                    luckDrawRecord.setRecordType(1);
                    luckDrawRecord.setRewardPos(mTotalTrueAnswerNum);
                    mDBManager.saveLuckDrwaRecord(luckDrawRecord);
                    MainActivity.mNextLuckDrawNum = XSBusiSdk.getNextDrawPoint(mTotalTrueAnswerNum + 1);

                    UserAmountMsg msg = new UserAmountMsg().setType(5).setShowTips(true);
                    RxBus.getInstance().post(msg);//刷新余额
                }
                checkPkgRewardProgress(); //检查存储的提现机会 已查看过不算
                return;
            }

            // From here on the bar counts the lifetime total.
            MainActivity.mProgressAnswerNum = mTotalTrueAnswerNum;

            // 第一次拿提现
            // 此时 mNextLuckDrawNum = XSBusiSdk.getFirstWithdrawAnswer();
            if (MainActivity.mProgressAnswerNum >= XSBusiSdk.getFirstWithdrawAnswer() && MainActivity.mNextLuckDrawNum == XSBusiSdk.getFirstWithdrawAnswer()) {
                mPresenter.setPlayWhenReady(false);

                MainActivity.mNextLuckDrawNum = XSBusiSdk.getNextDrawPoint(MainActivity.mProgressAnswerNum + 1);

                if (!mSpUtil.getBoolean("user_withdraw_show_dialog", false)) {
                    mSpUtil.putBoolean("user_withdraw_show_dialog", true);
                    new Handler().postDelayed(() -> {
                        if (getActivity() == null) {
                            return;
                        }
                        CongratsDialog dialog = new CongratsDialog(getActivity());
                        dialog.setListener(content -> {
                            // Setting new_user_03_show_dialog makes onResume or setUserVisibleHint
                            // show the LuckForecastDialog when this page is seen again.
                            mSpUtil.putBoolean("new_user_03_show_dialog", true);
                            if (mListener != null) {
                                mListener.OnToMinePageBtn();
                            }
                        });
                        dialog.show();
                    }, 100);
                }
            }

            mQuizProgressBar.setMax(MainActivity.mNextLuckDrawNum);
            mQuizProgressBar.setProgress(MainActivity.mProgressAnswerNum);
            if (XSBusiSdk.isLuckyDrawEnable()) {
                mQuizProgressBar.setVisibility(View.VISIBLE);
                llLiandui.setVisibility(View.VISIBLE);
                mQuestionsLeftTv.setVisibility(View.VISIBLE);
                mProgressPkgBtn.setVisibility(View.VISIBLE);
            }

            // The current count is capped at the target, so progress 12 against a target of 10
            // shows 10 of 10.
            mProgressCurrentNumTv.setText((Math.min(MainActivity.mProgressAnswerNum, MainActivity.mNextLuckDrawNum) + ""));
            mProgressTotalNumTv.setText(MainActivity.mNextLuckDrawNum + "");

            if (MainActivity.mProgressAnswerNum < MainActivity.mNextLuckDrawNum) {
                // Example: target 30 and progress 27 give str "3", so the span 4 to 5 colours the
                // 3 and the span 10 to 12 colours 提现 near the end.
                String str = (MainActivity.mNextLuckDrawNum - MainActivity.mProgressAnswerNum) + "";
                SpannableStringBuilder builder = new SpannableStringBuilder("继续答对" + str + "题，就可以提现啦");
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FFFF7058)), 4, 4 + str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FFFF7058)), 4 + str.length() + 5, 4 + str.length() + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mQuestionsLeftTv.setText(builder);

                UserAmountMsg msg = new UserAmountMsg().setType(5).setShowTips(false);
                RxBus.getInstance().post(msg);//刷新余额
            } else {
                // At or past the target, isAvailable is set and the box animates. Past the first
                // withdraw point, the chance is saved as a LuckDrawRecordBean at the target and
                // isAvailable is cleared again, so only a first-withdraw chance keeps it set;
                // later chances live as records read by checkPkgCanJump.
                mQuestionsLeftTv.setText(mRewardText);

                MainActivity.isAvailable = true;
                mPkgAnim.start();
                mPkgTips.setVisibility(View.VISIBLE);
                //非第一次提现需要 重置进度条
                if (MainActivity.mProgressAnswerNum > XSBusiSdk.getFirstWithdrawAnswer()) {
                    MainActivity.isAvailable = false;
                    long systemTime = QuizValueUtil.getSystemTime();
                    LuckDrawRecordBean luckDrawRecord = new LuckDrawRecordBean();
                    luckDrawRecord.setRecordTime(systemTime);
                    luckDrawRecord.setRecordType(1);
                    luckDrawRecord.setRewardPos(MainActivity.mNextLuckDrawNum);
                    mDBManager.saveLuckDrwaRecord(luckDrawRecord);
                    MainActivity.mNextLuckDrawNum = XSBusiSdk.getNextDrawPoint(MainActivity.mProgressAnswerNum + 1);

                    UserAmountMsg msg = new UserAmountMsg().setType(5).setShowTips(true);
                    RxBus.getInstance().post(msg);//刷新余额
                }
            }
            // Any recorded chance overrides the bar drawn above with a full bar at that record's
            // position.
            checkPkgRewardProgress(); //检查存储的提现机会

        } else {
            //第一次
            if (MainActivity.mNextLuckDrawNum == XSBusiSdk.getFirstWithdrawAnswer() &&
                    mTodayTrueAnswerNum > XSBusiSdk.getFirstWithdrawAnswer()) {
                MainActivity.mNextLuckDrawNum = XSBusiSdk.getNextDrawPoint(mTodayTrueAnswerNum);
                MainActivity.isAvailable = false;
                mPkgTips.setVisibility(View.INVISIBLE);
                mPkgAnim.end();
                initPkgRogress();
            }
        }
        // Persists the position, the totals and the shared withdraw fields after every redraw of
        // progress.
        saveRecordToDB(); // 保存当前题号到数据库 活跃时间
    }

    /**
     * True when any type-1 withdraw record is younger than 599 seconds: leftTime is 600000 ms
     * minus the record's age and must exceed 1000. A record 500000 ms old leaves 100000 and
     * counts; one 599500 ms old leaves 500 and does not.
     */
    private boolean checkPkgCanJump() {
        List<LuckDrawRecordBean> luckeDrawRecord = mDBManager.getLuckDrawRecord();
        if (luckeDrawRecord != null && luckeDrawRecord.size() > 0) {
            for (LuckDrawRecordBean record : luckeDrawRecord) {
                long leftTime = 600000L - (QuizValueUtil.getSystemTime() - record.getRecordTime());
                if (record.getRecordType() == 1 && leftTime > 1000) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressLint("SetTextI18n")
    private void checkPkgRewardProgress() {
        List<LuckDrawRecordBean> allLuckDraw = mDBManager.getLuckDrawRecord();
        if (allLuckDraw != null && allLuckDraw.size() > 0) {
            int currentPos = 1000000;
            for (LuckDrawRecordBean recordBean : allLuckDraw) {
                if (currentPos > recordBean.getRewardPos() && recordBean.getRecordType() == 1) {
                    currentPos = recordBean.getRewardPos();
                }
            }
            if (currentPos != 1000000) {
                mQuizProgressBar.setMax(currentPos);
                mQuizProgressBar.setProgress(currentPos);
                mProgressCurrentNumTv.setText(currentPos + "");
                mProgressTotalNumTv.setText(currentPos + "");
                mPkgAnim.start();
                mPkgTips.setVisibility(View.VISIBLE);
                mQuestionsLeftTv.setText(mRewardText);
                if (XSBusiSdk.isLuckyDrawEnable()) {
                    mQuizProgressBar.setVisibility(View.VISIBLE);
                    llLiandui.setVisibility(View.VISIBLE);
                    mQuestionsLeftTv.setVisibility(View.VISIBLE);
                    mProgressPkgBtn.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Both buttons are disabled and audio paused first, so a second tap cannot be handled while
     * the result is pending. On an empty bank the method returns with both buttons still disabled.
     */
    private void checkAnswer(String answer, int clickInt) {
        mFistGuideIv.setVisibility(View.GONE);
        mAnswer1Btn.setClickable(false);
        mAnswer2Btn.setClickable(false);
        //同时暂停播放音乐
        mPresenter.setPlayWhenReady(false);
        if (mQuestionList.size() == 0) {
            return;
        }
        // A correct answer sends the level event, then the _02 event once per position through the
        // record's true flag.
        if (answer.equals(mCurrentQuestion.getAnswer())) { //答案正确
            XSSdk.onEvent("level", "{\"Level\":\"" + mCurrentQuestionPos + "\"}");
            StatisticalRecordBean statisticalRecord = mDBManager.getStatisticalRecord(mCurrentQuestionPos);
            if (statisticalRecord != null && !statisticalRecord.getIsTrue()) {
                XSSdk.onEvent("T" + mCurrentQuestionPos, "{\"Quiz\":\"T" + mCurrentQuestionPos + "_02\"}");
                XSSdk.onEvent("Quiz", "{\"Quiz\":\"1\"}");

                statisticalRecord.setIsTrue(true);
                mDBManager.saveStatisticalRecord(statisticalRecord);

                UMengStatisticsUtil.getInstance().reportOnEvent("Quiz",
                        "T" + mCurrentQuestionPos,
                        "T" + mCurrentQuestionPos + "_02");
            }
            // The four counters advance before any reward call, so from here on
            // mCurrentQuestionPos - 1 is the question just answered; getWinReward and
            // doubleRewardClose rely on that.
            mCurrentQuestionPos++;
            mTotalTrueAnswerNum++;
            mTodayTrueAnswerNum++;
            mContinuousTrueNum++;

            if (clickInt == 1) {
                mAnswer1Btn.setBackgroundResource(R.mipmap.wanjuan_quiz_ic_answer_bg_true);
            } else {
                mAnswer2Btn.setBackgroundResource(R.mipmap.wanjuan_quiz_ic_answer_bg_true);
            }
            //正确答案
            mPresenter.playRawFile(R.raw.quiz_answer_success, getContext());

            //加载新题目
            if (mValueUtil.getBuisOpen()) {
                getWinReward();
            } else {
                OnLoadQuestionView();
            }

        } else { //答案错误
            // A wrong answer sends the _04 event once per position. In business mode the position
            // is not advanced here: the false dialog's OnClose does that, or OnSeeVideo lets the
            // player retry the same question.
            StatisticalRecordBean statisticalRecord = mDBManager.getStatisticalRecord(mCurrentQuestionPos);
            if (statisticalRecord != null && !statisticalRecord.getIsFalse()) {
                XSSdk.onEvent("T" + mCurrentQuestionPos, "{\"Quiz\":\"T" + mCurrentQuestionPos + "_04\"}");
                XSSdk.onEvent("Quiz", "{\"Quiz\":\"0\"}");
                statisticalRecord.setIsFalse(true);
                mDBManager.saveStatisticalRecord(statisticalRecord);

                UMengStatisticsUtil.getInstance().reportOnEvent("Quiz",
                        "T" + mCurrentQuestionPos,
                        "T" + mCurrentQuestionPos + "_04");
            }
            if (clickInt == 1) {
                mAnswer1Btn.setBackgroundResource(R.mipmap.wanjuan_quiz_ic_answer_bg_fail);
            } else {
                mAnswer2Btn.setBackgroundResource(R.mipmap.wanjuan_quiz_ic_answer_bg_fail);
            }

            if (mValueUtil.getBuisOpen()) {
                //错误答案
                mPresenter.playRawFile(R.raw.quiz_answer_fail, getContext());
                getFalseDialog().show();

            } else {
                // Without business mode, a wrong answer resets the streak and moves straight on.
                mContinuousTrueNum = 0;
                mCurrentQuestionPos++;
                OnLoadQuestionView();
            }
        }
        // Runs before any async reward result arrives and saves the counters as just updated. In
        // business mode the position after a wrong answer is saved unchanged.
        saveRecordToDB();
    }

    /**
     * Asks XSBusiSdk for the reward config for the lifetime total and the question just answered,
     * with the result posted to mHandler. A null result, a non-zero code or a missing config shows
     * a toast and loads the next question. The try covers only exceptions thrown while the request
     * starts.
     */
    private void getWinReward() {
        try {
            getDelayLoadingShow();
            XSBusiSdk.getWinReward(mTotalTrueAnswerNum, mCurrentQuestionPos - 1, result -> mHandler.post(() -> {
                getDelayLoadingDismiss();
                if (result != null && result.code == 0 && result.config != null) {
                    // MainActivity.isAntiMode is refreshed from every successful config.
                    MainActivity.isAntiMode = result.config.antiMode;
                    RedPacketRewardConfig config = result.config;
                    // The first correct answer ever shows FlipCardDialog once. isFirstQuizSeeVideo
                    // marks that the first question was retried after a video and is reported
                    // here.
                    if (mSpUtil.getBoolean("first_time_right", true)) { //第一次答对
                        mSpUtil.putBoolean("first_time_right", false); //只弹一次
                        if (isFirstQuizSeeVideo) {
                            isFirstQuizSeeVideo = false;
                            XSSdk.onEvent("New", "{\"Quiz\":\"New_02\"}");
                        }
                        getFlipCardDialog(config);
                    } else {
                        // huanChongStatus routes the config to the buffer dialog and bypasses the
                        // double card and surprise checks.
                        if (config.huanChongStatus) {
                            getBufferDialog().setPkgConfig(config);
                            getBufferDialog().show();
                        } else {
                            //十题弹出双倍卡
                            if (mTotalTrueAnswerNum > 10 && mTotalTrueAnswerNum % 10 == 2 && config.value > 0.0f && !config.antiMode) {
                                DoubleCardDialog doubleCardDialog = new DoubleCardDialog(getActivity());
                                doubleCardDialog.show();

                                doubleCardDialog.setDismissListener(() -> showGetRewardDialog(config, true));
                            } else {
                                showGetRewardDialog(config, false);
                            }
                        }
                    }
                    // Syncs the task icon after each reward; unlike the RxBus handler, this
                    // accepts status 0 as well as 1.
                    LocalRedTask task = XSBusiSdk.getDoingRedTask();
                    if (task != null && (task.status == 0 || task.status == 1)) {
                        mReadTaskIv.setVisibility(View.VISIBLE);
                    } else {
                        mReadTaskIv.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showShort("红包正在路上，请继续答题");
                    OnLoadQuestionView();
                }
            }));
        } catch (Exception e) {
            ToastUtil.showShort("红包正在路上，请继续答题");
            OnLoadQuestionView();
        }
    }

    /**
     * Totals 17, 27, 37 and so on get SurprisePkgDialog when the reward class is at most 2.
     * Otherwise, without a double card, getOptimizePop and a class below 2 pick RewardDialog, and
     * everything else goes to the result dialog with the day's, lifetime and streak counts. At 22
     * with a double card, 22 % 10 is 2 and isDoublCard skips RewardDialog, so the result dialog
     * opens with the double flag.
     */
    private void showGetRewardDialog(RedPacketRewardConfig config, boolean isDoublCard) {
        if (mTotalTrueAnswerNum > 10 && (mTotalTrueAnswerNum % 10) == 7 && XSBusiSdk.getRewardClass() <= 2) {
            SurprisePkgDialog surPkgDialog = getSurprisePkgDialog(config);
            surPkgDialog.show();
        } else if (!isDoublCard && (XSBusiSdk.getOptimizePop()) && (XSBusiSdk.getRewardClass() < 2)) {
            getRewardDialog().setPkgConfig(config);
            getRewardDialog().show();

        } else {
            getTrueDialog().setTotalTrueNum(mTotalTrueAnswerNum);
            getTrueDialog().setTodayTrueNum(mTodayTrueAnswerNum);
            getTrueDialog().setContinuTrueNum(mContinuousTrueNum);
            getTrueDialog().setPkgConfig(config);
            getTrueDialog().setDoubleCard(isDoublCard);
            getTrueDialog().show();
        }
    }

    /**
     * Closes the MobclickAgent page session opened in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainQuizFragment");
    }

    /**
     * Pauses audio whenever the fragment stops, whatever its visibility.
     */
    @Override
    public void onStop() {
        super.onStop();
        mPresenter.setPlayWhenReady(false);
    }

    /**
     * Built once and reused. Its listener reads mTotalTrueAnswerNum when it runs, not when it was
     * created.
     */
    private PkgBufferDialog getBufferDialog() {
        if (mBufferDialog == null) {
            mBufferDialog = new PkgBufferDialog(getActivity());
            mBufferDialog.setEnterType(1);
            mBufferDialog.setOnListener(new PkgBufferDialog.OnListener() {
                @Override
                public void OnRewardClose(String configId, int type) {
                    getDelayLoadingShow();
                    XSBusiSdk.getRedPacketReward(configId, true, result -> mHandler.post(() -> {
                        getDelayLoadingDismiss();
                        if (result.code == 0) {
                            if (result.amount <= 0.0f) {
                                getBufferFailDialog().show();
                            } else {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    XSSdk.onEvent("Buffer", "{\"Buffer_Quiz_Pkg\":\"Reward\"}");
                                    getDoubleRewardDialog().setOwnerActivity(getActivity());
                                    getDoubleRewardDialog().setPkgResult(result);
                                    getDoubleRewardDialog().show();
                                }

                                if (mListener != null) {
                                    mListener.OnStarRewardAnim(mTotalTrueAnswerNum);
                                }
                                showGoldDiamondAnimator(result);
                            }
                        } else {
                            ToastUtil.showShort(result.msg);
                            OnLoadQuestionView();
                        }
                    }));
                }

                @Override
                public void OnDirectClose(RedPacketRewardConfig config) {
                    XSBusiSdk.getRedPacketReward(config.configId, false, true, result -> mHandler.post(() -> {
                        if (config.hasExtraRewardv2 && result.amount > 0.f) { //额外奖励弹窗
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                getDoubleRewardDialog().setOwnerActivity(getActivity());
                                getDoubleRewardDialog().setPkgResult(result);
                                getDoubleRewardDialog().show();
                            }
                            if (mListener != null) {
                                mListener.OnStarRewardAnim(mTotalTrueAnswerNum);
                            }
                            showGoldDiamondAnimator(result);
                        } else {
                            OnLoadQuestionView();
                        }
                    }));
                }
            });
        }
        return mBufferDialog;
    }

    private PkgBufferFailDialog getBufferFailDialog() {
        if (mBufferFailDialog == null) {
            mBufferFailDialog = new PkgBufferFailDialog(getActivity());
            mBufferFailDialog.setEnterType(1);
            // When the fail dialog closes, the next question loads.
            mBufferFailDialog.setOnListener(() -> {
                OnLoadQuestionView();
            });
        }
        return mBufferFailDialog;
    }

    private RewardDialog getRewardDialog() {
        if (rewardDialog == null) {
            rewardDialog = new RewardDialog(getActivity());
            // Claims on every dismissal of the reward dialog, using the config the dialog holds;
            // that config also decides whether extra-reward handling runs.
            rewardDialog.setOnDismissListener(dialog -> {
                RedPacketRewardConfig config = rewardDialog.getConfig();
                rewardClose(config.configId, config.hasExtraRewardv2);
            });
        }
        return rewardDialog;
    }

    /**
     * Claims with false. A null result or a non-zero code loads the next question. Success
     * broadcasts the balance as a type-7 UserAmountMsg, shows VideoOverDialog when an extra reward
     * exists, then checks for the extra-reward dialog and starts the host's reward animation.
     */
    private void rewardClose(String configId, boolean hasExtraRewardv2) {
        getDelayLoadingShow();
        XSBusiSdk.getRedPacketReward(configId, false, result -> mHandler.post(() -> {
            getDelayLoadingDismiss();
            if (result == null) {
                OnLoadQuestionView();
            } else {
                if (result.code != 0) {
                    ToastUtil.showShort(result.msg);
                    OnLoadQuestionView();
                } else {
                    //刷新余额
                    String amount = XSBusiSdk.getUserAmount();
                    UserAmountMsg msg = new UserAmountMsg().setType(7).setAmount(amount);
                    RxBus.getInstance().post(msg);
                    if (hasExtraRewardv2) { //额外奖励弹窗
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            getVideoOverDialog().setPkgResult(result);
                            getVideoOverDialog().show();
                            // The dismiss listener is set after show; it still runs when the
                            // dialog later closes, and it replaces the listener left by an earlier
                            // reward on this reused dialog.
                            getVideoOverDialog().setOnDismissListener(dialog -> checkExtraRewardDialog(result));
                        }
                    }
                    //通知动画效果
                    if (mListener != null) {
                        mListener.OnStarRewardAnim(mTotalTrueAnswerNum);
                    }
                }
            }
        }));
    }

    /**
     * Created once and reused for every extra-reward result.
     */
    public VideoOverDialog getVideoOverDialog() {
        if (videoOverDialog == null) {
            videoOverDialog = new VideoOverDialog(getActivity());
        }
        return videoOverDialog;
    }


    /**
     * Unlike the cached dialogs, a new SurprisePkgDialog is built each time. Its two close paths
     * share the claim methods used by the result dialog.
     */
    private SurprisePkgDialog getSurprisePkgDialog(RedPacketRewardConfig config) {
        SurprisePkgDialog pkgDialog = new SurprisePkgDialog(getActivity());
        pkgDialog.setRewardConfig(config);
        pkgDialog.setOnListener(new SurprisePkgDialog.OnListener() {
            @Override
            public void OnRewardClose(String configId) {
                doubleRewardClose(configId);
            }

            @Override
            public void OnDirectClose(String configId, boolean hasExtraRewardv2, boolean isRewardClassChanged) {
                directRewardClose(configId, isRewardClassChanged);
            }
        });
        return pkgDialog;
    }

    /**
     * Built once. Its video close claims a doubled reward through doubleRewardClose, and its
     * direct close goes through directRewardClose.
     */
    private QuizResultTrueDialog getTrueDialog() {
        if (mTrueDialog == null) {
            mTrueDialog = new QuizResultTrueDialog(getActivity());

            mTrueDialog.setOnListener(new QuizResultTrueDialog.OnListener() {
                @Override
                public void OnRewardClose(String configId) {
                    doubleRewardClose(configId);
                }

                @Override
                public void OnDirectClose(String configId, boolean hasExtraRewardv2, boolean isRewardClassChanged) {
                    directRewardClose(configId, isRewardClassChanged);
                }
            });
        }
        return mTrueDialog;
    }

    /**
     * The _03 event uses mCurrentQuestionPos - 1 because the position has already advanced past
     * the answered question. The claim passes true; on success DoubleRewardDialog shows, its
     * dismissal checks for an extra reward, and the reward animation and icon refresh run.
     */
    private void doubleRewardClose(String configId) {
        getDelayLoadingShow();
        ToastUtil.showShort("观看视频获得翻倍奖励");
        StatisticalRecordBean statisticalRecord = mDBManager.getStatisticalRecord(mCurrentQuestionPos - 1);
        if (statisticalRecord != null && !statisticalRecord.getIsDoubleVideo()) {
            XSSdk.onEvent("T" + (mCurrentQuestionPos - 1), "{\"Quiz\":\"T" + (mCurrentQuestionPos - 1) + "_03\"}");

            statisticalRecord.setIsDoubleVideo(true);
            mDBManager.saveStatisticalRecord(statisticalRecord);

            UMengStatisticsUtil.getInstance().reportOnEvent("Quiz",
                    "T" + (mCurrentQuestionPos - 1),
                    "T" + (mCurrentQuestionPos - 1) + "_03");
        }
        XSBusiSdk.getRedPacketReward(configId, true, result -> mHandler.post(() -> {
            getDelayLoadingDismiss();
            if (result == null) {
                OnLoadQuestionView();
            } else {
                if (result.code == 0) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getDoubleRewardDialog().setOwnerActivity(getActivity());
                        getDoubleRewardDialog().setPkgResult(result);
                        getDoubleRewardDialog().show();
                        getDoubleRewardDialog().setOnDismissListener(dialog -> checkExtraRewardDialog(result));
                    }
                    //通知动画效果
                    if (mListener != null) {
                        mListener.OnStarRewardAnim(mTotalTrueAnswerNum);
                    }
                    showGoldDiamondAnimator(result);
                } else {
                    ToastUtil.showShort(result.msg);
                    OnLoadQuestionView();
                }
            }
        }));
    }

    /**
     * Claims with false. The double reward dialog appears only when the reward class changed, but
     * the reward animation and icon refresh run on every success.
     */
    private void directRewardClose(String configId, boolean isRewardClassChanged) {
        getDelayLoadingShow();
        XSBusiSdk.getRedPacketReward(configId, false, result -> mHandler.post(() -> {
            getDelayLoadingDismiss();
            if (result == null) {
                OnLoadQuestionView();
            } else {
                if (result.code != 0) {
                    ToastUtil.showShort(result.msg);
                    OnLoadQuestionView();
                } else {
                    if (isRewardClassChanged) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            getDoubleRewardDialog().setOwnerActivity(getActivity());
                            getDoubleRewardDialog().setPkgResult(result);
                            getDoubleRewardDialog().show();
                            getDoubleRewardDialog().setOnDismissListener(dialog -> checkExtraRewardDialog(result));
                        }
                    }
                    //通知动画效果
                    if (mListener != null) {
                        mListener.OnStarRewardAnim(mTotalTrueAnswerNum);
                    }
                    showGoldDiamondAnimator(result);

                }
            }
        }));
    }

    /**
     * Classes 0 and 3 animate the gold icon only when the class changed; class 1 always animates
     * gold and class 2 animates diamond. The balance broadcast at the end runs for every class.
     */
    public void showGoldDiamondAnimator(RedPacketRewardResult result) {
        if (result.rewardClass == 0 || result.rewardClass == 3) {
            if (result.isRewardClassChanged) {
                mPresenter.setGoldIconAnimator(imvWithdrawGold).start();
            }
        } else if (result.rewardClass == 1) {
            mPresenter.setGoldIconAnimator(imvWithdrawGold).start();
        } else if (result.rewardClass == 2) {
            mPresenter.setDiamondIconAnimator(imvWithdrawDiamond).start();
        }

        String amount = XSBusiSdk.getUserAmount();
        UserAmountMsg msg = new UserAmountMsg().setType(7).setAmount(amount);
        RxBus.getInstance().post(msg);
    }

    /**
     * Uses a stored percentage that starts at 99.70 and grows by 0.01 each time the dialog shows.
     * The dialog receives that value minus 99.69, so the first shows 0.01 and the next 0.02. It
     * shows while the value is at most 99.99 and the total is 9 modulo 20 or the caller forces it;
     * rank_dialog_tag stops a second show at the same total.
     */
    private void showRankDialog(boolean isThisDayFirst) {
        String rankPro = mSpUtil.getString("rank_first_pro");
        if (TextUtils.isEmpty(rankPro)) {
            rankPro = "99.70";
            mSpUtil.putString("rank_first_pro", "99.70");
        }
        double rankProVal = Double.parseDouble(rankPro);
        int oldRankJumpTag = mSpUtil.getInt("rank_dialog_tag", 0);
        if (rankProVal <= 99.99 && (mTotalTrueAnswerNum % 20 == 9 || isThisDayFirst)) {
            if (oldRankJumpTag != mTotalTrueAnswerNum) {
                mSpUtil.putString("rank_first_pro", "" + BigDecimalUtil.add(rankProVal, 0.01));
                mSpUtil.putInt("rank_dialog_tag", mTotalTrueAnswerNum);
                RankDialog rankDialog = new RankDialog(getActivity());
                rankDialog.setNum(BigDecimalUtil.sub(rankProVal, 99.69));
                rankDialog.show();
            }
        }
    }

    private void showReadTasDialog(LocalRedTask redTask) {
        if (redTask.status == 1) {
            mReadTaskIv.setVisibility(View.VISIBLE);
            XSSdk.onEvent("Seep", "{\"Seep_" + redTask.id + "\":\"StratTime=" + QuizValueUtil.getSystemTime() + "/Balance=" + XSBusiSdk.getUserAmount() + "/TotalAnser=" + mTotalTrueAnswerNum + "/Path=Quiz/sid=" + redTask.sid + "\"}");
        } else {
            mReadTaskIv.setVisibility(View.GONE);
            XSSdk.onEvent("Seep", "{\"Seep_" + redTask.id + "\":\"CompleteTime=" + QuizValueUtil.getSystemTime() + "/Balance=" + XSBusiSdk.getUserAmount() + "/TotalAnser=" + mTotalTrueAnswerNum + "/Path=Quiz/sid=" + redTask.sid + "\"}");
        }
        if (mRedTaskDialog == null) {
            mRedTaskDialog = new WithdrawRedTaskDialog(getActivity());
        }
        mRedTaskDialog.setRedTask(redTask);
        mRedTaskDialog.show();
    }

    /**
     * Built once and reused for every wrong answer.
     */
    private QuizResultFalseDialog getFalseDialog() {
        if (mFalseDialog == null) {
            mFalseDialog = new QuizResultFalseDialog(getActivity());
            mFalseDialog.setOnListener(new QuizResultFalseDialog.OnListener() {
                @Override
                public void OnClickSeeVideo() {
                    // Sends the _05 event once per position when the video option is tapped.
                    StatisticalRecordBean statisticalRecord = mDBManager.getStatisticalRecord(mCurrentQuestionPos);
                    if (statisticalRecord != null && !statisticalRecord.getIsSeeVideo()) {
                        XSSdk.onEvent("T" + mCurrentQuestionPos, "{\"Quiz\":\"T" + mCurrentQuestionPos + "_05\"}");

                        statisticalRecord.setIsSeeVideo(true);
                        mDBManager.saveStatisticalRecord(statisticalRecord);

                        UMengStatisticsUtil.getInstance().reportOnEvent("Quiz",
                                "T" + mCurrentQuestionPos,
                                "T" + mCurrentQuestionPos + "_05");
                    }
                }

                @Override
                public void OnSeeVideo() {
                    if (mCurrentQuestionPos == 1) {
                        isFirstQuizSeeVideo = true;
                    }
                    if (mAnswer1Btn != null && mAnswer1Btn.getText() != null && mAnswer2Btn != null) {
                        if (mAnswer1Btn.getText().toString().equals(mCurrentQuestion.getAnswer())) {
                            mAnswer1Btn.setClickable(true);
                        } else {
                            mAnswer2Btn.setClickable(true);
                        }
                    }
                    mPresenter.setPlayWhenReady(true);
                }

                @Override
                public void OnClose() {
                    mContinuousTrueNum = 0;
                    mCurrentQuestionPos++;
                    OnLoadQuestionView();
                }
            });
        }
        return mFalseDialog;
    }

    /**
     * The listener dismisses the dialog only while the fragment is attached and its Activity is
     * alive. onDestroyView clears the listener and drops the cached instance.
     */
    public DoubleRewardDialog getDoubleRewardDialog() {
        if (mDoubleRewardDialog == null) {
            mDoubleRewardDialog = new DoubleRewardDialog(getActivity());
            mDoubleRewardDialog.setOnListener(() -> {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                if (mDoubleRewardDialog != null)
                    mDoubleRewardDialog.dismiss();
            });
        }
        return mDoubleRewardDialog;
    }

    /**
     * With isAvailable set, a tap opens the withdraw page only while progress equals the target.
     * Otherwise a recent withdraw record opens it, and failing that a toast shows how many answers
     * remain: a target of 60 with a total of 52 reads 8.
     */
    public void checkPkgReward() {
        if (MainActivity.isAvailable) {
            //如果触发宝箱提现机会 点击宝箱跳转至 提现页面
            if (MainActivity.mProgressAnswerNum == MainActivity.mNextLuckDrawNum) {
                mPresenter.setPlayWhenReady(false);
                if (mListener != null) {
                    mListener.OnToMinePageBtn();
                }
            }
        } else {
            if (checkPkgCanJump()) {
                mPresenter.setPlayWhenReady(false);
                if (mListener != null) {
                    mListener.OnToMinePageBtn();
                }
            } else {
                ToastUtil.showShort("继续答对" + (MainActivity.mNextLuckDrawNum - mTotalTrueAnswerNum) + "道题");
            }
        }
    }

    /**
     * Shows the dialog first and sets the config afterwards. Its dismissal only starts the host's
     * reward animation.
     */
    private void getFlipCardDialog(RedPacketRewardConfig config) {
        FlipCardDialog dialog = new FlipCardDialog(getActivity());
        dialog.show();
        dialog.setPkgConfig(config);
        dialog.setOnDismissListener(dialog1 -> {
            if (mListener != null) {
                mListener.OnStarRewardAnim(mTotalTrueAnswerNum);
            }
        });
    }

    private PkgNewUserDialog getPkgNewUserDialog() {
        if (mPkgNewUserDialog == null) {
            mPkgNewUserDialog = new PkgNewUserDialog(getActivity());
            mPkgNewUserDialog.setOnListener(new PkgNewUserDialog.OnListener() {
                @Override
                public void onDismiss(boolean isShowTips) {
                    if (isShowTips) {
                        if (mListener != null) {
                            mListener.OnStarRewardAnim(mTotalTrueAnswerNum);
                        }
                    } else {
                        OnLoadQuestionView();
                    }
                }
            });
        }
        return mPkgNewUserDialog;
    }

    private PkgTurntableDialog getPkgTurntableDialog() {
        if (mPkgTurntableDialog == null) {
            mPkgTurntableDialog = new PkgTurntableDialog(getActivity());
            mPkgTurntableDialog.setListener(new PkgTurntableDialog.OnClickListener() {
                @Override
                public void ToMinePage() {
                    if (mListener != null) {
                        mListener.OnToMinePageBtn();
                    }
                }

                @Override
                public void OnStartRewardAnim() {
                    if (mListener != null) {
                        mListener.OnStarRewardAnim(mTotalTrueAnswerNum);
                    }
                }
            });
        }
        return mPkgTurntableDialog;
    }

    private WithdrawDailyDialog getWithdrawDailyDialog() {
        if (mWithdrawDailyDialog == null) {
            mWithdrawDailyDialog = new WithdrawDailyDialog(getActivity());
            mWithdrawDailyDialog.setOnListener(isEnder -> {
                try {
                    List<LuckDrawReward> luckDrawConfig = XSBusiSdk.getLuckDrawConfig();
                    if (luckDrawConfig != null && luckDrawConfig.size() > 0) {
                        getPkgTurntableDialog().setEnterNum(isEnder, mTotalTrueAnswerNum);
                        getPkgTurntableDialog().setLuckDrawList(luckDrawConfig);
                        getPkgTurntableDialog().show();
                    } else {
                        ToastUtil.showShort("红包正在路上，请继续答题");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        return mWithdrawDailyDialog;
    }

    private LoadingDialog getLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        return mLoadingDialog;
    }

    /**
     * A new dialog each time; the callback starts the host's reward animation only when it is
     * asked to show tips.
     */
    private ExtraRewardDialog getExtraRewardDialog() {
        ExtraRewardDialog extraRewardDialog = new ExtraRewardDialog(getActivity());
        extraRewardDialog.setExtraRewardCallback(isShowTips -> {
            if (isShowTips) {
                if (mListener != null) {
                    mListener.OnStarRewardAnim(mTotalTrueAnswerNum);
                }
            }
        });
        return extraRewardDialog;
    }

    /**
     * Needs the SDK's extra-reward switch and a non-empty extraAmount that Float.parseFloat reads
     * as above zero, and is skipped at totals 9, 29, 49 and so on.
     */
    private void checkExtraRewardDialog(RedPacketRewardResult result) {
        if (XSBusiSdk.hasExtraReward() && !TextUtils.isEmpty(result.extraAmount) && Float.parseFloat(result.extraAmount) > 0 && (mTotalTrueAnswerNum % 20) != 9) {
            getExtraRewardDialog().setRewardData(mCurrentQuestionPos, result.extraAmount).show();
        }
    }

    /**
     * The loading dialog appears only if the request is still pending after 500 ms, so fast
     * replies never flash it.
     */
    private void getDelayLoadingShow() {
        mHandler.postDelayed(getDelayLoadingRunnable(), 500);
    }

    /**
     * Removes every pending post of the shared runnable, then dismisses the dialog only if it
     * already appeared and the Activity is alive.
     */
    private void getDelayLoadingDismiss() {
        mHandler.removeCallbacks(getDelayLoadingRunnable());
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getLoadingDialog().isShowing()) {
                getLoadingDialog().dismiss();
            }
        }
    }

    /**
     * Lazily creates the single runnable that both the post and the removal refer to. It sets the
     * current Activity as owner before showing.
     */
    private Runnable getDelayLoadingRunnable() {
        if (mDelayLoadingRunnable == null) {
            mDelayLoadingRunnable = new Runnable() {
                @Override
                public void run() {
                    getLoadingDialog().setOwnerActivity(MainQuizFragment.this.getActivity());
                    getLoadingDialog().show();
                }
            };
        }
        return mDelayLoadingRunnable;
    }

    @Override
    public void OnReloadQuestionView() {
        // This undoes the four increments made by a correct answer.
        mCurrentQuestionPos--;
        mTotalTrueAnswerNum--;
        mTodayTrueAnswerNum--;
        mContinuousTrueNum--;
        // Restores both buttons' normal background and clickability and resumes audio, so the same
        // question stays on screen to be answered again.
        mAnswer1Btn.setBackgroundResource(R.mipmap.wanjuan_quiz_ic_answer_bg);
        mAnswer2Btn.setBackgroundResource(R.mipmap.wanjuan_quiz_ic_answer_bg);
        mAnswer1Btn.setClickable(true);
        mAnswer2Btn.setClickable(true);
        mPresenter.setPlayWhenReady(true);
    }

    /**
     * initPkgRogress and checkPkgRewardProgress start this animator without a null check, so it
     * must arrive before progress is first drawn.
     */
    @Override
    public void OnPkgIvAnmin(AnimatorSet mPkgAnim) {
        this.mPkgAnim = mPkgAnim;
    }

    /**
     * updateQuestionView starts this animator for every question, so it must arrive before the
     * first question loads.
     */
    @Override
    public void OnAnswerBtnAmin(AnimatorSet mAnswerBtnAnim) {
        this.mAnswerBtnAnim = mAnswerBtnAnim;
    }

    @Override
    public void complete() {
    }

    @Override
    public void showError() {

    }

    /**
     * Writes a fresh QuizRecordBean with the position, the lifetime total and the shared withdraw
     * fields. It then saves today's daily record under mTodayTimeStr, creating one when none
     * exists.
     */
    private void saveRecordToDB() {
        QuizRecordBean recordBean = new QuizRecordBean();
        recordBean.setSaveTime(mTodayTimeStr);
        recordBean.setAnswerProgress(mCurrentQuestionPos);
        recordBean.setTotalTrueAnswer(mTotalTrueAnswerNum);
        recordBean.setNextRewardPos(MainActivity.mNextLuckDrawNum);
        recordBean.setCurrentRewardProgress(MainActivity.mProgressAnswerNum);
        mDBManager.saveQuizRecord(recordBean);

        //记录今日答题 每日清零
        DailyTaskRecordBean dailyRecord = mDBManager.getDailyTaskRecord(mTodayTimeStr);
        if (dailyRecord == null) {
            dailyRecord = new DailyTaskRecordBean();
        }
        dailyRecord.setRecordTime(mTodayTimeStr);
        dailyRecord.setTodayAnswerNum(mTodayTrueAnswerNum);
        mDBManager.saveDailyTaskRecord(dailyRecord);

        //记录坚持答题天数
        if (mValueUtil.getAccountBalance() >= 300f && mTodayTrueAnswerNum >= 80) {
            String continuePushTime = mSpUtil.getString("continu_login_pushtime");
            if (continuePushTime != null) {
                if (!continuePushTime.equals(mTodayTimeStr)) {
                    mSpUtil.putString("continu_login_pushtime", mTodayTimeStr);
                    int days = mSpUtil.getInt("continu_login_days", 0);
                    mSpUtil.putInt("continu_login_days", days + 1);
                }
            } else { //第一次首先+1
                mSpUtil.putString("continu_login_pushtime", mTodayTimeStr);
                mSpUtil.putInt("continu_login_days", 1);
            }
        }
    }

    /**
     * Holds one host listener; a later call replaces the earlier one, and every use checks for
     * null.
     */
    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Host callbacks: open the withdraw page, play the reward animation with the current total,
     * and show an in-app notification for a total.
     */
    public interface OnClickListener {
        void OnToMinePageBtn();

        void OnStarRewardAnim(int rightNum);

        void OnShowNotifiView(int curTrueNum);
    }

    /**
     * Slides the banner left by the screen width plus 200 dp over 18 seconds at a constant speed.
     * The presenter's scrolling tips stop when it starts and restart at the end only if the switch
     * is checked. The head image loads from the stored value with a circle crop.
     */
    public void showUserTips() {
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(mTopScollTips3, "translationX",
                0, -getScreenWidth() - ScreenUtil.dpToPx(200));
        oa1.setInterpolator(new LinearInterpolator());
        oa1.setDuration(18000);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mPresenter.setPlayScollAnim(false); //关闭滚动动画
                if (mTopScollTips3 != null) {
                    mTopScollTips3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mTopScollTips3 != null) {
                    mTopScollTips3.setVisibility(View.GONE);
                }
                if (mTipsSwitchl != null && mTipsSwitchl.isChecked()) {
                    mPresenter.setPlayScollAnim(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSet.playTogether(oa1);

        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            Glide.with(getActivity()).load(mSpUtil.getString("user_head_img"))
                    .apply(new RequestOptions().transform(new CircleCrop())).into(mUserImg);
        }

        mNickname.setText(mSpUtil.getString("user_nike_name") + "");
        animatorSet.start();
    }

    /**
     * Builds the scale animation once and reuses it. Nine keyframes over 3000 ms put 375 ms
     * between frames, so the card grows to full size in the first 375 ms, holds, and shrinks away
     * in the last 375 ms.
     */
    public void showIntervalReward() {
        if (mIntervalAnim == null) {
            mIntervalAnim = new AnimatorSet();
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(mIntervalRewardLl, "scaleX",
                    0f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 0f);
            oa1.setDuration(3000);

            ObjectAnimator oab2 = ObjectAnimator.ofFloat(mIntervalRewardLl, "scaleY",
                    0f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 0f);
            oab2.setDuration(3000);
            mIntervalAnim.playTogether(oa1, oab2);

            mIntervalAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (mIntervalRewardRl != null) {
                        mIntervalRewardRl.setVisibility(View.VISIBLE);
                    }
                    mPresenter.playRawFile(R.raw.quiz_boom_bg, getContext());
                    if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                        Glide.with(getActivity()).asGif().load(R.drawable.wanjuan_quiz_img_interval_reward).into(mIntervalRewardBg);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mIntervalRewardRl != null) {
                        mIntervalRewardRl.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

        // One random index picks the surname, the amount and the head image, so all three come
        // from the same slot: index 4 gives 魏**, 300元 and head5.
        Random random = new Random();
        int headNum = random.nextInt(10);
        String[] nikeNameArr = new String[]{"王", "杨", "马", "赵", "魏", "孙", "周", "吴", "曹", "蒋"};
        String[] priceArr = new String[]{"0.3", "100", "150", "200", "300", "320", "340", "360", "400", "420"};
        String nikeName = nikeNameArr[headNum] + "**";
        String price = priceArr[headNum] + "元";

        if (mIntervalRewardName != null) {
            mIntervalRewardName.setText(nikeName);
        }
        if (mIntervalRewardPrice != null) {
            mIntervalRewardPrice.setText(price);
        }

        if (mIntervalRewardHead != null) {
            int headImgRes = R.mipmap.wanjuan_user_img_default_head1;
            switch (headNum) {
                case 0:
                    headImgRes = R.mipmap.wanjuan_user_img_default_head1;
                    break;

                case 1:
                    headImgRes = R.mipmap.wanjuan_user_img_default_head2;
                    break;
                case 2:
                    headImgRes = R.mipmap.wanjuan_user_img_default_head3;
                    break;
                case 3:
                    headImgRes = R.mipmap.wanjuan_user_img_default_head4;
                    break;
                case 4:
                    headImgRes = R.mipmap.wanjuan_user_img_default_head5;
                    break;
                case 5:
                    headImgRes = R.mipmap.wanjuan_user_img_default_head6;
                    break;
                case 6:
                    headImgRes = R.mipmap.wanjuan_user_img_default_head7;
                    break;
                case 7:
                    headImgRes = R.mipmap.wanjuan_user_img_default_head8;
                    break;
                case 8:
                    headImgRes = R.mipmap.wanjuan_user_img_default_head9;
                    break;
                case 9:
                    headImgRes = R.mipmap.wanjuan_user_img_default_head10;
                    break;
            }

            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                Glide.with(getActivity()).load(headImgRes).into(mIntervalRewardHead);
            }

        }
        LogUtil.e("QuizLog", "showIntervalReward - Anim start");
        mIntervalAnim.start();
    }

    /**
     * Drops every pending task on mHandler (the delayed loading dialog, the first-launch dialog,
     * the delayed notification and queued SDK results), and detaches the double reward dialog's
     * listener before discarding the dialog.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mDoubleRewardDialog != null){
            mDoubleRewardDialog.setOnListener(null);
            mDoubleRewardDialog = null;
        }
    }
}
