/*
 * Handles a picked avatar image. A null Uri is ignored. Otherwise a loading dialog is shown, the
 * image is saved to a File under the avatar image type, and that file is uploaded. The
 * AvatarUploadListener gets the dialog, file and Uri so it can finish the job when the upload
 * ends.
 */
package com.teltalor.register;

import android.app.Dialog;
import android.net.Uri;

import com.teltalor.api.DownloadManager;
import com.teltalor.gallery.ImageUtil;
import com.teltalor.gallery.PickCallback;
import com.teltalor.util.ImageType;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.io.File;

class AvatarPickListener implements PickCallback
{
	/***************************************************************************
	 *	\brief	Handles image selection when choosing avatar and uploads it
	 **************************************************************************/

	final RegisterBasicInfoFragment owner;

	AvatarPickListener(RegisterBasicInfoFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onPicked(Uri imageUri)
	{
		// A null Uri returns at once, with no dialog shown and nothing uploaded.
		if(imageUri != null)
		{
			Dialog loadingDialog = LoadingDialogFactory.create(owner.getActivity(), "上传中");
			loadingDialog.show();

			File imageFile = ImageUtil.saveImageFromUri(ImageType.TYPE_IMAGE_AVATAR, owner.getActivity(), imageUri);
			// The dialog shown above is passed on; this method never closes it, so the upload
			// listener must dismiss it on every outcome.
			DownloadManager.uploadFile(ImageType.TYPE_IMAGE_AVATAR, imageFile, new AvatarUploadListener(this, imageFile, imageUri, loadingDialog));
		}
	}
}
