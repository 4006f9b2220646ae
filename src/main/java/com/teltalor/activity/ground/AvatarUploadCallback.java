/*
 * Completes the avatar upload that AvatarPickedListener started, and both overloads dismiss its
 * loading dialog. The JSON overload records the saved file and shows the picked image in the group
 * icon. The exception overload shows an upload-failed toast.
 */
package com.teltalor.activity.ground;

import android.app.Dialog;
import android.net.Uri;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.f.a.d_2;

import java.io.File;

import org.json.JSONObject;

class AvatarUploadCallback extends d_2 {
	final AvatarPickedListener owner;
	final File file;
	final Uri uri;
	final Dialog dialog;

	AvatarUploadCallback(AvatarPickedListener owner, File file, Uri uri, Dialog dialog) {
		this.owner = owner;
		this.file = file;
		this.uri = uri;
		this.dialog = dialog;
	}

	@Override
	public void a(JSONObject response) {
		// Only the file's name is stored as the avatar path, not its full path.
		owner.activity.avatarPath = file.getName();
		ImageLoader.getInstance().displayImage(uri.toString(),
				owner.activity.groupIcon);
		dialog.dismiss();
	}

	@Override
	public void a(Exception error) {
		owner.activity.showToast("上传失败");
		dialog.dismiss();
	}
}
