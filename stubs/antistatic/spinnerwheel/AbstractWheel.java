/*
 * Stand-in for antistatic spinnerwheel's AbstractWheel, which no registry serves: a row or column
 * of three item views from the adapter, the current item in the middle. Dragging along the wheel
 * steps the current item by one per item size and reports each change to the listeners.
 */
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import antistatic.spinnerwheel.a.b_2;

public abstract class AbstractWheel extends LinearLayout {

    private b_2 adapter;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    /** The item views last shown before, after and at the current item, for reuse. */
    private final View[] itemViews = new View[3];
    private float lastPosition;
    private float travelled;

    public AbstractWheel(Context context) {
        super(context);
    }

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The layout of one of the three item slots. */
    protected abstract LayoutParams slotParams();

    /** The finger's position along the wheel. */
    protected abstract float position(MotionEvent event);

    /** The length along the wheel of one item slot. */
    protected abstract int itemSize();

    public void setViewAdapter(b_2 adapter) {
        this.adapter = adapter;
        Arrays.fill(itemViews, null);
        currentItem = Math.max(0, Math.min(currentItem, adapter.a() - 1));
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to index, kept within the adapter's items, and tells the listeners if it changed. */
    public void setCurrentItem(int index) {
        // An index outside the items is clamped here, and it is stored even with no adapter; the
        // spinnerwheel library instead ignores an out-of-range index on a wheel that is not
        // cyclic, and does nothing without an adapter.
        if (adapter != null) {
            index = Math.max(0, Math.min(index, adapter.a() - 1));
        }
        int old = currentItem;
        currentItem = index;
        if (adapter != null) {
            showItems();
        }
        if (old != index) {
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void showItems() {
        removeAllViews();
        for (int slot = 0; slot < 3; slot++) {
            View view = adapter.a(currentItem - 1 + slot, itemViews[slot], this);
            if (view == null) {
                // Before the first or after the last item: an invisible copy of the current item
                // keeps the slot's size.
                view = adapter.a(currentItem, null, this);
                if (view == null) {
                    view = new View(getContext());
                }
                view.setVisibility(INVISIBLE);
            } else {
                itemViews[slot] = view;
            }
            view.setAlpha(slot == 1 ? 1f : 0.4f);
            addView(view, slotParams());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastPosition = position(event);
                travelled = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                travelled += lastPosition - position(event);
                lastPosition = position(event);
                int size = Math.max(1, itemSize());
                while (travelled >= size) {
                    travelled -= size;
                    setCurrentItem(currentItem + 1);
                }
                while (travelled <= -size) {
                    travelled += size;
                    setCurrentItem(currentItem - 1);
                }
                return true;
            // On release the wheel stays on the item reached, with no fling or settling scroll as
            // in the spinnerwheel library.
            default:
                return super.onTouchEvent(event);
        }
    }
}
