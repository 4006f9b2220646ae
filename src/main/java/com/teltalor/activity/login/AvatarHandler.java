/*
 * Takes the Bitmap carried in msg.obj, saves it as an avatar-type local file with
 * ImageUtil.saveBitmap, and uploads that file through DownloadManager.uploadFile.
 */
package com.teltalor.activity.login;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.io.File;

import com.teltalor.api.DownloadManager;
import com.teltalor.gallery.ImageUtil;
import com.teltalor.util.ImageType;

class AvatarHandler extends Handler{

    final LoginActivity activity;

    AvatarHandler(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        //停止线程
        Thread.currentThread().interrupt();
        //将从网络获取到的用户头像先保存到本地，然后上传到服务器
        Bitmap b = (Bitmap) msg.obj;
        File localFile = ImageUtil.saveBitmap(ImageType.TYPE_IMAGE_AVATAR,b);
        // Passing this handler lets AvatarUploadCallback reach the login activity through
        // parent.activity, and localFile gives it the name to record.
        DownloadManager.uploadFile(ImageType.TYPE_IMAGE_AVATAR,localFile,new AvatarUploadCallback(this,localFile));
    }
}
