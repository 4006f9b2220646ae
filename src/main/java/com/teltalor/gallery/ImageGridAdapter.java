/*
 * Cursor adapter whose positions are shifted by one to make room for a camera cell at position 0.
 * getCount, getItem, getItemId and getView subtract one before reaching the cursor, and getView
 * builds the camera cell itself. Photo cells go through newView and bindView, which reads the
 * image path, shows the check mark when selectedPaths holds it, and sends taps to the fragment's
 * selectImage or deselectImage.
 */
package com.teltalor.gallery;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teltalor.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;

/**
 * The photo grid of GalleryFragment. Position 0 is the camera cell; every other position is one
 * row of the fragment's image cursor, and its item is the image's path. A tap selects or
 * deselects the image through the fragment, which keeps the selection.
 */
class ImageGridAdapter extends android.support.v4.widget.CursorAdapter {

    final GalleryFragment fragment;

    /**
     * The fragment's own list, shared by reference, so bindView sees its selection changes without
     * copying.
     */
    final LinkedList<String> selectedPaths;

    private final LayoutInflater inflater;

    private final ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Memory-only cache, since the images are already local files; RGB_565 uses two bytes per
     * pixel instead of four.
     */
    private final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.more_pic).showImageForEmptyUri(R.drawable.more_pic)
            .cacheInMemory(true).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).build();

    ImageGridAdapter(GalleryFragment fg, Cursor cursor, LinkedList<String> selected) {
        super(fg.getActivity(), cursor, 2);
        fragment = fg;
        selectedPaths = selected;
        inflater = LayoutInflater.from(fg.getActivity());
    }

    @Override
    public int getCount() {
        // One extra position for the camera cell: a cursor of 10 images gives 11 positions, and an
        // empty one gives only the camera.
        return super.getCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        if (position == 0) {
            return null;
        }
        Cursor cursor = (Cursor) super.getItem(position - 1);
        // Position 5 reads cursor row 4 and returns its DATA column, the file path.
        return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
    }

    @Override
    public long getItemId(int position) {
        // -1 marks the camera cell, which has no cursor row.
        return position == 0 ? -1 : super.getItemId(position - 1);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 keeps the camera cell's recycled view apart from photo cells.
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position != 0) {
            // The base class moves the cursor to the shifted row and calls newView or bindView.
            return super.getView(position - 1, convertView, parent);
        }
        View v = convertView != null ? convertView : inflater.inflate(R.layout.gallery_grid_item, parent, false);
        ((ImageView) v.findViewById(R.id.iv_image)).setImageResource(R.drawable.camera);
        v.findViewById(R.id.iv_check).setVisibility(View.GONE);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.openCamera();
            }
        });
        return v;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(R.layout.gallery_grid_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        final ImageView check = (ImageView) view.findViewById(R.id.iv_check);
        check.setImageResource(R.drawable.button_checked);
        // contains scans the linked list, so each bind costs time in proportion to the number of
        // selected images.
        check.setVisibility(selectedPaths.contains(path) ? View.VISIBLE : View.GONE);
        imageLoader.displayImage("file://" + path, (ImageView) view.findViewById(R.id.iv_image), displayOptions);
        // Reset on every bind so a recycled view acts on its current path, not the one it showed
        // before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment redraws the cell after changing the selection.
                if (selectedPaths.contains(path)) {
                    fragment.deselectImage(path);
                } else {
                    fragment.selectImage(path);
                }
            }
        });
    }
}
