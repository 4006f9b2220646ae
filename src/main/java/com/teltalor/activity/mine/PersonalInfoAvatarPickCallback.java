/*
 * Starts an avatar change once an image is picked. It shows an uploading dialog, saves the picked
 * image to a file, and uploads that file with a callback that carries the file, URI and dialog.
 */
package com.teltalor.activity.mine;

import android.app.Dialog;
import android.net.Uri;

import com.teltalor.api.DownloadManager;
import com.teltalor.gallery.ImageUtil;
import com.teltalor.gallery.PickCallback;
import com.teltalor.util.ImageType;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.io.File;

/**
 * 个人资料头像改变时上传
 */
class PersonalInfoAvatarPickCallback implements PickCallback {
    
    PersonalInfoAvatarPickCallback(MinePersonalInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPicked(Uri uri) {
        // A null URI is ignored: no dialog is shown and no upload is started.
        if (uri != null) {
            Dialog dialog = LoadingDialogFactory.create(activity, "上传中");
            dialog.show();
            
            File file = ImageUtil.saveImageFromUri(ImageType.TYPE_IMAGE_AVATAR, activity, uri);
            DownloadManager.uploadFile(ImageType.TYPE_IMAGE_AVATAR, file, new PersonalInfoAvatarUploadCallback(this, file, uri, dialog));
        }
    }
    
    final MinePersonalInfoActivity activity;
}
