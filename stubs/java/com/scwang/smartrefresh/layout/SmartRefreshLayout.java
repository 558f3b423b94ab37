// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (1.0 form), built on the support SwipeRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Pull down refreshes. Load-more fires once (until finishLoadmore) when a RecyclerView child,
 * after being scrolled, reaches its end; a list too short to scroll never asks.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private OnRefreshLoadmoreListener mListener;
    private boolean mLoading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (mListener != null && !mLoading && !rv.canScrollVertically(1)
                            && (dy > 0 || rv.canScrollVertically(-1))) {
                        mLoading = true;
                        mListener.onLoadmore(SmartRefreshLayout.this);
                    }
                }
            });
        }
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mListener = listener;
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void finishLoadmore() {
        mLoading = false;
    }

    @Override
    public void autoRefresh() {
        // Here onRefresh runs at once, inside this call; the library's autoRefresh starts the
        // header animation and calls onRefresh only when the refreshing state is reached.
        setRefreshing(true);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }
}
