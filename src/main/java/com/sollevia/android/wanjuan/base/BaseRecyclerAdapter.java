/*
 * Turns a list into RecyclerView rows: createViewHolder picks an IViewHolder for each view type,
 * which makes the row's view, and onBindViewHolder hands that holder the item for its adapter
 * position.
 */
package com.sollevia.android.wanjuan.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter whose rows are made by IViewHolders; data rows follow the header rows, of which
 * this base has none.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.Holder<T>> {
    private final List<T> mList = new ArrayList<>();

    protected abstract IViewHolder<T> createViewHolder(int viewType);

    @Override
    public Holder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder<T> holder = createViewHolder(viewType);
        View view = holder.createItemView(parent);
        holder.initView();
        return new Holder<>(view, holder);
    }

    @Override
    public void onBindViewHolder(Holder<T> holder, int position) {
        // Adapter positions count headers first: with 2 headers, position 5 binds item 3. Here
        // getHeaderSize gives 0, so position and item index are the same.
        int pos = position - getHeaderSize();
        holder.holder.onBind(getItem(pos), pos);
    }

    @Override
    public int getItemCount() {
        return getHeaderSize() + getItemSize();
    }

    public int getHeaderSize() {
        return 0;
    }

    public int getItemSize() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public void addItems(List<T> items) {
        mList.addAll(items);
        // Items are only appended, and every visible row is rebound after the change.
        notifyDataSetChanged();
    }

    static class Holder<T> extends RecyclerView.ViewHolder {
        /**
         * Kept with each row, so a recycled view is bound by the same IViewHolder that made it.
         */
        final IViewHolder<T> holder;

        Holder(View itemView, IViewHolder<T> holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}
