/*
 * Runs on its own thread to move a message's local audio or image file to a fresh path under the
 * app's image storage and start its upload. On a successful rename the record gets the new path
 * and a title built from the file name, and UploadCallback takes over. If the file is missing or
 * the rename fails, the record is set to type 2 and a Caption event is posted for its target.
 */
package com.teltalor.message;

import de.greenrobot.event.EventBus;

import com.teltalor.api.DownloadManager;
import com.teltalor.dao.user.Message2;
import com.teltalor.event.Caption;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;

import java.io.File;

class FileUploadTask implements Runnable {

    final ImageType fileType;

    final Message2 record;

    final MessageHandler owner;

    FileUploadTask(MessageHandler owner, Message2 record, ImageType fileType) {
        this.owner = owner;
        this.record = record;
        this.fileType = fileType;
    }

    @Override
    public void run() {
        File file = new File(record.getImageUrl());
        if (file.exists()) {
            File dest;
            // Loops until getImageFile gives a path not on disk, so the rename never replaces an
            // existing file.
            do {
                dest = ImageUrls.getImageFile(fileType);
            } while (dest.exists());
            if (file.renameTo(dest)) {
                // new file path
                record.setImageUrl(dest.getPath());
                record.setTitle(ImageUrls.getImageUrl(fileType, dest.getName(), false));
                record.update();
                // The image path stays set until UploadCallback clears it, which keeps the polling
                // send task waiting.
                DownloadManager.uploadFile(fileType, dest, new UploadCallback(this));
            } else {
                record.setType(2);
                record.update();
                EventBus.getDefault().post(new Caption(record.getTargetId()));
            }
        } else {
            record.setType(2);
            record.update();
            EventBus.getDefault().post(new Caption(record.getTargetId()));
        }
    }
}
