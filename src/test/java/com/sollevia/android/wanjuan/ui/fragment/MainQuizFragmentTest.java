/*
 * Runs MainActivity's quiz screen end to end under Robolectric and checks what each answer does to
 * the question number, the totals, the balance and the dialog that follows. Each test starts from
 * a cleared database singleton and reset screen statics, then optionally seeds a quiz record so
 * the screen opens at a chosen count of right answers. Helpers read the shown question back from
 * the database to find which button holds the right answer. Other helpers wait on ShadowDialog
 * until a dialog of the wanted type is on top. Business switches on XSBusiSdk.settings() select
 * which reward and dialog path an answer takes.
 */
package com.sollevia.android.wanjuan.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.anythink.expressad.foundation.player.MediaPlayerWrapper;
import com.sollevia.android.wanjuan.AppConstant;
import com.sollevia.android.wanjuan.Await;
import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.base.BaseMVPFragment;
import com.sollevia.android.wanjuan.model.bean.DailyTaskRecordBean;
import com.sollevia.android.wanjuan.model.bean.LuckDrawRecordBean;
import com.sollevia.android.wanjuan.model.bean.QuestionBean;
import com.sollevia.android.wanjuan.model.bean.QuizRecordBean;
import com.sollevia.android.wanjuan.model.local.DBManager;
import com.sollevia.android.wanjuan.presenter.MainQuizPresenter;
import com.sollevia.android.wanjuan.ui.activity.MainActivity;
import com.sollevia.android.wanjuan.ui.activity.SettingActivity;
import com.sollevia.android.wanjuan.ui.dialog.AccountConfirmDialog;
import com.sollevia.android.wanjuan.ui.dialog.CongratsDialog;
import com.sollevia.android.wanjuan.ui.dialog.DivinationDialog;
import com.sollevia.android.wanjuan.ui.dialog.DoubleCardDialog;
import com.sollevia.android.wanjuan.ui.dialog.DoubleRewardDialog;
import com.sollevia.android.wanjuan.ui.dialog.FirstEnterDialog;
import com.sollevia.android.wanjuan.ui.dialog.FirstShowDialog;
import com.sollevia.android.wanjuan.ui.dialog.ForecastReduceDialog;
import com.sollevia.android.wanjuan.ui.dialog.ForecastTurntableDialog;
import com.sollevia.android.wanjuan.ui.dialog.MoneyTip2Dialog;
import com.sollevia.android.wanjuan.ui.dialog.PkgBufferDialog;
import com.sollevia.android.wanjuan.ui.dialog.PkgBufferFailDialog;
import com.sollevia.android.wanjuan.ui.dialog.QuizResultFalseDialog;
import com.sollevia.android.wanjuan.ui.dialog.QuizResultTrueDialog;
import com.sollevia.android.wanjuan.ui.dialog.RankDialog;
import com.sollevia.android.wanjuan.ui.dialog.SurprisePkgDialog;
import com.sollevia.android.wanjuan.utils.SharedPreferencesUtil;
import com.sollevia.android.wanjuan.utils.TimeUtil;
import com.valrera.android.sdk.mediation.AdVideoHelper;
import com.valrera.android.xsbusi.XSBusiSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainQuizFragmentTest {
    private MainActivity activity;

    /** The app's singletons and the screen's static state outlive a test's application. */
    public static void resetApp() throws Exception {
        // DBManager keeps its instance in a private static field, so reflection nulls it; the next
        // getInstance then builds a fresh one for this test's application.
        Field db = DBManager.class.getDeclaredField("sInstance");
        db.setAccessible(true);
        db.set(null, null);
        // These statics on MainActivity survive between tests and between two start() calls in one
        // test, so they are zeroed here.
        MainActivity.isAvailable = false;
        MainActivity.mProgressAnswerNum = 0;
        MainActivity.mNextLuckDrawNum = 0;
        // First-run dialogs are kept off by default; only the first-run test turns this flag back
        // on.
        SharedPreferencesUtil.getInstance().putBoolean("first_time_enter", false);
    }

    @Before
    public void setUp() throws Exception {
        resetApp();
        // Clearing this flag keeps its first-right-answer handling out of the tests that don't ask
        // for it.
        SharedPreferencesUtil.getInstance().putBoolean("first_time_right", false);
    }

    private void start() {
        // setup() drives the activity through create, start and resume, so the fragment and its
        // presenter are live when the test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Await.until(() -> true);
    }

    /**
     * Seeds a record as if totalTrue answers were right and none were wrong. The answer progress
     * of totalTrue + 1 makes the screen open on the next question, for example seed(29) shows
     * question 30.
     */
    private static void seed(int totalTrue) {
        QuizRecordBean record = new QuizRecordBean();
        record.setTotalTrueAnswer(totalTrue);
        record.setAnswerProgress(totalTrue + 1);
        record.setCurrentRewardProgress(totalTrue);
        DBManager.getInstance().saveQuizRecord(record);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Matches the displayed title against the question bank by description; if no question
     * matches, it fails with the title in the message.
     */
    private QuestionBean question() {
        for (QuestionBean question : DBManager.getInstance().getQuestionList()) {
            if (question.getDesc().equals(text(R.id.quiz_title_tv))) {
                return question;
            }
        }
        throw new AssertionError(text(R.id.quiz_title_tv));
    }

    private View answer(boolean right) {
        // If button 1 holds the right answer, asking for the right answer returns button 1 and
        // asking for a wrong one returns button 2, and the other way round when button 2 holds it.
        boolean firstIsRight = text(R.id.quiz_answer1_btn).equals(question().getAnswer());
        return activity.findViewById(firstIsRight == right ? R.id.quiz_answer1_btn : R.id.quiz_answer2_btn);
    }

    private static <T extends Dialog> T dialog(Class<T> type) {
        // Waits until the topmost dialog is both of the wanted type and showing, so a test taps
        // the new dialog and not one that is still closing.
        Await.settle(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /**
     * getShownDialogs also lists dialogs already dismissed since the last reset, so this tells
     * whether a type ever appeared.
     */
    private static boolean shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                return true;
            }
        }
        return false;
    }

    private void awaitQuestion(String number) {
        Await.settle(() -> text(R.id.quiz_number_tv).equals(number));
    }

    @Test
    public void businessOffRightAnswerCountsAndLoadsTheNext() {
        // With business off, an answer skips the result dialogs, and the next question loads
        // straight away.
        XSBusiSdk.settings().buisOpen = false;
        start();
        assertEquals("1", text(R.id.quiz_number_tv));
        Await.tap(answer(true));
        assertEquals("2", text(R.id.quiz_number_tv));
        assertEquals("1", text(R.id.quiz_total_true_answer_tv));
        assertEquals(DBManager.getInstance().getQuestionList().get(1).getDesc(), text(R.id.quiz_title_tv));
    }

    @Test
    public void businessOffWrongAnswerMovesOn() {
        XSBusiSdk.settings().buisOpen = false;
        start();
        Await.tap(answer(false));
        assertEquals("2", text(R.id.quiz_number_tv));
        assertEquals("0", text(R.id.quiz_total_true_answer_tv));
    }

    @Test
    public void reviewModeShiftsThePickAHundredIntoTheBankAndWraps() {
        XSBusiSdk.settings().buisOpen = false;
        XSBusiSdk.settings().vivoReview = true;
        start();
        // In review mode the first question is expected at index 100 % 30 = 10 of the bank instead
        // of index 0.
        assertEquals(DBManager.getInstance().getQuestionList().get(100 % 30).getDesc(), text(R.id.quiz_title_tv));
    }

    @Test
    public void rightAnswerTakenPlainlyIsCreditedAndTheNextLoads() {
        start();
        Await.tap(answer(true));
        Await.tap(dialog(QuizResultTrueDialog.class).findViewById(R.id.message_sub_btn));
        awaitQuestion("2");
        // Taken plainly, one right answer credits 0.50 both to the SDK balance and to the price
        // shown on screen.
        assertEquals("0.50", XSBusiSdk.getUserAmount());
        assertEquals("0.50", text(R.id.quiz_total_price_tv));
        assertEquals("1", text(R.id.quiz_total_true_answer_tv));
    }

    @Test
    public void rightAnswerDoubledByVideoIsCreditedTwice() {
        start();
        Await.tap(answer(true));
        Await.tap(dialog(QuizResultTrueDialog.class).findViewById(R.id.message_btn));
        awaitQuestion("2");
        assertEquals("1.00", XSBusiSdk.getUserAmount());
        assertEquals("1.00", text(R.id.quiz_total_price_tv));
        // The doubled result dialog is found among every dialog shown, because it may already sit
        // beneath or after others.
        DoubleRewardDialog doubled = (DoubleRewardDialog) ShadowDialog.getShownDialogs().stream()
                .filter(DoubleRewardDialog.class::isInstance).findFirst().get();
        TextView reward = doubled.findViewById(R.id.double_reward_tv);
        assertEquals("奖励您1元", reward.getText().toString());
        Await.settle(() -> !doubled.isShowing());

        // With the reward value raised to 1.25, the doubled reward becomes 2.50, so the total
        // reads 1.00 + 2.50 = 3.50.
        XSBusiSdk.settings().rewardValue = 1.25f;
        Await.tap(answer(true));
        Await.tap(dialog(QuizResultTrueDialog.class).findViewById(R.id.message_btn));
        awaitQuestion("3");
        assertEquals("3.50", text(R.id.quiz_total_price_tv));
        // The TextView captured from the first doubled dialog now reads 2.5, so that same dialog
        // instance is reused and refilled.
        assertEquals("奖励您2.5元", reward.getText().toString());
        Await.settle(() -> !doubled.isShowing());
    }

    @Test
    public void wrongAnswerVideoUnlocksOnlyTheRightButtonAndCloseMovesOn() {
        start();
        Await.tap(answer(false));
        QuizResultFalseDialog falseDialog = dialog(QuizResultFalseDialog.class);
        // Watching the video on the wrong-answer dialog keeps question 1 open. Only the right
        // button stays clickable afterwards, so a retry can only succeed.
        Await.tap(falseDialog.findViewById(R.id.message_btn));
        assertFalse(falseDialog.isShowing());
        assertTrue(answer(true).isClickable());
        assertFalse(answer(false).isClickable());
        assertEquals("1", text(R.id.quiz_number_tv));

        Await.tap(answer(false));
        // The sub button closes without a video, so the quiz moves to question 2 and no right
        // answer is counted.
        Await.tap(dialog(QuizResultFalseDialog.class).findViewById(R.id.message_sub_btn));
        assertEquals("2", text(R.id.quiz_number_tv));
        assertEquals("0", text(R.id.quiz_total_true_answer_tv));
    }

    @Test
    public void progressAndTotalsComeBackFromTheDatabaseAfterARestart() throws Exception {
        XSBusiSdk.settings().buisOpen = false;
        start();
        Await.tap(answer(true));
        Await.tap(answer(false));
        Await.tap(answer(true));
        // Calling setUp again drops the cached database singleton and the screen statics but not
        // the stored records. The second start must therefore read back question 4 and 2 right
        // answers from right, wrong, right.
        setUp();
        start();
        assertEquals("4", text(R.id.quiz_number_tv));
        assertEquals("2", text(R.id.quiz_total_true_answer_tv));
    }

    @Test
    public void theChestToastsBeforeTheDrawPointAndOpensTheMinePageOnceReached() {
        // 29 right answers puts the chest one answer short of its draw point, which the toast
        // reports.
        seed(29);
        start();
        Await.tap(activity.findViewById(R.id.quiz_progress_pkg_btn));
        assertEquals("继续答对1道题", ShadowToast.getTextOfLatestToast());

        Await.tap(answer(true));
        Await.tap(dialog(QuizResultTrueDialog.class).findViewById(R.id.message_sub_btn));
        awaitQuestion("31");
        // After the 30th right answer the progress total reads 30, and the tips view shows.
        // Tapping the chest then starts SettingActivity instead of toasting.
        assertEquals("30", text(R.id.quiz_progress_total_tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.quiz_pkg_tips).getVisibility());
        Await.tap(activity.findViewById(R.id.quiz_progress_pkg_btn));
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDrawRecordWeeksOldNoLongerOpensTheChest() {
        LuckDrawRecordBean record = new LuckDrawRecordBean();
        // A draw record dated 30 days back with reward position 30 is expected not to count.
        // Tapping the chest at 5 right answers therefore still toasts a remaining count.
        record.setRecordTime(System.currentTimeMillis() - Duration.ofDays(30).toMillis());
        record.setRecordType(1);
        record.setRewardPos(30);
        DBManager.getInstance().saveLuckDrwaRecord(record);
        seed(5);
        start();
        Await.tap(activity.findViewById(R.id.quiz_progress_pkg_btn));
        assertEquals("继续答对5道题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFirstRunDialogsComeOneAfterTheOtherThenTheGuide() {
        // The flag is set before start so the first-run sequence is triggered on creation. Each
        // dialog's button must be tapped before the next appears, and the flag is cleared at the
        // end.
        SharedPreferencesUtil.getInstance().putBoolean("first_time_enter", true);
        start();
        Await.tap(dialog(FirstShowDialog.class).findViewById(R.id.imv_start));
        Await.tap(dialog(FirstEnterDialog.class).findViewById(R.id.bt_start));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.quiz_first_guide).getVisibility());
        assertFalse(SharedPreferencesUtil.getInstance().getBoolean("first_time_enter", true));
    }

    @Test
    public void theFirstDrawPointCongratulatesAndLeadsToTheMinePage() {
        // With draw points 1 and 30, the progress total starts at the first point, 1. Once it is
        // reached, the target moves to 30, which leaves 30 - 1 = 29 answers to go.
        XSBusiSdk.settings().firstWithdrawAnswer = 1;
        XSBusiSdk.settings().drawPoints = new int[]{1, 30};
        start();
        assertEquals("1", text(R.id.quiz_progress_total_tv));
        Await.tap(answer(true));
        Await.tap(dialog(QuizResultTrueDialog.class).findViewById(R.id.message_sub_btn));
        Await.tap(dialog(CongratsDialog.class).findViewById(R.id.message_btn));
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("30", text(R.id.quiz_progress_total_tv));
        assertEquals("继续答对29题，就可以提现啦", text(R.id.quiz_questions_left_tv));

        // Progress restored right on the first withdrawal's count aims at the point after it.
        seed(1);
        // Restarting over a record of exactly 1 right answer aims the progress at the next point,
        // 30, not at the one already reached.
        start();
        assertEquals("30", text(R.id.quiz_progress_total_tv));
    }

    @Test
    public void theRankDialogTakesTheNineModuloTwentyTurnAndAMoneyTipDefersIt() {
        XSBusiSdk.settings().buisOpen = false;
        // The rank dialog falls due when the total of right answers hits 9 modulo 20; seed(8) plus
        // one right answer makes 9.
        seed(8);
        start();
        Await.tap(answer(true));
        assertTrue(dialog(RankDialog.class).isShowing());

        // At 29 right answers (29 % 20 = 9), the rank dialog is due on load, but this limit makes
        // a money tip show first.
        XSBusiSdk.settings().rewardClassLimit = 1;
        seed(29);
        // The dialog record is reset so that shown() below only sees dialogs from this second
        // start.
        ShadowDialog.reset();
        start();
        // Dismissing the money tip does not bring up the deferred rank dialog; it waits for the
        // next right answer.
        dialog(MoneyTip2Dialog.class).dismiss();
        assertFalse(shown(RankDialog.class));
        Await.tap(answer(true));
        assertTrue(dialog(RankDialog.class).isShowing());
    }

    @Test
    public void aDoubleCardComesAtTwelveAndDoublesWithoutAVideo() {
        // Eleven seeded plus one right answer makes 12, which is expected to offer the double card
        // before the result dialog.
        seed(11);
        start();
        Await.tap(answer(true));
        Await.tap(dialog(DoubleCardDialog.class).findViewById(R.id.message_btn));
        QuizResultTrueDialog trueDialog = dialog(QuizResultTrueDialog.class);
        assertEquals("使用翻倍卡领取", ((TextView) trueDialog.findViewById(R.id.message_btn)).getText().toString());
        // Clearing the main activity rules out a video, so the doubled 1.00 can only come from the
        // card.
        AdVideoHelper.mainActivity = new WeakReference<>(null);
        Await.tap(trueDialog.findViewById(R.id.message_btn));
        awaitQuestion("13");
        assertEquals("1.00", XSBusiSdk.getUserAmount());
    }

    @Test
    public void theSurprisePackageComesAtSeventeen() {
        // Sixteen seeded plus one right answer makes 17, the count at which the surprise package
        // is expected.
        seed(16);
        start();
        Await.tap(answer(true));
        assertTrue(dialog(SurprisePkgDialog.class).isShowing());
    }

    @Test
    public void theBufferOpensByVideoOrFailsWhenEmpty() {
        // With the buffer on, a right answer first shows the buffer dialog; its main button leads
        // to the doubled reward of 1.00.
        XSBusiSdk.settings().buffer = true;
        start();
        Await.tap(answer(true));
        Await.tap(dialog(PkgBufferDialog.class).findViewById(R.id.message_btn));
        awaitQuestion("2");
        assertTrue(shown(DoubleRewardDialog.class));
        assertEquals("1.00", XSBusiSdk.getUserAmount());

        // A reward value of 0 leaves the buffer empty, so it shows the fail dialog; closing that
        // dialog still moves on to question 3.
        XSBusiSdk.settings().rewardValue = 0;
        Await.tap(answer(true));
        Await.tap(dialog(PkgBufferDialog.class).findViewById(R.id.message_btn));
        Await.tap(dialog(PkgBufferFailDialog.class).findViewById(R.id.message_btn));
        assertEquals("3", text(R.id.quiz_number_tv));
    }

    @Test
    public void desensitizationDialogsComeAtTwentyTwentyFiveThirtyFiveAndFortyOneToday() {
        XSBusiSdk.settings().desensitization = true;
        // Each total is seeded and started on its own; the expected dialog must be the topmost one
        // right after load.
        int[] totals = {20, 25, 35};
        Class<?>[] dialogs = {ForecastTurntableDialog.class, ForecastReduceDialog.class, AccountConfirmDialog.class};
        for (int i = 0; i < totals.length; i++) {
            seed(totals[i]);
            start();
            assertTrue(dialogs[i].getSimpleName(), dialogs[i].isInstance(ShadowDialog.getLatestDialog()));
        }
        // Shown once, the turntable does not come back when the question reloads at twenty.
        seed(20);
        start();
        Await.tap(answer(false));
        Await.tap(dialog(QuizResultFalseDialog.class).findViewById(R.id.message_sub_btn));
        assertFalse(ForecastTurntableDialog.class.isInstance(ShadowDialog.getLatestDialog()));

        // A daily record dated today with 41 answers is expected to bring up the divination dialog
        // on the next start, whatever the quiz total is.
        DailyTaskRecordBean today = new DailyTaskRecordBean();
        today.setRecordTime(TimeUtil.getDateFormat().format(new Date()));
        today.setTodayAnswerNum(41);
        DBManager.getInstance().saveDailyTaskRecord(today);
        start();
        assertTrue(dialog(DivinationDialog.class).isShowing());
    }

    @Test
    public void theIntervalRewardAndTheNotificationsFollowTheCount() {
        // With this switch on, the interval reward's name is expected masked, ending in two
        // asterisks.
        XSBusiSdk.settings().anonn = true;
        seed(4);
        start();
        // At 4 right answers the notification line is still empty; at 6 it names the count.
        assertTrue(text(R.id.interval_reward_name).endsWith("**"));
        assertEquals("", text(R.id.quiz_notifi_content));

        seed(6);
        start();
        assertEquals("恭喜您已答对6题，继续答题领红包", text(R.id.quiz_notifi_content));

        // At 9, 14 and 19 the notification follows the interval reward.
        seed(9);
        start();
        Await.settle(() -> text(R.id.quiz_notifi_content).equals("恭喜您已答对9题，继续答题领红包"));

        // After the same 9-answer start, once four seconds of main-looper time pass, the
        // notification line is expected empty again.
        start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("", text(R.id.quiz_notifi_content));
    }

    @Test
    public void theQuestionsVoicePlaysOnceReadyAndPausesOnAnAnswer() throws Exception {
        // ShadowMediaPlayer only prepares sources it has info for. This registers the first
        // question's voice URL as 600000 ms long with no preparation delay, so playback can start
        // at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(String.format(AppConstant.VOICE_URL, 1)),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        start();
        // The voice player is private to the presenter, which BaseMVPFragment keeps in a private
        // field, so both are read by reflection from the activity's first fragment.
        Field presenter = BaseMVPFragment.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        Field voice = MainQuizPresenter.class.getDeclaredField("mVoice");
        voice.setAccessible(true);
        MediaPlayer player = ((MediaPlayerWrapper) voice.get(presenter.get(
                activity.getSupportFragmentManager().getFragments().get(0)))).getMediaPlayer();
        assertTrue(player.isPlaying());
        Await.tap(answer(false));
        assertFalse(player.isPlaying());
    }
}
