/*
 * Sends a picture as a chat message. It saves the image through ImageUtil and builds a message
 * whose content is the URL for the saved file's name. It reads the pixel size, stores the message
 * through ChatActivity, then uploads the file with an ImageSendCallback bound to that stored
 * message.
 */
package com.teltalor.activity.chat;

import android.graphics.BitmapFactory;

import com.teltalor.api.DownloadManager;
import com.teltalor.dao.user.Message2;
import com.teltalor.gallery.ImageUtil;
import com.teltalor.model.ChatMessage;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;

import java.io.File;
import java.io.IOException;

class ImageSendTask implements Runnable {
	final ChatActivity activity;
	final String path;
	
	ImageSendTask(ChatActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void run() {
		File file = ImageUtil.saveImageFromPath(ImageType.TYPE_IMAGE_MESSAGE, path);
		
		ChatMessage message = new ChatMessage();
		message.setContent(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_MESSAGE, file.getName(), false));
		message.setType(2);
		
		BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating a bitmap.
        options.inJustDecodeBounds = true;
        try {
			// If getCanonicalPath throws, the message is sent with width and height unset.
			BitmapFactory.decodeFile(file.getCanonicalPath(), options);
			message.setWidth(options.outWidth);
			message.setHeight(options.outHeight);
		} catch (IOException e) {
		}
        
		Message2 msg = activity.sendMessage(message, file.getPath());
		DownloadManager.uploadFile(ImageType.TYPE_IMAGE_MESSAGE,
				file, new ImageSendCallback(this, msg));
	}
}
