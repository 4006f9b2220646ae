/*
 * A ViewPager that turns its pages on a timer. start posts a delayed message 0 to the handler;
 * each time it is handled, the pager moves one page and posts the next message after interval, so
 * paging goes on until stop removes the pending message. Touches pause the loop on down or move
 * and restart it on up, when stopScrollWhenTouch is set. The constructor swaps the pager's
 * internal scroller for a DurationScroller through reflection, so the scroll animation's length
 * can be scaled.
 */
package com.teltalor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * ViewPager实现自动轮播的效果
 * 
 * <p>
 * 需要调用setInterval()设置循环播放的时间间隔
 * setCycle(true); //whether cycle slide
 * setDirection(1); //default 1 (right)
 * setInterval(2000); //default 1500
 * </p>
 * 需要调用start()开始播放，需要在onStop()中调用stop停止播放
 */
public class AutoScrollViewPager extends ViewPager {

	/**
	 * Holds the pager only weakly, so a message still waiting in the queue does not keep a
	 * detached pager in memory.
	 */
	@SuppressLint("HandlerLeak")
	private static class AutoScrollHandler extends Handler {

		private final WeakReference<AutoScrollViewPager> mAutoScrollViewPager;

		AutoScrollHandler(AutoScrollViewPager autoScrollViewPager) {
			this.mAutoScrollViewPager = new WeakReference<AutoScrollViewPager>(
					autoScrollViewPager);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Each handled message posts the next one, which is what keeps the paging going; if
			// the pager has been collected the chain ends here.
			case 0:
				final AutoScrollViewPager viewPager = mAutoScrollViewPager.get();
				if (viewPager != null) {
					viewPager.scrollToNextItem(); // 滑向下一个直到第一个
					viewPager.scheduleScroll(viewPager.interval);
				}
				break;

			default:
				break;
			}
		}
	}

	private Handler handler;

	private int direction = AutoScrollViewPager.RIGHT;
	/**
	 * Package-private so the handler can read it; a new value set with setInterval takes effect
	 * from the next scheduled move.
	 */
	long interval = 1500;

	private boolean cycle = true;

	private boolean stopScrollWhenTouch = true;

	private int slideBorderMode = AutoScrollViewPager.SLIDE_BORDER_MODE_NONE;
	private boolean borderAnimation = true;

	private boolean started = false; // 开始
	private boolean touched = false;
	private float startX = 0;
	private float startY = 0;

	private static final int LEFT = 0;
	private static final int RIGHT = 1;

	private static final int SLIDE_BORDER_MODE_NONE = 0;

	private DurationScroller scroller = null;

	public AutoScrollViewPager(Context paramContext) {
		super(paramContext);
		this.init();
	}

	public AutoScrollViewPager(Context paramContext,
			AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		this.init();
	}

	private void init() {
		// The handler binds to the looper of the thread that builds the view, so scrolling runs
		// there.
		handler = new AutoScrollHandler(this);
		initScroller();
	}

	/**
	 * 轮播开始。
	 */
	public void start() {
		this.started = true;
		this.scheduleScroll(interval);
	}

	/**
	 * 停止轮播，需要在onStop()中调用。
	 * 
	 */
	public void stop() {
		this.started = false;
		this.handler.removeMessages(0);
	}

	public void setScrollDurationFactor(double scrollFactor) {
		this.scroller.setScrollDurationFactor(scrollFactor);
	}

	private void scheduleScroll(long delay) {
		// Removing first keeps at most one move pending, so calling start twice does not double
		// the paging speed.
		this.handler.removeMessages(0);
		this.handler.sendEmptyMessageDelayed(0, delay);
	}

	/**
	 * Replaces ViewPager's private field "mScroller" with a DurationScroller built from the static
	 * field "sInterpolator". Any failure is only printed and scroller stays null, so
	 * setScrollDurationFactor then throws NullPointerException.
	 */
	private void initScroller() {
		try {
			Field mField = ViewPager.class.getDeclaredField("mScroller");
			mField.setAccessible(true);
			Field dField = ViewPager.class.getDeclaredField("sInterpolator");
			dField.setAccessible(true);
			this.scroller = new DurationScroller(this.getContext(),
					(Interpolator) dField.get(null));
			mField.set(this, scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 滚动到Adapter里的下一个选项
	 */
	public void scrollToNextItem() {
		PagerAdapter adapter = this.getAdapter();
		int currentItem = this.getCurrentItem();
		if (adapter != null) {
			int count = adapter.getCount();
			// An adapter with zero or one page is left alone, though the handler still
			// reschedules.
			if (count > 1) {
				// Only LEFT (0) goes backward; any other direction value moves forward.
				int nextItem = (this.direction == AutoScrollViewPager.LEFT) ? currentItem - 1
						: currentItem + 1;
				// Example with 3 pages: going left from page 0 gives -1 and, with cycle, jumps to
				// page 2; going right from page 2 gives 3 and jumps to page 0. Without cycle the
				// pager stays on the edge page.
				if (nextItem < 0) {
					if (this.cycle) {
						this.setCurrentItem(count - 1, this.borderAnimation);
					}
				} else if (nextItem == count) {
					if (this.cycle) {
						this.setCurrentItem(0, this.borderAnimation);
					}
				} else {
					this.setCurrentItem(nextItem, true);
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent paramMotionEvent) {
		// Down or move while paging pauses it. Up after a touch starts it again with a full
		// interval.
		if (stopScrollWhenTouch) {
			//手指触在屏幕上时
			if ((paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
					&& (this.started)) {
				this.touched = true;
				this.stop();
			} else if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE && this.started) {
				this.touched = true;
				this.stop();
			} else if ((paramMotionEvent.getAction() == MotionEvent.ACTION_UP)
					&& (this.touched)) {
				this.start();
			}
		}
		// The event always reaches ViewPager, so manual dragging still works while paging is
		// paused.
		return super.onTouchEvent(paramMotionEvent);
	}

	/**
	 * 得到自定义viewpager播放的间隔时间
	 * 
	 * @return
	 */
	public long getInterval() {
		return interval;
	}

	/**
	 * 设置自定义viewpager播放的间隔时间
	 * 
	 * @param paramLong
	 */
	public void setInterval(long paramLong) {
		this.interval = paramLong;
	}

	public int getDirection() {
		// Any stored value other than LEFT reads back as RIGHT.
		return (this.direction == AutoScrollViewPager.LEFT) ? AutoScrollViewPager.LEFT
				: AutoScrollViewPager.RIGHT;
	}

	public void setDirection(int paramInt) {
		this.direction = paramInt;
	}

	public void setCycle(boolean paramBoolean) {
		this.cycle = paramBoolean;
	}

	public void setStopScrollWhenTouch(boolean paramBoolean) {
		this.stopScrollWhenTouch = paramBoolean;
	}

	public int getSlideBorderMode() {
		return slideBorderMode;
	}

	public void setSlideBorderMode(int paramInt) {
		this.slideBorderMode = paramInt;
	}

	public void setBorderAnimation(boolean animation) {
		// Applies only to the wrap-around jumps; ordinary steps are always animated.
		this.borderAnimation = animation;
	}
}
