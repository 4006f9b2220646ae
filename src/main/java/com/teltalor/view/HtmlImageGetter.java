/*
 * Html calls getDrawable for each img tag it parses, and the drawable is loaded from this
 * context's resources.
 */
package com.teltalor.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Image getter for Html.fromHtml whose img src is a drawable resource id written as a decimal
 * number, e.g. "&lt;img src=\"2130837504\"/&gt;". Any other src gives no image.
 */
public class HtmlImageGetter implements Html.ImageGetter {
	private final Context context;

	public HtmlImageGetter(Context context) {
		this.context = context;
	}

	@Override
	public Drawable getDrawable(String source) {
		int id;
		try {
			id = Integer.parseInt(source);
		} catch (NumberFormatException e) {
			// A src such as a URL fails to parse and gives null.
			return null;
		}
		Drawable drawable = context.getResources().getDrawable(id);
		// Html draws the image inside these bounds; without them the image would take no space.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}
}
