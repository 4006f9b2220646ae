/*
 * Builds a full-screen dropdown that lists image directories from the media store, with an
 * all-photos row first, for the gallery fragment to switch between. It holds the fragment, an
 * image loader and display options that its adapter and click listeners read. The list's cursor is
 * built once, when the popup is constructed.
 */
package com.teltalor.gallery;

import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.teltalor.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DirectoryPopup extends PopupWindow {
    GalleryFragment fragment;
    final ImageLoader imageLoader;
    final DisplayImageOptions displayOptions;

    public DirectoryPopup(GalleryFragment fragment) {
        super(fragment.getActivity());

        this.fragment = fragment;

        Context context = fragment.getActivity();
        LayoutInflater layoutInflator = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        imageLoader = ImageLoader.getInstance();
        // Cover thumbnails are not cached in memory or on disk, use 16-bit RGB_565 pixels and are
        // turned per their EXIF orientation.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.more_pic)
                .showImageForEmptyUri(R.drawable.more_pic)
                .cacheInMemory(false).cacheOnDisk(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true).build();

        final View inflatedView = layoutInflator.inflate(
                R.layout.list_down_popup_window, null);
        setContentView(inflatedView);
        // Clicks that reach the root view rather than a row close the popup.
        inflatedView.setOnClickListener(new PopupCloseListener(this));

        final ListView listView = (ListView) inflatedView
                .findViewById(R.id.lv_popup);
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = new String[]{
                MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, "count(*) as count"};
        // The text closes the parenthesis the provider puts around the selection and adds a GROUP
        // BY, so the query yields one row per bucket whose count column is that bucket's number of
        // images.
        String selection =  "0 == 0 ) group by ( " +MediaStore.Images.Media.BUCKET_ID;
        // With no selection and no grouping, count(*) collapses all images into a single row
        // holding the total, which becomes the list's first row.
        Cursor cursor1 = context.getContentResolver().query(uri, projection,
                null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        Cursor cursor2 = context.getContentResolver().query(uri, projection,
                selection,null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        // first row: all photos, then one row per bucket
        Cursor[] cursors = {cursor1,cursor2};
        MergeCursor cursor = new MergeCursor(cursors);

        DirectoryAdapter adapter = new DirectoryAdapter(this, context, cursor);
        listView.setAdapter(adapter);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        setOutsideTouchable(true);


    }


}
