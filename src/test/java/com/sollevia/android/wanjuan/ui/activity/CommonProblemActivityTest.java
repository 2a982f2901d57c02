/*
 * Tests the help screen: a category list (mNavRv), a question list (mListRv) whose rows open and
 * close on tap, and the contact and back buttons. Each test builds a fresh activity.
 */
package com.sollevia.android.wanjuan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.sollevia.android.wanjuan.AppConstant;
import com.sollevia.android.wanjuan.Await;
import com.sollevia.android.wanjuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonProblemActivityTest {
    private CommonProblemActivity activity;

    @Before
    public void setUp() {
        // visible() attaches the window so both RecyclerViews lay out. Without it getChildAt would
        // return no rows to read or tap.
        activity = Robolectric.buildActivity(CommonProblemActivity.class).setup().visible().get();
    }

    /**
     * Casts the found view, so id must name a TextView inside row.
     */
    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void navListsCategoriesAndListShowsTitlesWithQuestions() {
        // Expects three categories and ten list rows. Row 0 of the list holds a category title and
        // row 1 a question, so titles and questions share one adapter.
        assertEquals(3, activity.mNavRv.getAdapter().getItemCount());
        assertEquals("答题问题", text(activity.mNavRv.getChildAt(1), R.id.problem_nav_tv));
        assertEquals(10, activity.mListRv.getAdapter().getItemCount());
        assertEquals("提现问题", text(activity.mListRv.getChildAt(0), R.id.problem_title_tv));
        assertEquals("如何提现？", text(activity.mListRv.getChildAt(1), R.id.problem_title_tv));
    }

    @Test
    public void tappingACategoryHighlightsItAndBringsItsRows() {
        // Tapping the second category is expected to turn its text white and set the first back to
        // 0xFF666666. It should also scroll the list so that position 4 is the first visible row.
        Await.tap(activity.mNavRv.getChildAt(1));
        TextView nav = activity.mNavRv.getChildAt(1).findViewById(R.id.problem_nav_tv);
        assertEquals(Color.WHITE, nav.getCurrentTextColor());
        assertEquals(0xFF666666, ((TextView) activity.mNavRv.getChildAt(0).findViewById(R.id.problem_nav_tv)).getCurrentTextColor());
        assertEquals(4, ((LinearLayoutManager) activity.mListRv.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void tappingAQuestionOpensAndClosesIt() {
        View question = activity.mListRv.getChildAt(2);
        assertEquals(View.GONE, question.findViewById(R.id.problem_content_tv).getVisibility());
        Await.tap(question.findViewById(R.id.problem_layout_rl));
        // The row is fetched again after the tap, since the adapter may rebind or replace the
        // child view.
        question = activity.mListRv.getChildAt(2);
        assertEquals(View.VISIBLE, question.findViewById(R.id.problem_content_tv).getVisibility());
        Await.tap(question.findViewById(R.id.problem_layout_rl));
        assertEquals(View.GONE, activity.mListRv.getChildAt(2).findViewById(R.id.problem_content_tv).getVisibility());
    }

    @Test
    public void contactUsOpensFeedbackAndBackFinishes() {
        Await.tap(activity.mContactUsBtn);
        // The contact button is expected to start an activity whose data is the feedback URL. Back
        // is then expected to finish the screen.
        assertEquals(AppConstant.FEEDBACK_URL, shadowOf(activity).getNextStartedActivity().getDataString());
        Await.tap(activity.mBackBtn);
        assertTrue(activity.isFinishing());
    }
}
