/*
 * Stand-in for handmark's PullToRefreshBase, which no registry serves: a column with a text strip
 * above and below a scrolling view. Pulling the view down past its start, or (in BOTH mode) up past
 * its end, opens a strip; letting go past the strip's height calls the refresh listener, and j()
 * closes the strip again. Plain text strips, no art.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which pulls refresh: from the start only, or from both ends. */
    public enum Mode {
        /**
         * The stub has only two of the library's modes; DISABLED, PULL_FROM_END and
         * MANUAL_REFRESH_ONLY are absent, so a pull from the end alone can't be chosen.
         */
        PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private T refreshableView;
    private TextView headerText;
    private TextView footerText;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    /** The strip being pulled open, or null. */
    private TextView pulled;
    private float downY;
    private int pullDistance;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        pullDistance = (int) (60 * getResources().getDisplayMetrics().density);
        headerText = newStrip(context);
        refreshableView = createRefreshableView(context);
        footerText = newStrip(context);
        addView(headerText);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footerText);
    }

    private TextView newStrip(Context context) {
        TextView strip = new TextView(context);
        strip.setGravity(Gravity.CENTER);
        strip.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        return strip;
    }

    /** Makes the view that scrolls inside the strips. */
    protected abstract T createRefreshableView(Context context);

    /** True when the view shows its first row at the top, so a pull down may begin. */
    protected abstract boolean isReadyForPullStart();

    /** True when the view shows its last row at the bottom, so a pull up may begin. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /** Calls listener for a pull from either end. */
    public void setOnRefreshListener(final OnRefreshListener<T> listener) {
        setOnRefreshListener(new OnRefreshListener2<T>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<T> refreshView) {
                listener.onRefresh(refreshView);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<T> refreshView) {
                listener.onRefresh(refreshView);
            }
        });
    }

    /** True from a released pull until the refresh is ended. */
    public boolean isRefreshing() {
        return refreshing;
    }

    /** Ends a refresh, as j() does. */
    public void onRefreshComplete() {
        j();
    }

    /** Ends a refresh: both strips close. */
    public void j() {
        // The strips close at once here, whether or not a refresh was running; the library's
        // onRefreshComplete acts only while refreshing and scrolls the header back smoothly.
        refreshing = false;
        setStripHeight(headerText, 0);
        setStripHeight(footerText, 0);
    }

    private void setStripHeight(TextView strip, int height) {
        LayoutParams params = (LayoutParams) strip.getLayoutParams();
        params.height = Math.max(0, height);
        strip.setLayoutParams(params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulled = null;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && listener != null) {
            float dy = ev.getY() - downY;
            if (dy > ViewConfiguration.get(getContext()).getScaledTouchSlop() && isReadyForPullStart()) {
                pulled = headerText;
            } else if (-dy > ViewConfiguration.get(getContext()).getScaledTouchSlop() && mode == Mode.BOTH
                    && isReadyForPullEnd()) {
                pulled = footerText;
            }
        }
        return pulled != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pulled == null) {
            return false;
        }
        int height = (int) Math.abs(ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setStripHeight(pulled, height);
                // These labels are fixed Chinese text in this stub; the library reads its labels
                // from string resources and lets the app change them through its loading-layout
                // proxy.
                pulled.setText(height > pullDistance ? "松开刷新" : (pulled == headerText ? "下拉刷新" : "上拉加载"));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && height > pullDistance) {
                    refreshing = true;
                    setStripHeight(pulled, pullDistance);
                    pulled.setText(pulled == headerText ? "正在刷新..." : "正在加载...");
                    if (pulled == headerText) {
                        listener.onPullDownToRefresh(this);
                    } else {
                        listener.onPullUpToRefresh(this);
                    }
                } else {
                    setStripHeight(pulled, 0);
                }
                pulled = null;
                break;
            default:
                break;
        }
        return true;
    }
}
