/*
 * Keeps an ordered list of items for a RecyclerView and leaves the item layout and the binding of
 * each item's views to subclasses. onCreateViewHolder inflates the subclass's layout, and
 * onBindViewHolder wires the click handlers before calling bindData. refresh replaces the list,
 * loadMore appends to it, and both redraw the whole list through notifyDataSetChanged, as clear
 * does. The listeners are read at click time, so setting one after binding still takes effect.
 */
package com.norronia.tools.paper.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norronia.tools.paper.adapter.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The app's list adapters: a list of items, each shown in the item layout, with item clicks and long
 * clicks.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * getItemCount and getItem read this list, and it changes only through refresh, loadMore and
     * clear, each of which notifies the view.
     */
    private final List<T> mData = new ArrayList<>();
    private RecyclerViewHolder.OnItemClickListener<T> mClickListener;
    private RecyclerViewHolder.OnItemLongClickListener<T> mLongClickListener;

    protected abstract int getItemLayoutId();

    protected abstract void bindData(RecyclerViewHolder holder, int position, T item);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the root's layout params are built.
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        T item = mData.get(position);
        // The item and position are captured at bind time, so a click reports the values from the
        // last bind of this view.
        holder.itemView.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onItemClick(v, item, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, item, position);
            }
            // The long press is consumed only when a listener is set; otherwise it falls through
            // to normal handling.
            return mLongClickListener != null;
        });
        bindData(holder, position, item);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /**
     * An empty collection leaves the list empty.
     */
    public void refresh(Collection<T> data) {
        mData.clear();
        loadMore(data);
    }

    public void loadMore(Collection<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(RecyclerViewHolder.OnItemClickListener<T> listener) {
        mClickListener = listener;
    }

    public void setOnItemLongClickListener(RecyclerViewHolder.OnItemLongClickListener<T> listener) {
        mLongClickListener = listener;
    }
}
