/*
 * Full-screen viewer for one image. Callers pass the image path, type and default resource through
 * setPhoto, and onViewCreated then wires a one-page pager plus Close and Save labels in the title
 * bar. The package-private fields are state shared with PhotoPagerAdapter, PhotoTapListener,
 * SavePhotoListener and ClosePhotoListener, which read them when they run.
 */
package com.teltalor.chat.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.fragment.BaseFragment;
import com.teltalor.view.HackyViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PhotoViewerFragment extends BaseFragment {

	private TextView actionView;
	private TextView closeView;
	RelativeLayout titleBar;
	/**
	 * 0 shown image, 1 group avatar, 2 avatar, 3 activity image; any other value displays nothing
	 * and makes Save fail.
	 */
	int type;
	

	/**
	 * 0 while the title bar is shown, 1 while it is hidden; only PhotoTapListener flips it.
	 */
	int titleVisible = 0;
	ImageLoader imageLoader = ImageLoader.getInstance();
	int defaultResId;
	String imagePath;
	
	
	public PhotoViewerFragment() {
		daoManager = DataManager.getInstance();
	}
	
	/**
	 * Only stores the values. The adapter reads them when it builds its page, so this must run
	 * before onViewCreated, and they are not put in saved state.
	 */
	public void setPhoto(String imagePath,int type,int defaultResId) {
		this.type = type;
		this.imagePath=imagePath;
		this.defaultResId=defaultResId;
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.chat_photo, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		HackyViewPager mPager = (HackyViewPager)view. findViewById(R.id.vp);
		actionView = (TextView) view.findViewById(R.id.action);
		closeView = (TextView)view. findViewById(R.id.close);
		closeView.setText("关闭");
		closeView.setVisibility(View.VISIBLE);
		closeView.setOnClickListener(new ClosePhotoListener(this));
		titleBar = (RelativeLayout) view.findViewById(R.id.titleBar);

		// The adapter reads type and imagePath when it instantiates the page, so setPhoto must
		// already have been called.
		mPager.setAdapter(new PhotoPagerAdapter(this));
		mPager.setCurrentItem(0);

		view.findViewById(R.id.action).setVisibility(View.VISIBLE);
		actionView.setVisibility(View.VISIBLE);
		actionView.setText("保存");
		actionView.setOnClickListener(new SavePhotoListener(this));
	}
	
}
