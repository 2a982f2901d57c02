/*
 * Reads the FAQ asset once into two lists. It shows them as a horizontal category nav and a
 * vertical list of title and question rows. initWidget hands the adapters the lists that initData
 * filled, so it depends on initData having run first. mTitlePos links the two lists: tapping nav
 * item i scrolls the list so that row mTitlePos.get(i) is at the top, and passes i to the nav
 * adapter. The back button finishes the screen, and the contact button sends an ACTION_VIEW intent
 * for the feedback URL.
 */
package com.sollevia.android.wanjuan.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.android.wanjuan.AppConstant;
import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.base.BaseActivity;
import com.sollevia.android.wanjuan.manager.MyLinearLayoutManager;
import com.sollevia.android.wanjuan.model.bean.CommonProblemBean;
import com.sollevia.android.wanjuan.ui.adapter.CommonProblemAdapter;
import com.sollevia.android.wanjuan.ui.adapter.CommonProblemNavAdapter;
import com.sollevia.android.wanjuan.utils.ScreenUtil;
import com.sollevia.android.wanjuan.utils.SystemBarUtil;
import com.sollevia.android.wanjuan.widget.MyStateLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题: the categories in a nav, and under each category's title its questions, read from
 * assets/common_problem.json.
 */
@SuppressLint("NonConstantResourceId")
public class CommonProblemActivity extends BaseActivity {
    @BindView(R.id.system_bar)
    RelativeLayout mSystemBar;
    @BindView(R.id.back_btn)
    ImageView mBackBtn;
    @BindView(R.id.problem_state_layout)
    MyStateLayout mStateLayout;
    @BindView(R.id.problem_nav_rv)
    RecyclerView mNavRv;
    @BindView(R.id.problem_list_rv)
    RecyclerView mListRv;
    @BindView(R.id.problem_contact_us)
    LinearLayout mContactUsBtn;

    /**
     * One TYPE_TITLE bean per category, in the order of the JSON array, so a nav position is also
     * a category index.
     */
    private final List<CommonProblemBean> mNavList = new ArrayList<>();
    /**
     * Flat list holding each category's title row followed by that category's question rows; it is
     * the list the question adapter shows.
     */
    private final List<CommonProblemBean> mProblemList = new ArrayList<>();
    /** The list position of each category's title row. */
    private final List<Integer> mTitlePos = new ArrayList<>();
    /**
     * Kept as a field because selectCategory needs the nav adapter after setup, while the question
     * adapter is only needed while initWidget runs.
     */
    private CommonProblemNavAdapter mNavAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.wanjuan_activity_common_problem;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        SystemBarUtil.transparentStatusBar(this);
        // Setting the bar's height to the status bar height keeps the content below the status
        // bar, which is now transparent.
        mSystemBar.getLayoutParams().height = ScreenUtil.getStatusBarHeight();
        try (InputStream in = getAssets().open("common_problem.json")) {
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            // Expects a JSON array of objects, each with a "category" string and a "questions"
            // array whose items have "question" and "answer" strings.
            JSONArray categories = new JSONArray(new String(bytes, "UTF-8"));
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                String name = category.getString("category");
                mNavList.add(new CommonProblemBean(CommonProblemBean.TYPE_TITLE, name, null, null));
                // The list size is taken before the title is added, so it is the title's index.
                // For example, categories with 2 and 3 questions give mTitlePos [0, 3]: title at
                // 0, questions at 1 and 2, next title at 3.
                mTitlePos.add(mProblemList.size());
                mProblemList.add(new CommonProblemBean(CommonProblemBean.TYPE_TITLE, name, null, null));
                JSONArray questions = category.getJSONArray("questions");
                for (int j = 0; j < questions.length(); j++) {
                    JSONObject question = questions.getJSONObject(j);
                    mProblemList.add(new CommonProblemBean(CommonProblemBean.TYPE_QUESTION, name,
                            question.getString("question"), question.getString("answer")));
                }
            }
        } catch (Exception e) {
            // Any read or parse failure, including a missing key, ends setup with an exception
            // that names the asset, instead of showing partial lists.
            throw new IllegalStateException("common_problem.json", e);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mNavAdapter = new CommonProblemNavAdapter();
        mNavRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mNavRv.setAdapter(mNavAdapter);
        // Nav items go in the same order as mNavList, so adapter position i matches
        // mTitlePos.get(i).
        mNavAdapter.addItems(mNavList);

        CommonProblemAdapter problemAdapter = new CommonProblemAdapter();
        // selectCategory casts this manager to LinearLayoutManager, so it has to be one for the
        // scroll to work.
        mListRv.setLayoutManager(new MyLinearLayoutManager(this));
        mListRv.setAdapter(problemAdapter);
        problemAdapter.addItems(mProblemList);
    }

    @Override
    protected void initClick() {
        super.initClick();
        // The listener is set on each nav row as it attaches, so a recycled row gets a listener
        // that reads its adapter position when it is clicked.
        mNavRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(v -> selectCategory(mNavRv.getChildAdapterPosition(v)));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /** Highlights the category and brings its title row to the top of the list. */
    void selectCategory(int navPos) {
        mNavAdapter.setNavPos(navPos);
        ((LinearLayoutManager) mListRv.getLayoutManager()).scrollToPositionWithOffset(mTitlePos.get(navPos), 0);
    }

    @OnClick({R.id.back_btn, R.id.problem_contact_us})
    void OnClick(View view) {
        // Only the two ids in the annotation reach this switch; the default case does nothing.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.problem_contact_us:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstant.FEEDBACK_URL)));
                break;
            default:
                break;
        }
    }
}
