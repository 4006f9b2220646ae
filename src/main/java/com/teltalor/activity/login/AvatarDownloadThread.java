/*
 * Downloads an image from url on a background thread, but only while activity.shouldPrompt is
 * true, and sends the decoded Bitmap to activity.handler as msg.obj. On any exception it clears
 * the flag and calls submitThirdPartyLogin, so the login goes on without the image.
 */
package com.teltalor.activity.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import java.net.URL;

class AvatarDownloadThread extends Thread {

    final LoginActivity activity;

    final String url;

    AvatarDownloadThread(LoginActivity loginActivity, String u) {
        activity = loginActivity;
        url = u;
    }

    @Override
    public void run() {
        super.run();
        try {
            if (activity.shouldPrompt) {
                Bitmap headBitmap = BitmapFactory.decodeStream(new URL(url).openStream());
                Message msg = new Message();
                msg.obj = headBitmap;
                activity.handler.sendMessage(msg);
                // The flag is cleared only after sendMessage, so the handler may already run while
                // it is still true.
                activity.shouldPrompt = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.shouldPrompt = false;
            activity.submitThirdPartyLogin();
        }

    }
}
