/*
 * Inflates a row from the subclass's layout and keeps its view for the subclass's initView and
 * onBind.
 */
package com.sollevia.android.wanjuan.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row inflated from getItemLayoutId().
 */
public abstract class ViewHolderImp<T> implements IViewHolder<T> {
    private View mItemView;

    protected abstract int getItemLayoutId();

    @Override
    public View createItemView(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        mItemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        return mItemView;
    }

    protected View getItemView() {
        return mItemView;
    }

    /**
     * Works only after createItemView has set mItemView.
     */
    protected Context getContext() {
        return mItemView.getContext();
    }
}
