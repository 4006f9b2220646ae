/*
 * Second step of the group avatar change, holding the file, Uri and dialog from
 * GroupAvatarPickedCallback. Its JSONObject override sends a cover update naming the file, and
 * GroupAvatarUpdatedCallback and GroupAvatarUploadErrorHandler handle the result. Its Exception
 * override shows a toast and closes the dialog.
 */
package com.teltalor.activity.ground;

import android.app.Dialog;
import android.net.Uri;

import com.android.volley.Request;
import com.teltalor.api.ApiRequests;
import com.f.a.d_2;

import java.io.File;

import org.json.JSONObject;

class GroupAvatarUploadCallback extends d_2 {

    final GroupAvatarPickedCallback owner;
    final File file;
    final Uri uri;
    final Dialog dialog;

    GroupAvatarUploadCallback(GroupAvatarPickedCallback owner, File file, Uri uri, Dialog dialog) {
        this.owner = owner;
        this.file = file;
        this.uri = uri;
        this.dialog = dialog;
    }

    @Override
    public void a(JSONObject response) {
        // Only the file name is sent; the JSONObject argument is not read.
        Request request = ApiRequests.updateGroupCover(
                owner.activity.groupId, file.getName(),
                new GroupAvatarUpdatedCallback(this),
                new GroupAvatarUploadErrorHandler(this));

        owner.activity.executeRequest(request);
    }

    @Override
    public void a(Exception e) {
        owner.activity.showToast("上传失败");
        dialog.dismiss();
    }
}
