// Stand-in for androidx.recyclerview (not served as a jar here): one item to a row.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

/**
 * Unlike the library, off-screen items still give a view: none are recycled.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
        this(1);
    }

    LinearLayoutManager(int spanCount) {
        super(spanCount);
    }

    public int findFirstVisibleItemPosition() {
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            if (mRecyclerView.getChildAt(i).getBottom() > mRecyclerView.getScrollY()) {
                return i;
            }
        }
        return -1;
    }

    public View findViewByPosition(int position) {
        return mRecyclerView.getChildAt(position);
    }
}
