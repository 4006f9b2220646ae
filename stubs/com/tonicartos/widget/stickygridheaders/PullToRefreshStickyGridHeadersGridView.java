/*
 * Stand-in for the pull-to-refresh wrapper of stickygridheaders' StickyGridHeadersGridView that
 * the app used beside handmark's pull-to-refresh (no registry serves it): a PullToRefreshBase
 * around a StickyGridHeadersGridView from the served com.tonicartos:stickygridheaders jar.
 */
package com.tonicartos.widget.stickygridheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshStickyGridHeadersGridView extends PullToRefreshBase<StickyGridHeadersGridView> {

    public PullToRefreshStickyGridHeadersGridView(Context context) {
        super(context);
    }

    public PullToRefreshStickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshStickyGridHeadersGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected StickyGridHeadersGridView createRefreshableView(Context context) {
        return new StickyGridHeadersGridView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        StickyGridHeadersGridView grid = getRefreshableView();
        View first = grid.getChildAt(0);
        return first == null || (grid.getFirstVisiblePosition() == 0 && first.getTop() >= grid.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        StickyGridHeadersGridView grid = getRefreshableView();
        View last = grid.getChildAt(grid.getChildCount() - 1);
        return last == null || (grid.getLastVisiblePosition() == grid.getCount() - 1
                && last.getBottom() <= grid.getHeight() - grid.getPaddingBottom());
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        getRefreshableView().setOnScrollListener(listener);
    }
}
