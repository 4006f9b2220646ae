/*
 * Handles an image picked for ThirdRegisterInfoActivity: it shows a loading dialog, copies the
 * picked image to a local avatar file and uploads it, and AvatarUploadResultCallback finishes the
 * flow.
 */
package com.teltalor.activity.login;

import android.app.Dialog;
import android.net.Uri;

import java.io.File;

import com.teltalor.api.DownloadManager;
import com.teltalor.gallery.ImageUtil;
import com.teltalor.gallery.PickCallback;
import com.teltalor.util.ImageType;
import com.teltalor.view.dialog.LoadingDialogFactory;

class AvatarPickListener implements PickCallback {

    final ThirdRegisterInfoActivity activity;

    AvatarPickListener(ThirdRegisterInfoActivity a) {
        activity=a;
    }

    @Override
    public void onPicked(Uri uri) {
        //获取图片并设置头像为选择的图片
        if (uri != null) {
            final Dialog dialog = LoadingDialogFactory.create(activity, "上传中");
            dialog.show();
            File f=ImageUtil.saveImageFromUri(ImageType.TYPE_IMAGE_AVATAR,activity, uri);
            // The dialog goes to the callback, which dismisses it in both of its methods.
            DownloadManager.uploadFile(ImageType.TYPE_IMAGE_AVATAR, f, new AvatarUploadResultCallback(this,f,uri,dialog));
        }
    }
}
