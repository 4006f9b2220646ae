/*
 * Stand-in for se.emilsjolander's StickyListHeadersListView, whose served AAR needs its own R: a
 * list that shows each section's header above the section's first row and keeps the header of
 * the topmost section drawn at the top while it scrolls, where a tap still reaches it. It extends
 * XListView, whose refresh and load-more rows stay hidden until a listener is set.
 */
package se.emilsjolander.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import me.maxwin.view.XListView;

public class StickyListHeadersListView extends XListView {

    private StickyListHeadersAdapter adapter;
    /** A copy of the top section's header, drawn over the list; null until first needed. */
    private View pinned;
    private long pinnedId;
    private boolean pinnedStale;
    /** Whether, and how far from the top, the copy was last drawn. */
    private boolean pinnedShown;
    private int pinnedTop;
    private boolean touchingPinned;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            pinnedStale = true;
        }

        @Override
        public void onInvalidated() {
            pinnedStale = true;
        }
    };

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows adapter's rows, each section's first row with the section header above it. */
    public void setAdapter(StickyListHeadersAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        pinned = null;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        super.setAdapter(adapter == null ? null : new SectionRows(adapter));
    }

    private boolean startsSection(int position) {
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    /**
     * Draws the header of the topmost row's section at the top, unless that row starts its
     * section and is wholly in view. The next section's first row pushes it up as it arrives.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        pinnedShown = false;
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (adapter == null || getChildCount() == 0 || first < 0 || first >= adapter.getCount()
                || (getChildAt(0).getTop() >= 0 && startsSection(first))) {
            return;
        }
        long id = adapter.getHeaderId(first);
        if (pinned == null || pinnedStale || id != pinnedId) {
            pinned = adapter.getHeaderView(first, pinned, this);
            pinnedId = id;
            pinnedStale = false;
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            ViewGroup.LayoutParams params = pinned.getLayoutParams();
            int heightSpec = params != null && params.height > 0
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            pinned.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            pinned.layout(0, 0, width, pinned.getMeasuredHeight());
        }
        int top = 0;
        if (getChildCount() > 1 && first + 1 < adapter.getCount() && startsSection(first + 1)) {
            top = Math.min(0, getChildAt(1).getTop() - pinned.getHeight());
        }
        pinnedShown = true;
        pinnedTop = top;
        canvas.save();
        canvas.translate(getPaddingLeft(), top);
        pinned.draw(canvas);
        canvas.restore();
    }

    /**
     * A touch that starts on the drawn header goes to it instead of the rows below: a tap clicks
     * the clickable view under the finger (the copy is not attached, so it is clicked directly).
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchingPinned = pinnedShown && ev.getY() < pinnedTop + pinned.getHeight();
        }
        if (!touchingPinned) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            View target = clickableAt(pinned, ev.getX() - getPaddingLeft(), ev.getY() - pinnedTop);
            if (target != null) {
                target.performClick();
                invalidate();
            }
        }
        return true;
    }

    private static View clickableAt(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    View target = clickableAt(child, x - child.getLeft(), y - child.getTop());
                    if (target != null) {
                        return target;
                    }
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    /** Wraps each row of the adapter in a column that has the section header on top where a section starts. */
    private static class SectionRows implements ListAdapter {
        private final StickyListHeadersAdapter adapter;

        SectionRows(StickyListHeadersAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            View oldHeader = null;
            View oldItem = null;
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
            } else {
                oldHeader = (View) row.getTag();
                oldItem = row.getChildAt(row.getChildCount() - 1);
                row.removeAllViews();
            }
            boolean sectionStart = position == 0
                    || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
            if (sectionStart) {
                View header = adapter.getHeaderView(position, oldHeader, row);
                row.setTag(header);
                row.addView(header);
            }
            row.addView(adapter.getView(position, oldItem, row));
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
