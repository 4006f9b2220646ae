/*
 * Handles an image picked for the stadium cover. A null uri is ignored without any dialog.
 * Otherwise it shows an upload dialog, saves the image from the uri to a local File through
 * ImageUtil, and starts DownloadManager.uploadFile with a StadiumImageUploadCallback. That
 * callback carries the file, the uri and the dialog so it can update the screen and close the
 * dialog later.
 */
package com.teltalor.activity.stadium;

import android.app.Dialog;
import android.net.Uri;

import com.teltalor.gallery.ImageUtil;
import com.teltalor.gallery.PickCallback;
import com.teltalor.api.DownloadManager;
import com.teltalor.util.ImageType;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.io.File;

class StadiumImagePickListener implements PickCallback {
    final StadiumDetailsEditActivity activity;

    StadiumImagePickListener(StadiumDetailsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(Uri uri) {
        if (uri != null) {
            // The dialog is shown before the file save, so it is already visible while
            // saveImageFromUri runs.
            final Dialog dialog = LoadingDialogFactory.create(activity, "上传中");
            dialog.show();
            final File file = ImageUtil.saveImageFromUri(ImageType.TYPE_IMAGE_STADIUM, activity, uri);
            DownloadManager.uploadFile(ImageType.TYPE_IMAGE_STADIUM, file, new StadiumImageUploadCallback(this, file, uri, dialog));
        }
    }
}
