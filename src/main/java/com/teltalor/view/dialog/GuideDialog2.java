/*
 * A full-screen guide that pages through the three images in guideImages, with pages supplied by
 * GuidePagerAdapter. Tapping an image moves to the next page. On the last image,
 * GuidePageClickListener marks the first run done and dismisses. Back presses and outside touches
 * are ignored.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.teltalor.R;
import com.teltalor.dao.DataManager;

public class GuideDialog2 extends Dialog implements ViewPager.OnPageChangeListener {

	int[] guideImages = new int[] {R.drawable.guide_first, R.drawable.guide_second, R.drawable.guide_third};
	ViewPager viewPager;
	final LayoutInflater inflater;

	public GuideDialog2(Context context) {
		super(context, R.style.FullDialog);
		inflater = LayoutInflater.from(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.width = DataManager.getInstance().getScreenWidth();
		// The height uses DataManager's content height, not the screen height used for the width.
		params.height = DataManager.getInstance().getContentHeight();

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(new GuidePagerAdapter(this));
		viewPager.setOnPageChangeListener(this);
		setCanceledOnTouchOutside(false);
	}

	/**
	 * Left empty so the back key does not close the guide.
	 */
	@Override
	public void onBackPressed() {	
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {	
	}

	@Override
	public void onPageSelected(int arg0) {	
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {	
	}

}
