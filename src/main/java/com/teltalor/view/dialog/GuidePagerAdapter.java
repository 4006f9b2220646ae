/*
 * Pager adapter that builds one image page per entry of GuideDialog2.guideImages, and uses each
 * page view itself as the key object.
 */
package com.teltalor.view.dialog;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teltalor.R;

class GuidePagerAdapter extends  PagerAdapter{
	
	final GuideDialog2 dialog;
	GuidePagerAdapter(GuideDialog2 dialog){
		this.dialog = dialog;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createPageView(container, position);
	}

	@Override
	public int getCount() {
		return dialog.guideImages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view, so an identity comparison is enough here.
		return view == object;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	
	public View createPageView(ViewGroup parent,int position){
		// The page is inflated with no parent and added to the container by hand. destroyItem
		// undoes this by removing the same view.
		View view = dialog.inflater.inflate(R.layout.guide_image, null);
		ImageView img = (ImageView) view.findViewById(R.id.imageView);
		img.setImageResource(dialog.guideImages[position]);
		parent.addView(view);

		img.setOnClickListener(new GuidePageClickListener(this, position));
		return view;
	}
}
