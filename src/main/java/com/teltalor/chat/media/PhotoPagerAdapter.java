/*
 * Gives the photo viewer's pager one page showing the image picked by the fragment's type: 0 shown
 * image, 1 group avatar, 2 avatar, 3 activity image. For types 1 to 3 an empty imagePath falls
 * back to a default picture. Otherwise ImageUrls.getImageUrl builds the URL and the fragment's
 * shared ImageLoader loads it with a progress listener bound to the page's ProgressBar. Every page
 * also gets tap and long-press listeners, and the tap listener reaches back through this adapter
 * to the fragment's title bar.
 */
package com.teltalor.chat.media;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.teltalor.R;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.StringUtils;

import uk.co.senab.photoview.PhotoView;

class PhotoPagerAdapter extends PagerAdapter {

	final PhotoViewerFragment fragment;
	
	
	PhotoPagerAdapter(PhotoViewerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// Always exactly one page, so position never selects the image.
		return 1;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the inflated layout itself as the page key, so an identity check
		// is enough.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Undoes the addView done at the end of createPhotoView.
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int p) {
		return createPhotoView(container, p);
	}

	public View createPhotoView(ViewGroup container, int position) {
		// Inflated without a parent; the addView below attaches it with MATCH_PARENT in both
		// dimensions.
		View imageLayout = View.inflate(fragment.getActivity(), R.layout.album_photo_one_show_item, null);
		PhotoView photoView = (PhotoView) imageLayout.findViewById(R.id.image);
		final ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R.id.pb);
		switch (fragment.type) {
		// Type 0 has no empty-path branch and always requests a URL.
		case 0:
			fragment.imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW, fragment.imagePath), photoView, 
					new ShowImageProgressListener(this, progressBar));
			break;

		case 1:
			if (TextUtils.isEmpty(fragment.imagePath)) {
				// The default group icon is picked by StringUtils from the fragment's
				// defaultResId.
				photoView.setImageResource(StringUtils.getGroupDefaultIcon(fragment.defaultResId));
			}else{
				fragment.imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_GROUPAVATAR, fragment.imagePath), photoView, 
						new GroupAvatarProgressListener(this, progressBar));
			}
			
			break;
			
		case 2:
			if (TextUtils.isEmpty(fragment.imagePath)) {
				photoView.setImageResource(R.drawable.avatar_default_round);
			}else{
				fragment.imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, fragment.imagePath), photoView, 
						new AvatarProgressListener(this, progressBar));
			}
			break;
			
		case 3:
			if (TextUtils.isEmpty(fragment.imagePath)) {
				fragment.imageLoader.displayImage("drawable://" + StringUtils.getDefaultActivityIcon(fragment.defaultResId), photoView);
			}else{
				fragment.imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_ACTIVITY, fragment.imagePath), photoView, 
						new ActivityImageProgressListener(this, progressBar));
			}
			
			break;
			
		// Any other type leaves the PhotoView empty, but the page and its listeners are still
		// added below.
		default:
			break;
		}
		
		photoView.setOnLongClickListener(new PhotoLongClickListener(this));
		photoView.setOnPhotoTapListener(new PhotoTapListener(this));
		// The page is attached here because the pager expects instantiateItem to add the view it
		// returns to the container.
		container.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return imageLayout;
	}
}
