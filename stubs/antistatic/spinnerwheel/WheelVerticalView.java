/*
 * Stand-in for antistatic spinnerwheel's WheelVerticalView, which no registry serves: an
 * AbstractWheel whose items stand in a column and which turns by dragging up or down.
 */
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

public class WheelVerticalView extends AbstractWheel {

    public WheelVerticalView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }

    @Override
    protected LayoutParams slotParams() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    @Override
    protected float position(MotionEvent event) {
        return event.getY();
    }

    @Override
    protected int itemSize() {
        return getHeight() / 3;
    }
}
