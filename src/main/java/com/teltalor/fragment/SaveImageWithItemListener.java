/*
 * Same export-and-toast flow as SaveImageClickListener, but for the Image given at construction
 * rather than the show's first image, so each item view can save its own picture.
 */
package com.teltalor.fragment;

import android.view.View;

import com.teltalor.gallery.ImageUtil;
import com.teltalor.model.Image;
import com.teltalor.util.ImageType;

class SaveImageWithItemListener implements View.OnClickListener{
	
	final ShowPhotoFragment owner;
	final Image item;
	
	SaveImageWithItemListener(ShowPhotoFragment owner, Image item){
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		String filePath = ImageUtil.exportImage(owner.getActivity(), ImageType.TYPE_IMAGE_SHOW, item.getName());
        if (filePath != null){
            owner.showToast(String.format("图片已保存在%s", filePath));
        }else{
            owner.showToast("图片保存失败");
        }
	}
}
