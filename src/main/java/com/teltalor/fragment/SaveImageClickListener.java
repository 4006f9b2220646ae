/*
 * Exports the current show's image through ImageUtil and reports the saved path, or a failure, in
 * a toast.
 */
package com.teltalor.fragment;

import android.view.View;

import com.teltalor.gallery.ImageUtil;
import com.teltalor.util.ImageType;

class SaveImageClickListener implements View.OnClickListener{

	final ShowPhotoFragment owner;
	
	SaveImageClickListener(ShowPhotoFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// Only the first image of the show is exported; a null path from ImageUtil is treated as
		// failure.
		String filePath = ImageUtil.exportImage(owner.getActivity(), ImageType.TYPE_IMAGE_SHOW, owner.currentShow.getImages().get(0).getName());
        if (filePath != null){
            owner.showToast(String.format("图片已保存在%s", filePath));
        }else{
            owner.showToast("图片保存失败");
        }		
	}
}
