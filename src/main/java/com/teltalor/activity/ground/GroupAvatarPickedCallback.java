/*
 * Starts a group avatar change from a picked image. It shows an upload progress dialog, copies the
 * image from its Uri into a local file, and uploads that file through DownloadManager.
 * GroupAvatarUploadCallback then carries the file, Uri and dialog into the next steps.
 */
package com.teltalor.activity.ground;

import android.app.Dialog;
import android.net.Uri;

import com.teltalor.gallery.ImageUtil;
import com.teltalor.gallery.PickCallback;
import com.teltalor.api.DownloadManager;
import com.teltalor.util.ImageType;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.io.File;

class GroupAvatarPickedCallback implements PickCallback {

    final GroupSettingActivity activity;

    GroupAvatarPickedCallback(GroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(Uri uri) {
        // A null Uri returns at once, without showing a dialog or uploading.
        if (uri != null) {
            Dialog loadingDialog = LoadingDialogFactory.create(activity, "上传中");
            loadingDialog.show();

            File file = ImageUtil.saveImageFromUri(ImageType.TYPE_IMAGE_GROUPAVATAR, activity, uri);

            // upload the file, then send the cover update request
            DownloadManager.uploadFile(ImageType.TYPE_IMAGE_GROUPAVATAR, file,
                    new GroupAvatarUploadCallback(this, file, uri, loadingDialog));
        }
    }
}
