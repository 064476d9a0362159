// Stand-in for SmartRefreshLayout (not served as a jar here): autoRefresh asks for a refresh, and its
// content scrolling to the end asks for more, until there is no more data.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener mListener;
    private boolean mLoading;
    private boolean mNoMoreData;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    /**
     * Only posts the listener call, with no header animation as in the library.
     */
    public boolean autoRefresh() {
        return post(() -> mListener.onRefresh(this));
    }

    @Override
    public void onViewAdded(View content) {
        content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (!v.canScrollVertically(1) && !mLoading && !mNoMoreData && mListener != null) {
                mLoading = true;
                mListener.onLoadMore(this);
            }
        });
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    /**
     * Only returns itself here; there is no refresh header to close, unlike the library.
     */
    @Override
    public RefreshLayout finishRefresh() {
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        return this;
    }
}
