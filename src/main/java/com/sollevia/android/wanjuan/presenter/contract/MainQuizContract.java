package com.sollevia.android.wanjuan.presenter.contract;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.widget.ImageView;

import com.sollevia.android.wanjuan.base.BaseMVPFragment;
import com.sollevia.android.wanjuan.widget.text.SerifHeiMediumTextView;

/**
 * The quiz screen: the fragment shows the questions, the presenter runs its animations and sounds.
 */
public interface MainQuizContract {
    interface View {
        void OnLoadQuestionView();

        void OnReloadQuestionView();

        void OnPkgIvAnmin(AnimatorSet pkgAnim);

        void OnAnswerBtnAmin(AnimatorSet answerBtnAnim);

        void complete();

        void showError();
    }

    interface Presenter extends BaseMVPFragment.BasePresenter<View> {
        /** Builds the chest's shake and hands it to View.OnPkgIvAnmin at once. */
        void initPkgAnim(ImageView pkgIv);

        /** Builds the answer buttons' entrance and hands it to View.OnAnswerBtnAmin at once. */
        void initAnswerBtnAnim(SerifHeiMediumTextView answer1Btn, SerifHeiMediumTextView answer2Btn);

        /**
         * Builds the banners' scroll without starting it; setPlayScollAnim starts, pauses and
         * resumes it.
         */
        void initTopScollAnim(ImageView tips1, ImageView tips2);

        /**
         * Does nothing before initTopScollAnim has run.
         */
        void setPlayScollAnim(boolean play);

        /** Plays the question's voice when it is ready, if playing is wanted then. */
        void playUrl(int questionId);

        /** Starts or pauses the question's voice once it is prepared; before that, says whether it starts. */
        void setPlayWhenReady(boolean playWhenReady);

        /**
         * A one-off effect on its own player, freed when it finishes; nothing plays if the
         * resource can't be opened.
         */
        void playRawFile(int rawResId, Context context);

        /**
         * Returns an unstarted bounce, 1 to 1.4 to 1 in 600 ms.
         */
        Animator setGoldIconAnimator(ImageView goldIv);

        Animator setDiamondIconAnimator(ImageView diamondIv);
    }
}
