/*
 * Full-width popup that slides in from the top and shows a grid of sports from SportGridAdapter2
 * over a translucent dark background. The adapter receives the sport icon, the anchor view and a
 * SportSelectCallback. When the adapter reports a selection, that callback copies the adapter's
 * selected sport id into sportValue and dismisses the popup. Tapping the container view or outside
 * the window also dismisses it and leaves sportValue unchanged.
 */
package com.teltalor.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.teltalor.R;
import com.teltalor.adapter2.SportGridAdapter2;
import com.teltalor.dao.DataManager;

public class SportPopupWindow extends PopupWindow {
	private View contentView;
	private Context context;
	private ImageView sportIcon;
	private GridView gridView;
	private DataManager dataManager;
	private ScrollView  scrollView;
	private ImageView anchorView;
	/**
	 * Starts at 30 and is read back through getSportValue; only SportSelectCallback changes it.
	 */
	int sportValue = 30;
	SportGridAdapter2 adapter;
	
	public SportPopupWindow(Context context, ImageView anchorView) {
		this.context = context;
		this.anchorView = anchorView;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.create_activity_sport_popup_window, null);
		sportIcon = (ImageView)contentView.findViewById(R.id.sport);
		gridView = (GridView)contentView.findViewById(R.id.gridView);
		scrollView = (ScrollView)contentView.findViewById(R.id.scroll_view);
		adapter = new SportGridAdapter2(context, 0, sportIcon, anchorView, 
				new SportSelectCallback(this));
		gridView.setAdapter(adapter); 
		// Scrolls the wrapper back to its top each time the popup is built.
		scrollView.smoothScrollTo(0, 0);
		contentView.findViewById(R.id.container).setOnClickListener(new SportDismissListener(this));
		dataManager = DataManager.getInstance();
		this.setContentView(contentView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(DataManager.getInstance().getContentHeight());
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimTop);
		this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#bb000000")));
		this.setOutsideTouchable(true);
	}

	public int getSportValue() {
		return sportValue;
	}
}
