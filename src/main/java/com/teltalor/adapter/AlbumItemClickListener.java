/*
 * On click, hands the feeds, the flat image list and the tapped position to a new
 * ShowPhotoFragment. It adds the fragment over the activity's content view and puts it on the back
 * stack, so Back removes it.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.fragment.ShowPhotoFragment;

class AlbumItemClickListener implements View.OnClickListener {

	final AlbumGridAdapter owner;
	final int position;
	
	AlbumItemClickListener(AlbumGridAdapter adapter, int position) {
		this.owner = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		ShowPhotoFragment photo = new ShowPhotoFragment();
		photo.setData(owner.feeds, owner.images, position);
		owner.fragmentManager.beginTransaction().add(android.R.id.content, photo, "AlbumPhotoFragment").addToBackStack(null).commit();
	}

}
