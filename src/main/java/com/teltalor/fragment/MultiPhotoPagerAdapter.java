/*
 * Pager adapter that reads everything from its ShowPhotoFragment: items gives the page count and
 * each image name, imageLoader loads the image, and titleBar and otherOperation are toggled on
 * tap. Each page is a freshly inflated view that instantiateItem adds to the container and returns
 * as its key; destroyItem and isViewFromObject rely on that key being the view itself.
 */
package com.teltalor.fragment;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.teltalor.R;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * One page per image of the album's shows. A tap on a photo shows or hides the title bar and the
 * clap and comment bar.
 */
class MultiPhotoPagerAdapter extends PagerAdapter {

    final ShowPhotoFragment owner;

    MultiPhotoPagerAdapter(ShowPhotoFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // Read live from owner.items, so the owner must call notifyDataSetChanged after changing
        // that list.
        return owner.items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = View.inflate(owner.getActivity(), R.layout.album_photo_one_show_item, null);
        PhotoView image = (PhotoView) v.findViewById(R.id.image);
        // Final so the loading listener can hide it; it disappears on failure as well as on
        // success.
        final ProgressBar pb = (ProgressBar) v.findViewById(R.id.pb);
        owner.imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW, owner.items.get(position).getName()), image,
                ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        pb.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        pb.setVisibility(View.GONE);
                    }
                });
        image.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Both bars follow the title bar's state, so they stay in step: a GONE title bar
                // makes both VISIBLE, anything else makes both GONE.
                int visibility = owner.titleBar.getVisibility() == View.GONE ? View.VISIBLE : View.GONE;
                owner.titleBar.setVisibility(visibility);
                owner.otherOperation.setVisibility(visibility);
            }
        });
        // Adds the page at MATCH_PARENT width and height.
        container.addView(v, -1, -1);
        // The page view itself is the key object for this position.
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
