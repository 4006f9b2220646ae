/*
 * Click handler for one guide page, built with that page's position.
 */
package com.teltalor.view.dialog;

import android.view.View;

import com.teltalor.dao.DataManager;

class GuidePageClickListener implements View.OnClickListener {
	
	final int position;
	final GuidePagerAdapter adapter;
	
	GuidePageClickListener(GuidePagerAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// With three images, positions 0 and 1 advance to the next page. Position 2 records the
		// first run as done and closes the dialog.
		if(position <adapter.dialog.guideImages.length -1){
			adapter.dialog.viewPager.setCurrentItem(position+1);
		}else{
			DataManager.getInstance().markFirstRunDone();
			adapter.dialog.dismiss();
		}
	}

}
