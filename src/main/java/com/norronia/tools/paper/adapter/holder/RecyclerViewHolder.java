/*
 * Wraps one item view for BaseRecyclerAdapter and declares the click and long-click callbacks,
 * which receive the view, the item and the position it was bound at.
 */
package com.norronia.tools.paper.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one item view of the app's lists.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, T item, int position);
    }

    public interface OnItemLongClickListener<T> {
        /**
         * The adapter reports the long press as consumed whenever a listener of this kind is set.
         */
        void onItemLongClick(View itemView, T item, int position);
    }
}
