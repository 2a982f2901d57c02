/*
 * Builds the quiz screen's animations and plays its audio for the view attached through
 * attachView. Two animations go straight to the view's callbacks and two bounces are returned to
 * the caller, all of them unstarted; the banner scroll is kept here and driven by
 * setPlayScollAnim. There is one question voice at a time: playUrl replaces it, setPlayWhenReady
 * starts or pauses it, and detachView cancels the scroll and releases the voice.
 */
package com.sollevia.android.wanjuan.presenter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.anythink.expressad.foundation.player.MediaPlayerWrapper;
import com.sollevia.android.wanjuan.AppConstant;
import com.sollevia.android.wanjuan.presenter.contract.MainQuizContract;
import com.sollevia.android.wanjuan.utils.LogUtil;
import com.sollevia.android.wanjuan.utils.ScreenUtil;
import com.sollevia.android.wanjuan.widget.text.SerifHeiMediumTextView;

/**
 * Runs the quiz screen's animations and plays its sounds: the question's voice from
 * AppConstant.VOICE_URL, and the raw effects.
 */
public class MainQuizPresenter implements MainQuizContract.Presenter {
    private MainQuizContract.View mView;
    private AnimatorSet mTopScollAnim;
    private MediaPlayerWrapper mVoice;
    /**
     * True until setPlayWhenReady says otherwise; it is read when a voice finishes preparing.
     */
    private boolean mPlayWhenReady = true;

    @Override
    public void attachView(MainQuizContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // initPkgAnim and initAnswerBtnAnim call mView, so they need an attached view.
        mView = null;
        if (mTopScollAnim != null) {
            mTopScollAnim.cancel();
        }
        releaseVoice();
    }

    @Override
    public void initPkgAnim(ImageView pkgIv) {
        // Swings 12 degrees each way and back, one cycle per 800 ms, without end; the view starts
        // it.
        ObjectAnimator shake = ObjectAnimator.ofFloat(pkgIv, "rotation", 0f, -12f, 12f, -12f, 0f);
        shake.setDuration(800);
        shake.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.play(shake);
        mView.OnPkgIvAnmin(set);
    }

    @Override
    public void initAnswerBtnAnim(SerifHeiMediumTextView answer1Btn, SerifHeiMediumTextView answer2Btn) {
        AnimatorSet set = new AnimatorSet();
        // Both buttons grow from 80% to full size together in 300 ms.
        set.playTogether(ObjectAnimator.ofFloat(answer1Btn, "scaleX", 0.8f, 1f),
                ObjectAnimator.ofFloat(answer1Btn, "scaleY", 0.8f, 1f),
                ObjectAnimator.ofFloat(answer2Btn, "scaleX", 0.8f, 1f),
                ObjectAnimator.ofFloat(answer2Btn, "scaleY", 0.8f, 1f));
        set.setDuration(300);
        mView.OnAnswerBtnAmin(set);
    }

    @Override
    public void initTopScollAnim(ImageView tips1, ImageView tips2) {
        // The two banners cross the screen from right to left, the second half a turn behind.
        int width = ScreenUtil.getScreenWidth();
        // Each banner moves two screen widths per 8000 ms; on a 1080 px screen that is 2160 px in
        // 8 s. The start delay applies only once, so the offset holds on every repeat.
        ObjectAnimator scoll1 = ObjectAnimator.ofFloat(tips1, "translationX", width, -width);
        ObjectAnimator scoll2 = ObjectAnimator.ofFloat(tips2, "translationX", width, -width);
        for (ObjectAnimator scoll : new ObjectAnimator[]{scoll1, scoll2}) {
            scoll.setDuration(8000);
            scoll.setInterpolator(new LinearInterpolator());
            scoll.setRepeatCount(ValueAnimator.INFINITE);
        }
        scoll2.setStartDelay(4000);
        mTopScollAnim = new AnimatorSet();
        mTopScollAnim.playTogether(scoll1, scoll2);
    }

    /**
     * Pauses when asked to stop. When asked to play, it resumes a paused scroll, starts one never
     * started and leaves a running one alone. It does nothing before initTopScollAnim.
     */
    @Override
    public void setPlayScollAnim(boolean play) {
        if (mTopScollAnim == null) {
            return;
        }
        if (!play) {
            mTopScollAnim.pause();
        } else if (mTopScollAnim.isPaused()) {
            mTopScollAnim.resume();
        } else if (!mTopScollAnim.isStarted()) {
            mTopScollAnim.start();
        }
    }

    @Override
    public void playUrl(int questionId) {
        // Releases the previous voice first, so a new question never plays over the old one.
        releaseVoice();
        String url = String.format(AppConstant.VOICE_URL, questionId);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(url);
        } catch (Exception e) {
            // On a bad source the player is released and mVoice stays null, so setPlayWhenReady
            // does nothing until the next playUrl.
            LogUtil.e("QuizLog", "voice " + url + ": " + e);
            player.release();
            return;
        }
        mVoice = new MediaPlayerWrapper();
        mVoice.setPreparedListener(mp -> {
            // The flag is read when preparation ends, so calling setPlayWhenReady(false) before
            // then keeps the voice silent.
            if (mPlayWhenReady) {
                mp.start();
            }
        });
        mVoice.prepare(player, url);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        mPlayWhenReady = playWhenReady;
        if (mVoice == null || !mVoice.isPrepared()) {
            return;
        }
        MediaPlayer player = mVoice.getMediaPlayer();
        if (playWhenReady) {
            player.start();
        } else if (player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void playRawFile(int rawResId, Context context) {
        // create returns null if the resource can't be played; each sound gets its own player,
        // released when it finishes, so effects may overlap.
        MediaPlayer player = MediaPlayer.create(context, rawResId);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    @Override
    public Animator setGoldIconAnimator(ImageView goldIv) {
        return bounce(goldIv);
    }

    @Override
    public Animator setDiamondIconAnimator(ImageView diamondIv) {
        return bounce(diamondIv);
    }

    /**
     * Grows to 1.4 times its size and back in 600 ms; the caller starts it.
     */
    private Animator bounce(ImageView icon) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(icon, "scaleX", 1f, 1.4f, 1f),
                ObjectAnimator.ofFloat(icon, "scaleY", 1f, 1.4f, 1f));
        set.setDuration(600);
        return set;
    }

    private void releaseVoice() {
        if (mVoice != null) {
            // The listener is removed first, so no callback stays tied to a player about to be
            // released; mVoice is then nulled so later calls see no voice.
            mVoice.setPreparedListener(null);
            mVoice.getMediaPlayer().release();
            mVoice = null;
        }
    }
}
