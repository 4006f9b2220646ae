/*
 * Finishes the avatar pick started by AvatarPickListener. a(JSONObject) stores the file name in
 * avatarUrl, shows the picked image in headView and closes the dialog; a(Exception) shows a
 * failure toast and closes it.
 */
package com.teltalor.activity.login;

import android.app.Dialog;
import android.net.Uri;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.f.a.d_2;

import java.io.File;

import org.json.JSONObject;

class AvatarUploadResultCallback extends d_2{

    final AvatarPickListener parent;

    final File file;

    final Uri uri;

    final Dialog dialog;

    AvatarUploadResultCallback(AvatarPickListener avatarPickListener, File f, Uri u, Dialog d) {
        parent = avatarPickListener;
        file = f;
        uri = u;
        dialog = d;
    }

    @Override
    public void a(JSONObject jsonObject) {
        // Only the file name is kept. ImageLoader gets the picked uri, not a server address.
        parent.activity.avatarUrl = file.getName();
        ImageLoader.getInstance().displayImage(uri.toString(), parent.activity.headView);
        // Both methods dismiss the dialog, so it never stays open after either outcome.
        dialog.dismiss();
    }

    @Override
    public void a(Exception e) {
        parent.activity.showToast("上传失败");
        dialog.dismiss();
    }
}
