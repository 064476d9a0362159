package com.norronia.tools.paper.adapter.recyclerview;

import android.content.Context;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a grid by the given size in px, between columns and between rows alike.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpanCount;
    private final int mSize;

    public GridDividerItemDecoration(Context context, int spanCount, int size) {
        mSpanCount = spanCount;
        mSize = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // spanCount must be above 0. A column's right gap plus the next column's left gap is
        // always mSize. For example, with 3 columns and size 30, left/right are 0/20, 10/10 and
        // 20/0.
        int column = itemPosition % mSpanCount;
        outRect.left = column * mSize / mSpanCount;
        outRect.right = mSize - (column + 1) * mSize / mSpanCount;
        // Only the first row has no top gap, so rows are mSize apart with no gap above the grid.
        outRect.top = itemPosition < mSpanCount ? 0 : mSize;
    }
}
