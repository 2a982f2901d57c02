/*
 * Sets up a fragment's view together with a presenter. onCreateView inflates and binds the layout,
 * takes a presenter from bindPresenter and attaches itself to it before any hook runs.
 * onDestroyView undoes these steps. Subclasses hand their RxJava subscriptions to addDisposable so
 * that they end with the view.
 */
package com.sollevia.android.wanjuan.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollevia.android.wanjuan.utils.ScreenUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Inflates the layout, binds its views, attaches the presenter to this view, then runs initData,
 * initWidget, initClick and processLogic.
 */
public abstract class BaseMVPFragment<P extends BaseMVPFragment.BasePresenter> extends Fragment {
    protected P mPresenter;
    private Unbinder mUnbinder;
    /**
     * Cleared rather than disposed in onDestroyView, so it stays usable when a fragment that is
     * kept alive creates its view again.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    /** What a presenter needs from its fragment: the view it calls back, and the end of it. */
    public interface BasePresenter<V> {
        void attachView(V view);

        void detachView();
    }

    protected abstract int getLayout();

    protected abstract P bindPresenter();

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // A new presenter is made for each view, and it is attached before initData, so all four
        // hooks can already call mPresenter.
        mPresenter = bindPresenter();
        mPresenter.attachView(this);
        initData(savedInstanceState);
        initWidget(savedInstanceState);
        initClick();
        processLogic();
        return view;
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    protected void initClick() {
    }

    protected void processLogic() {
    }

    protected void addDisposable(Disposable disposable) {
        mDisposable.add(disposable);
    }

    protected int getScreenWidth() {
        return ScreenUtil.getScreenWidth();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions stop first, so none of them reaches the view after the presenter lets it
        // go.
        mDisposable.clear();
        mPresenter.detachView();
        mUnbinder.unbind();
    }
}
