/*
 * Stand-in for antistatic spinnerwheel's WheelHorizontalView, which no registry serves: an
 * AbstractWheel whose items stand in a row and which turns by dragging left or right.
 */
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

public class WheelHorizontalView extends AbstractWheel {

    public WheelHorizontalView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public WheelHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public WheelHorizontalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected LayoutParams slotParams() {
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params.gravity = Gravity.CENTER_VERTICAL;
        return params;
    }

    @Override
    protected float position(MotionEvent event) {
        return event.getX();
    }

    @Override
    protected int itemSize() {
        return getWidth() / 3;
    }
}
