/*
 * Holds the file, the uri and the upload dialog from StadiumImagePickListener. The JSONObject
 * overload records the file's name as the stadium cover, shows the image from the local uri, and
 * dismisses the dialog. The Exception overload shows a toast and dismisses the same dialog.
 */
package com.teltalor.activity.stadium;

import android.app.Dialog;
import android.net.Uri;

import java.io.File;

import org.json.JSONObject;

class StadiumImageUploadCallback extends com.f.a.d_2 {
    final StadiumImagePickListener outer;
    final File file;
    final Uri uri;
    final Dialog dialog;

    StadiumImageUploadCallback(StadiumImagePickListener outer, File file, Uri uri, Dialog dialog) {
        this.outer = outer;
        this.file = file;
        this.uri = uri;
        this.dialog = dialog;
    }

    @Override
    public void a(JSONObject response) {
        // The cover is set from the local file name; the JSONObject response is not read.
        outer.activity.stadium.setCoverImage(file.getName());
        outer.activity.imageLoader.displayImage(uri.toString(), outer.activity.backgroundImage);
        dialog.dismiss();
    }

    @Override
    public void a(Exception e) {
        outer.activity.showToast("上传失败");
        dialog.dismiss();
    }
}
