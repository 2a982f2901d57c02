package com.sollevia.android.wanjuan.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes one row's view and fills it with a data item.
 */
public interface IViewHolder<T> {
    View createItemView(ViewGroup parent);

    /**
     * Called once, right after createItemView, before any onBind.
     */
    void initView();

    void onBind(T data, int position);
}
