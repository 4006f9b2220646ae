/*
 * Finishes an avatar upload for the registration form. The JSONObject overload stores the saved
 * file's name as the owner's avatarUrl and loads the picked image from its original Uri into
 * avatarView. The Exception overload shows a failure toast. Both overloads dismiss the loading
 * dialog opened by AvatarPickListener.
 */
package com.teltalor.register;

import android.app.Dialog;
import android.net.Uri;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import org.json.JSONObject;

class AvatarUploadListener extends com.f.a.d_2
{
	/***************************************************************************
	 *	\brief	Handles the result of the avatar upload and displays the image
	 **************************************************************************/

	final AvatarPickListener parent;
	final File imageFile;
	final Uri imageUri;
	final Dialog loadingDialog;

	AvatarUploadListener(AvatarPickListener avatarPickListener, File imageFile, Uri imageUri, Dialog loadingDialog)
	{
		parent = avatarPickListener;
		this.imageFile = imageFile;
		this.imageUri = imageUri;
		this.loadingDialog = loadingDialog;
	}

	@Override
	public void a(JSONObject resp)
	{
		// Only the file name is stored, not a path or any value from the response, and the
		// response object is never read.
		parent.owner.avatarUrl = imageFile.getName();
		ImageLoader.getInstance().displayImage(imageUri.toString(), parent.owner.avatarView);
		loadingDialog.dismiss();
	}

	@Override
	public void a(Exception e)
	{
		parent.owner.showToast("上传失败");
		loadingDialog.dismiss();
	}
}
