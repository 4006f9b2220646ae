/*
 * Handles an image picked as a new group's avatar. It shows a loading dialog, copies the picked
 * image to a local file and uploads that file. The file, source URI and dialog go to an
 * AvatarUploadCallback, which completes the job when the upload answers.
 */
package com.teltalor.activity.ground;

import android.app.Dialog;
import android.net.Uri;

import com.teltalor.gallery.PickCallback;
import com.teltalor.gallery.ImageUtil;
import com.teltalor.api.DownloadManager;
import com.teltalor.util.ImageType;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.io.File;

class AvatarPickedListener implements PickCallback {
	final GroupsCreateActivity activity;

	AvatarPickedListener(GroupsCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPicked(Uri uri) {
		// A null URI does nothing, so no dialog is shown and no upload starts.
		if (uri != null) {
			Dialog dialog = LoadingDialogFactory.create(activity, "上传中");
			dialog.show();
			File file = ImageUtil.saveImageFromUri(
					ImageType.TYPE_IMAGE_GROUPAVATAR, activity, uri);
			DownloadManager.uploadFile(ImageType.TYPE_IMAGE_GROUPAVATAR, file,
					new AvatarUploadCallback(this, file, uri, dialog));
		}
	}
}
