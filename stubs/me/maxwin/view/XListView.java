/*
 * Stand-in for me.maxwin's XListView, which no registry serves: a ListView whose first header row
 * is a pull-to-refresh strip and whose footer row loads more. Plain text rows, no art.
 */
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class XListView extends ListView {

    private TextView headerText;
    private TextView footerText;
    private b_2 refreshListener;
    private a_2 loadListener;
    private boolean refreshing;
    private boolean loading;
    private String refreshTime;
    /** Header height at which letting go starts a refresh. */
    private int pullDistance;
    private float downY;
    private float lastY;
    /** True while the finger is pulling the strip open, so the list itself must not scroll. */
    private boolean pulling;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Adds the refresh strip as the first header row and the load-more text as a footer row. Each
     * sits in a box so that a hidden strip takes no height in the list.
     */
    private void init(Context context) {
        pullDistance = (int) (60 * getResources().getDisplayMetrics().density);
        int padding = pullDistance / 5;

        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        LinearLayout headerBox = new LinearLayout(context);
        headerBox.addView(headerText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(headerBox, null, false);

        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        footerText.setPadding(0, padding, 0, padding);
        footerText.setVisibility(View.GONE);
        footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        LinearLayout footerBox = new LinearLayout(context);
        footerBox.addView(footerText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        addFooterView(footerBox, null, false);
    }

    /** Turns pull-to-refresh on; a pull past the strip's height calls listener.f(). */
    public void setPullRefreshEnable(b_2 listener) {
        refreshListener = listener;
    }

    /** Turns load-more on (again); a tap on the footer or a push up at the end calls listener.g(). */
    public void setPullLoadEnable(a_2 listener) {
        loadListener = listener;
        loading = false;
        footerText.setText("查看更多");
        footerText.setVisibility(View.VISIBLE);
    }

    /** Turns load-more off, for when the last page has come: the footer is hidden. */
    public void disablePullLoad() {
        loadListener = null;
        loading = false;
        footerText.setVisibility(View.GONE);
    }

    public void disableLoadMore() {
        disablePullLoad();
    }

    public void setNoMore() {
        disablePullLoad();
    }

    public void setNoMoreData() {
        disablePullLoad();
    }

    public void c() {
        disablePullLoad();
    }

    /** Starts a refresh as if the user had pulled: shows the strip and calls f(). */
    public void refresh() {
        if (refreshListener == null || refreshing) {
            return;
        }
        refreshing = true;
        setHeaderHeight(pullDistance);
        showHeaderState("正在刷新...");
        refreshListener.f();
    }

    public void b() {
        refresh();
    }

    /** Ends a refresh: the strip closes. */
    public void stopRefresh() {
        refreshing = false;
        // The strip snaps shut at once here, where me.maxwin's XListView scrolls it back with an
        // animation.
        setHeaderHeight(0);
    }

    /** Ends a refresh and notes its time, which the strip shows on the next pull. */
    public void setRefreshTime(Date time) {
        // Takes a Date and also ends the refresh, where me.maxwin's setRefreshTime takes ready
        // text and only shows it.
        refreshTime = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(time);
        stopRefresh();
    }

    public void stopRefresh(Date time) {
        setRefreshTime(time);
    }

    public void a(Date time) {
        setRefreshTime(time);
    }

    /** Ends a load-more: the footer reads "查看更多" again. */
    public void stopLoadMore() {
        loading = false;
        footerText.setText("查看更多");
    }

    /** Ends whatever refresh or load-more is running. */
    public void stopLoading() {
        stopRefresh();
        stopLoadMore();
    }

    public void d() {
        stopLoading();
    }

    private void startLoadMore() {
        if (loadListener == null || loading) {
            return;
        }
        loading = true;
        footerText.setText("正在加载...");
        loadListener.g();
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerText.getLayoutParams();
        params.height = Math.max(0, height);
        headerText.setLayoutParams(params);
    }

    private void showHeaderState(String state) {
        headerText.setText(refreshTime == null ? state : state + "\n最近更新: " + refreshTime);
    }

    /**
     * Pulling down while the list is at its top opens the strip by half the finger's travel;
     * letting go past pullDistance refreshes. Pushing up while the footer shows loads more.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int height = headerText.getLayoutParams().height;
                if (refreshListener != null && !refreshing && getFirstVisiblePosition() == 0
                        && (height > 0 || dy > 0)) {
                    pulling = true;
                    // Half the finger's travel here, where me.maxwin's XListView divides the
                    // travel by 1.8.
                    setHeaderHeight(height + (int) (dy / 2));
                    showHeaderState(height > pullDistance ? "松开刷新" : "下拉刷新");
                    setSelection(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP
                            && headerText.getLayoutParams().height > pullDistance) {
                        refresh();
                    } else {
                        setHeaderHeight(0);
                    }
                    // The list saw no move, so it must not take this release for a tap on a row.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                } else if (downY - ev.getRawY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
