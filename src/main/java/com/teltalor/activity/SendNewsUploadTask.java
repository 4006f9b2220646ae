/*
 * Runnable that publishes news together with the activity's images. It shows an in-progress
 * notice, saves each image path to a File and wraps each File in an Image. When there are files it
 * uploads them and lets SendNewsUploadCallback publish; otherwise it publishes directly. The task
 * keeps the mode, content and share flags so the publish step receives them unchanged.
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
 * Helper task to upload the images and then publish the news
 */
class SendNewsUploadTask implements Runnable {
    final SendNewsActivity activity;
    final int mode;
    final String content;
    final boolean shareSina, shareWeixinCircle, shareOther;

    SendNewsUploadTask(SendNewsActivity activity, int mode, String content,
                       boolean shareSina, boolean shareWeixinCircle, boolean shareOther) {
        this.activity = activity;
        this.mode = mode;

        this.content = content;
        this.shareSina = shareSina;
        this.shareWeixinCircle = shareWeixinCircle;
        this.shareOther = shareOther;
    }

    @Override
    public void run() {
        // The notice wording depends on isTopic: one text for a topic, another for a comment.
        NotificationHelper.getInstance().showNotice(true,
                activity.isTopic ? "内容发布中..." : "评论内容发布中...");

        // Upload images
        List<File> files = new ArrayList<>();
        List<Image> uploads = new ArrayList<>();
        ImageType type = ImageType.TYPE_IMAGE_SHOW;
        // Paths are handled in order, so files and uploads stay index-aligned; for example, three
        // paths give three Files and three Images.
        for (String path : activity.imagePaths) {
            File file = ImageUtil.saveImageFromPath(type, path);
            files.add(file);
            uploads.add(new Image(file));
        }

        // With no image paths the upload is skipped and publishNews runs at once with the empty
        // list; no progress listener is passed to the upload.
        if(uploads.size() > 0) {
            DownloadManager.uploadFiles(type, files, new SendNewsUploadCallback(this, uploads), null);
        } else {
            activity.publishNews(mode, uploads, content, shareSina, shareWeixinCircle, shareOther);
        }
    }
}
