/*
 * Stand-in for chrisbanes' PhotoViewAttacher, whose served AAR needs its own R: makes an
 * ImageView zoomable. The picture first fits the view; pinching zooms between 1x and 4x, a double
 * tap toggles 2x, dragging moves a zoomed picture, a single tap goes to the OnPhotoTapListener and a
 * long press to the view's long-click listener.
 */
package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    public interface OnPhotoTapListener {
        /** x and y are the tap's place in the picture, as fractions of its width and height. */
        void onPhotoTap(View view, float x, float y);
    }

    /**
     * The real PhotoViewAttacher defaults to a 3x maximum and a 1.75x middle step; this one allows
     * up to 4x.
     */
    private static final float MAX_SCALE = 4f;

    private final ImageView imageView;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;
    /** Fits the picture into the view. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and drag on top of the fit. */
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private OnPhotoTapListener tapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        gestures = new GestureDetector(imageView.getContext(), this);
        scaler = new ScaleGestureDetector(imageView.getContext(), this);
        imageView.setOnTouchListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        tapListener = listener;
    }

    /** Fits the current picture into the view again and drops the user's zoom. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        userMatrix.reset();
        apply();
    }

    private float getScale() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Where the picture is drawn now, or null when there is none. */
    private RectF displayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        drawMatrix.mapRect(rect);
        return rect;
    }

    /** Keeps the picture centred where it is smaller than the view and edge to edge where larger. */
    private void apply() {
        RectF rect = displayRect();
        if (rect == null) {
            return;
        }
        int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        userMatrix.postTranslate(shift(rect.left, rect.right, width), shift(rect.top, rect.bottom, height));
        displayRect();
        imageView.setImageMatrix(drawMatrix);
    }

    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scaler.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A zoomed picture keeps the drag; at 1x a pager around it may take the swipe.
        if (imageView.getParent() != null) {
            imageView.getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f);
        }
        return true;
    }

    /**
     * The drag stops when the finger lifts, because no fling is handled here; chrisbanes'
     * PhotoViewAttacher keeps a released picture gliding.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!scaler.isInProgress()) {
            userMatrix.postTranslate(-distanceX, -distanceY);
            apply();
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        RectF rect = displayRect();
        if (tapListener != null && rect != null && rect.width() > 0 && rect.height() > 0) {
            tapListener.onPhotoTap(imageView, (e.getX() - rect.left) / rect.width(),
                    (e.getY() - rect.top) / rect.height());
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // The zoom jumps between fit and 2x here, where chrisbanes' PhotoViewAttacher animates
        // through its middle and maximum scales in turn.
        if (getScale() > 1.01f) {
            userMatrix.reset();
        } else {
            userMatrix.postScale(2f, 2f, e.getX(), e.getY());
        }
        apply();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        imageView.performLongClick();
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = getScale();
        float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
        userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        apply();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
