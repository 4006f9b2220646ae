/*
 * An ImageView that crops each bitmap to a circle. setImageBitmap sends the bitmap through
 * applyCircle, and onLayout feeds the current BitmapDrawable through it again once the view has a
 * size. Both modes crop to a circle; with circle set, the cropped image is also drawn inside a
 * ring of borderColor that is borderWidth wide. The styleable attributes give the mode at index 0,
 * the width at index 1 and the color at index 2.
 */
package com.teltalor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.teltalor.R;

/**
 * why not just use a filled circle drawable and setBackgroundDrawable of
 * ImageView?
 * 
 */
public class CircleImageView extends ImageView {
	private boolean circle;
	private int borderWidth;
	private int borderColor;

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet paramAttributeSet) {
		this(context, paramAttributeSet, 0);
	}

	public CircleImageView(Context context, AttributeSet paramAttributeSet,
			int paramInt) {
		super(context, paramAttributeSet, paramInt);
		TypedArray localTypedArray = context.obtainStyledAttributes(
				paramAttributeSet, R.styleable.CircleImageView, paramInt, 0);
		if (localTypedArray != null) {
			this.circle = localTypedArray.getBoolean(0, false);
			// Defaults are a 1 px width and -1 as the color, which is opaque white in ARGB.
			this.borderWidth = localTypedArray.getDimensionPixelSize(1, 1);
			this.borderColor = localTypedArray.getColor(2, -1);
			// Giving any border width in XML turns on circle mode, even if index 0 is false.
			if (localTypedArray.hasValue(1))
				this.circle = true;
		}
	}

	protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2,
			int paramInt3, int paramInt4) {
		super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
		// A drawable that is not a BitmapDrawable is left as it is. Every layout passes
		// the already processed bitmap through applyCircle again.
		BitmapDrawable localBitmapDrawable = getDrawable() instanceof BitmapDrawable
				? (BitmapDrawable) getDrawable() : null;
		if ((localBitmapDrawable != null) && (getWidth() != 0)
				&& (getHeight() != 0)) {
			setImageBitmap(localBitmapDrawable.getBitmap());
		}
	}

	protected void onMeasure(int paramInt1, int paramInt2) {
		// The width spec is passed for both sides, so the height is measured under the same limits
		// as the width.
		super.onMeasure(paramInt1, paramInt1);
	}

	public void setImageBitmap(Bitmap paramBitmap) {
		super.setImageBitmap(applyCircle(paramBitmap));
	}

	/**
	 * A null bitmap gives null, which clears the image.
	 */
	public Bitmap applyCircle(Bitmap paramBitmap) {
		Bitmap localObject = null;
		if (paramBitmap != null) {
			if (circle) {
				int i = paramBitmap.getWidth();
				int j = paramBitmap.getHeight();
				int k;
				// The ring's radius is half the shorter side; a 200x100 bitmap gives 50.
				if (i < j){
					k = i / 2;
				}else{
					k = j / 2;
				}
				localObject = Bitmap.createBitmap(i, j, Bitmap.Config.ARGB_8888);
				Canvas localCanvas = new Canvas(localObject);
				Rect localRect = new Rect(0, 0, i, j);
				Paint localPaint = new Paint();
				localPaint.setAntiAlias(true);
				localPaint.setFilterBitmap(true);
				localPaint.setColor(this.borderColor);
				// The full circle is filled with the border color first; the smaller cropped image
				// drawn on top leaves the outer band as the ring.
				localCanvas.drawCircle(i / 2.0F, j / 2.0F, k, localPaint);
				localCanvas.drawBitmap(createCircleBitmap(paramBitmap, true),
						localRect, localRect, localPaint);
			} else {
				localObject = createCircleBitmap(paramBitmap, false);
			}
		}
		return localObject;
	}

	private Bitmap createCircleBitmap(Bitmap paramBitmap, boolean paramBoolean) {
		Bitmap localObject = null;
		if (paramBitmap != null) {
			int i = paramBitmap.getWidth();
			int j = paramBitmap.getHeight();
			float k = i < j ? i / 2.0F : j / 2.0F;
			if (paramBoolean)
				k = i < j ? i / 2.0F - this.borderWidth : j / 2.0F - this.borderWidth;
			localObject = Bitmap.createBitmap(i, j, Bitmap.Config.ARGB_8888);
			Canvas localCanvas = new Canvas(localObject);
			Paint localPaint = new Paint();
			localPaint.setAntiAlias(true);
			localPaint.setFilterBitmap(true);
			localPaint.setDither(true);
			// Alpha 0 makes the whole canvas transparent before the mask circle is drawn.
			localCanvas.drawARGB(0, 255, 255, 255);
			localCanvas.drawCircle(i / 2.0f, j / 2.0f, k - 1.0F, localPaint);
			// SRC_IN keeps bitmap pixels only where the circle was painted, which makes the crop.
			localPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			Rect localRect = new Rect(0, 0, i, j);
			// The source and target rects both equal the bitmap size, so the image is not scaled.
			localCanvas.drawBitmap(paramBitmap, localRect, localRect, localPaint);
		}
		return localObject;
	}
}
