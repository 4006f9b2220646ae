/*
 * Supplies the fragment's pager with one page per path, each freshly inflated with a zoomable
 * PhotoView that the shared image loader fills from the file. The page count and content are read
 * live from the fragment's paths list, and each page's listeners reach back to the fragment
 * through this adapter.
 */
package com.teltalor.gallery;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.teltalor.R;

import uk.co.senab.photoview.PhotoView;

class PhotoPagerAdapter extends PagerAdapter {

    final GalleryShowFragment fragment;

    PhotoPagerAdapter(GalleryShowFragment fg) {
        this.fragment = fg;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createItemView(container, position);
    }

    @Override
    public int getCount() {
        return fragment.paths.size();
    }

    public View createItemView(ViewGroup view, int position) {
        View v = View.inflate(fragment.getActivity(), R.layout.album_photo_one_show_item, null);
        PhotoView image = (PhotoView) v.findViewById(R.id.image);
        ProgressBar pb = (ProgressBar) v.findViewById(R.id.pb);
        String path = String.format("file://%s", fragment.paths.get(position));
        fragment.imageLoader.displayImage(path, image, new LoadingProgressListener(this, pb));
        image.setOnLongClickListener(new PhotoLongClickListener(this));
        image.setOnPhotoTapListener(new PhotoTapListener(this));
        // -1 and -1 are MATCH_PARENT for width and height.
        view.addView(v, -1, -1);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object obj) {
        view.removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and recreate every page on notifyDataSetChanged,
        // which deletion relies on.
        return POSITION_NONE;
    }

}
