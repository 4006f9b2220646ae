/*
 * Shows the device's external images in a grid, lets the user pick up to a limit set by the host
 * GalleryActivity, and returns the picked absolute paths to that activity under the extra
 * "imageList". Images load through a loader whose query is restarted with a bucket id when a
 * directory is picked in the popup opened from the title. The selected path list is shared with
 * the grid adapter and the preview fragment, and selecting or deselecting updates the bottom
 * buttons and rebinds only the visible cells affected. A camera shot instead finishes the activity
 * at once with that one photo.
 */
package com.teltalor.gallery;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.teltalor.R;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

public class GalleryFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {


	private android.support.v4.widget.CursorAdapter adapter;
	private GridView gridView;
	/**
	 * Holds the chosen paths in pick order; the same list object goes to the grid adapter and the
	 * preview fragment, so changes here are seen by both.
	 */
	private LinkedList<String> selectedPaths = new LinkedList<String>();

	TextView titleText;
	private TextView nextButton, previewButton;
	private int maxCount;
	private DirectoryPopup dirPopup;
	private ImageLoader imageLoader;
	/**
	 * Bucket currently loaded; 0 means all photos and is also the id the directory popup
	 * highlights for its first row.
	 */
	private int dirId;
	/**
	 * File Uri of a pending camera shot, kept in saved state so it survives the fragment being
	 * recreated while the camera is in front.
	 */
	private Uri cameraUri;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			cameraUri = savedInstanceState.getParcelable("cameraUri");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("cameraUri", cameraUri);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.gallery_grid, null);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {



		gridView = (GridView) view.findViewById(R.id.gv);
		imageLoader = ImageLoader.getInstance();
		maxCount = ((GalleryActivity) getActivity()).getMaxCount();
		view.findViewById(R.id.img_back).setVisibility(View.VISIBLE);
		view.findViewById(R.id.img_back).setOnClickListener(this);

		adapter = new ImageGridAdapter(this, null, selectedPaths);
		// Pauses image loading only during flings, not during ordinary scrolls.
		gridView.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(imageLoader, false, true));
		gridView.setAdapter(adapter);

		nextButton = (TextView) view.findViewById(R.id.next);
		nextButton.setText("下一步");
		nextButton.setBackgroundResource(R.drawable.next_gray);
		nextButton.setOnClickListener(this);
		nextButton.setClickable(false);

		previewButton = (TextView) view.findViewById(R.id.preview);
		previewButton.setOnClickListener(this);
		previewButton.setVisibility(View.GONE);

		view.findViewById(R.id.bottom).setOnTouchListener(new ConsumeTouchListener(this));

		titleText = (TextView) view.findViewById(R.id.title_text);
		titleText.setText("所有照片");
		titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.white_arraw_down, 0);
		titleText.setOnClickListener(this);


		// 创建一个线程,获取外部存储图片
		getLoaderManager().initLoader(0, null, this);

		// The popup's constructor runs its directory queries here, on the calling thread.
		dirPopup = new DirectoryPopup(this);
		dirPopup.setOnDismissListener(new TitleArrowResetListener(this));
	}



	public int getDirId() {
		return dirId;
	}

	public boolean selectImage(String imgAbsolutePath) {
		boolean added = false;


		// Returns false and shows a toast once the limit is reached; with maxCount 9 the tenth
		// pick is refused.
		if (selectedPaths.size() < maxCount) {
			selectedPaths.add(imgAbsolutePath);
			added = true;
			nextButton.setClickable(true);
			previewButton.setVisibility(View.VISIBLE);
			previewButton.setText(String.format("预览(%d)", selectedPaths.size()));
			nextButton.setText(String.format("下一步 (%d/%d)", selectedPaths.size(), maxCount));
			nextButton.setBackgroundResource(R.drawable.next_normal);

			// Rebinds only the visible cell showing this path: position i is child i - start, so
			// with first visible 12 an item at 15 is child 3, and passing that child to getView
			// rebinds it in place.
			int i = 0, start = gridView.getFirstVisiblePosition();
			for (i = start; i <= gridView.getLastVisiblePosition(); i++) {
				if (imgAbsolutePath.equals(gridView.getItemAtPosition(i))) {
					View v = gridView.getChildAt(i - start);
					adapter.getView(i, v, gridView);
				}
			}
		} else {

			Toast.makeText(getActivity(), String.format("最多%d张图片", maxCount), Toast.LENGTH_SHORT).show();
		}
		return added;
	}

	public void deselectImage(String imgAbsolutePath) {


		// Read before the list changes; the loop below rebinds the removed path's cell and every
		// visible cell that is still selected.
		int start = gridView.getFirstVisiblePosition();

		selectedPaths.remove(imgAbsolutePath);
		if (selectedPaths.size() == 0) {
			previewButton.setVisibility(View.GONE);
			nextButton.setClickable(false);
			nextButton.setText(String.format("下一步"));
			nextButton.setBackgroundResource(R.drawable.next_gray);
		} else {

			previewButton.setText(String.format("预览(%d)", selectedPaths.size()));
			nextButton.setText(String.format("下一步 (%d/%d)", selectedPaths.size(), maxCount));
		}


		for (int i = start; i <= gridView.getLastVisiblePosition(); i++) {
			Object obj = gridView.getItemAtPosition(i);
			if (imgAbsolutePath.equals(obj)) {

				View v = gridView.getChildAt(i - start);
				adapter.getView(i, v, gridView);
			} else {

				for (Object selectedObj : selectedPaths) {
					if (!TextUtils.isEmpty((String) selectedObj) &&
							((String) selectedObj).equals(obj)) {

						View v = gridView.getChildAt(i - start);
						adapter.getView(i, v, gridView);
					}
				}
			}

		}
	}

	public void openCamera() {

		File file = new File(ImageUrls.getSaveRoot(), System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		cameraUri = Uri.fromFile(file);// 传递路径
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		// Request code 1 is the one onActivityResult checks for.
		startActivityForResult(intent, 1);// 走到onActivityResult()
	}

	public void switchDirectory(int dirId, String dirName) {
		Bundle args = new Bundle();
		args.putInt("dirId", dirId);

		// onCreateLoader reads the id from args and stores it in dirId; restarting replaces the
		// grid's current cursor.
		getLoaderManager().restartLoader(0, args, this);
		titleText.setText(dirName);
	}

	public String getNextLabel() {
		String ret = "下一步";

		// With 2 of 9 picked the label gains "(2/9)".
		if (selectedPaths.size() > 0) {
			ret = String.format("下一步 (%d/%d)", selectedPaths.size(), maxCount);
		}
		return ret;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only a camera result is handled; the single shot is sent back as a one-element list
		// under the same key the next button uses.
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {



			// 创建一个List，为了符合传递的参数类型
			ArrayList<String> list = new ArrayList<String>();
			list.add(ImageUtil.getRealPathFromUri(getActivity(), cameraUri));// 使用list作为容器传递

			// 传递数据给下一个页面
			getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("imageList", list));


			getActivity().finish();
		}

	}


	@Override
	public void onStop() {
		super.onStop();


		imageLoader.stop();
	}

	// 异步获取图片数据
	@Override
	public android.support.v4.content.Loader<Cursor> onCreateLoader(int id, Bundle args) {

		String inCondition = null;
		if(args!=null) {
			// The first load passes null args, so dirId keeps its default of 0 and all images are
			// queried.
			dirId = args.getInt("dirId", 0);
			if(dirId!=0){
				// For bucket 42 this gives the selection "bucket_id == 42".
				inCondition= String.format("%s == %s", MediaStore.Images.Media.BUCKET_ID,dirId);
			}
		}
		Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

		return new android.support.v4.content.CursorLoader(getActivity(), uri, new String[] {
				MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA }, inCondition, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
	}

	// 异步获取完成，更新视图
	@Override
	public void onLoadFinished(android.support.v4.content.Loader<Cursor> loader, Cursor data) {

		// swapCursor leaves the old cursor open, because the loader owns and closes the cursors it
		// delivers.
		adapter.swapCursor(data);
	}

	@Override
	public void onLoaderReset(android.support.v4.content.Loader<Cursor> loader) {
		adapter.swapCursor(null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_text:
				// The arrow turns back down when the popup is dismissed.
				titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.white_arraw_up, 0);
				dirPopup.showAsDropDown(v);
				break;

			case R.id.img_back:
				getActivity().finish();
				break;
			case R.id.next:
				ArrayList<String> list = new ArrayList<String>();
				// Copied because the extra needs an ArrayList.
				list.addAll(selectedPaths);


				getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("imageList", list));
				getActivity().finish();
				break;
			case R.id.preview:
				// Added to the back stack so Back returns to this grid.
				getFragmentManager().beginTransaction()
						.replace(android.R.id.content, GalleryShowFragment.newInstance(0, selectedPaths))
						.addToBackStack((String) null).commit();

				break;

		}
	}
}
