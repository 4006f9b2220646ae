/*
 * Binds the popup's merged directory cursor to list rows. Each row shows a directory name, its
 * photo count and a cover image loaded through the popup's image loader, and the count is
 * highlighted when that directory is the one the gallery grid shows. Each click goes to a listener
 * that carries the row's bucket id and name.
 */
package com.teltalor.gallery;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalor.R;

class DirectoryAdapter extends android.support.v4.widget.CursorAdapter {
    private final LayoutInflater inflater;
    final DirectoryPopup popup;

    public DirectoryAdapter(DirectoryPopup pop, Context context, Cursor c) {
        // Flag 2 registers a content observer on the cursor, without auto-requery.
        super(context, c, 2);
        popup = pop;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(R.layout.gallery_cover_item, parent, false);


    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView dirView = (TextView) view.findViewById(R.id.dir_name);
        String dirName;
        int dirId;
        // Row 0 comes from the ungrouped all-images query, so it gets the fixed label and id 0,
        // which matches the fragment's dirId before any directory is picked.
        if (cursor.getPosition() == 0) {
            dirName = "所有照片";
            dirId = 0;
        } else {
            dirId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));

            dirName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
        }
        dirView.setText(dirName);
        view.setOnClickListener(new DirectoryClickListener(this, dirId, dirName));

		TextView countView = (TextView) view.findViewById(R.id.count);
		// The count column is the count(*) alias defined in the popup's projection.
		countView.setText(cursor.getString(cursor.getColumnIndex("count")));
		if(dirId == popup.fragment.getDirId()){
			countView.setBackgroundResource(R.drawable.circle_red_40dp);
			countView.setTextColor(Color.WHITE);
		}else{
			countView.setBackgroundResource(R.drawable.circle_gray_line_40dp);
			countView.setTextColor(0xff777777);
		}

		ImageView iv = (ImageView) view.findViewById(R.id.iv_cover);

		String url = String.format("file://%s",
				cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
		popup.imageLoader.displayImage(url, iv, popup.displayOptions, null);

    }
}
