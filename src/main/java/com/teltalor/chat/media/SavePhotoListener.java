/*
 * Saves the viewed image by passing the fragment's imagePath and the ImageType matching its type
 * to ImageUtil.exportImage, then reports the outcome in a toast.
 */
package com.teltalor.chat.media;

import android.view.View;

import com.teltalor.gallery.ImageUtil;
import com.teltalor.util.ImageType;

class SavePhotoListener implements View.OnClickListener {
	final PhotoViewerFragment fragment;
	
	SavePhotoListener(PhotoViewerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String filePath=null;
		switch (fragment.type) {
		case 0:
			filePath=ImageUtil.exportImage(fragment.getActivity(), ImageType.TYPE_IMAGE_SHOW, fragment.imagePath);
			break;
		case 1:
			filePath=ImageUtil.exportImage(fragment.getActivity(), ImageType.TYPE_IMAGE_GROUPAVATAR, fragment.imagePath);
			break;
		case 2:
			filePath=ImageUtil.exportImage(fragment.getActivity(), ImageType.TYPE_IMAGE_AVATAR, fragment.imagePath);
			break;
		case 3:
			filePath=ImageUtil.exportImage(fragment.getActivity(), ImageType.TYPE_IMAGE_ACTIVITY, fragment.imagePath);
			break;
		default:
			break;
		}
		// A null path, from an unknown type or an export that returned null, gives the failure
		// toast; otherwise the toast includes where the file went.
		if (filePath!=null) {
			fragment.showToast(String.format("图片已保存在%s", filePath));
		}else{
			fragment.showToast("图片保存失败");
		}
	}
}
