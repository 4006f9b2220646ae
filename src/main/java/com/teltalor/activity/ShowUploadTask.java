/*
 * Runnable that shows an in-progress notice, saves each of the activity's image paths to a File
 * and wraps each File in an Image. It then uploads the files, with ShowUploadCallback creating the
 * show and ShowProgressListener passed for progress. The File and Image lists stay index-aligned.
 */
package com.teltalor.activity;

import com.teltalor.util.ImageType;
import com.teltalor.gallery.ImageUtil;
import com.teltalor.message.NotificationHelper;
import com.teltalor.model.Image;
import com.teltalor.api.DownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper task to upload the images and then publish the show
 */
class ShowUploadTask implements Runnable {
    final SendShowActivity activity;
    final int type;
    final String content;
    final boolean shareSina, shareWeixinCircle;

    ShowUploadTask(SendShowActivity activity, int type, String content, boolean shareSina, boolean shareWeixinCircle) {
        this.activity = activity;
        this.type = type;

        this.content = content;
        this.shareSina = shareSina;
        this.shareWeixinCircle = shareWeixinCircle;
    }

    @Override
    public void run() {
        NotificationHelper.getInstance().showNotice(true, "运动SHOW发布中...");

        // Upload images
        List<File> files = new ArrayList<>();
        List<Image> uploads = new ArrayList<>();
        // This local ImageType shadows the int type field; the field is what ShowUploadCallback
        // later passes to createShow.
        ImageType type = ImageType.TYPE_IMAGE_SHOW;
        for(String path : activity.imagePaths) {
            File file = ImageUtil.saveImageFromPath(type, path);
            files.add(file);
            uploads.add(new Image(file));
        }

        // Unlike SendNewsUploadTask, the upload is started even when there are no image paths.
        DownloadManager.uploadFiles(type, files, new ShowUploadCallback(this, uploads),
                new ShowProgressListener(this));
    }
}
