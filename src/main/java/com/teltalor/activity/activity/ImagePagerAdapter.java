/*
 * Pages through the detail screen's coverImages. It builds a new ImageView for each page and loads
 * the image through Universal Image Loader, using sport-image URLs and show display options.
 */
package com.teltalor.activity.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;

public class ImagePagerAdapter extends PagerAdapter {
    final ActivityDetailActivity activity;

    public ImagePagerAdapter(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override public int getCount() {
        // Reads coverImages at call time, so it must be set before the pager asks for a count; an
        // empty array gives zero pages.
        return activity.coverImages.length;
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        // Each page object is the ImageView itself, which is why identity comparison here and the
        // cast in destroyItem both work.
        return view == object;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * The index wraps position into 0..length-1 even when it is negative. With 3 images, position
     * -1 gives -1 % 3 = -1, plus 3 = 2, and position 4 gives 1.
     */
    @Override public Object instantiateItem(final ViewGroup container, int position) {
        // 将位置映射为非负的图片下标
        final int index = position % activity.coverImages.length < 0
                ? position % activity.coverImages.length + activity.coverImages.length
                : position % activity.coverImages.length;

        ImageView view = new ImageView(activity);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SPORT, activity.coverImages[index]),
                view,
                ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW)
        );
        ViewParent vp = view.getParent();
        if (vp != null) {
            ViewGroup currentParent = (ViewGroup) vp;
            currentParent.removeView(view);
        }
        // The view is added to the container and returned as the page key that destroyItem later
        // removes.
        container.addView(view);
        return view;
    }
}
