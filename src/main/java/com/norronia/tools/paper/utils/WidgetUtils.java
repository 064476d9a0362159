package com.norronia.tools.paper.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronia.tools.paper.adapter.recyclerview.GridDividerItemDecoration;

public final class WidgetUtils {
    private WidgetUtils() {
    }

    /**
     * Makes the view a vertical list, with dividers of the given height in px when it is above 0.
     */
    public static void initRecyclerView(RecyclerView recyclerView, int dividerHeight) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        if (dividerHeight > 0) {
            // A one-column decoration, which gives no side gaps and dividerHeight above every item
            // except the first.
            recyclerView.addItemDecoration(new GridDividerItemDecoration(recyclerView.getContext(), 1, dividerHeight));
        }
    }
}
