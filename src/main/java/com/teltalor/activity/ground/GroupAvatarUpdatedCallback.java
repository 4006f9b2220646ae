/*
 * Completes the avatar change after the cover update succeeds. It shows the picked image from its
 * local Uri, stores the uploaded file name as the cached group's icon, closes the dialog and
 * confirms with a toast.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;
import com.nostra13.universalimageloader.core.ImageLoader;

class GroupAvatarUpdatedCallback implements Response.Listener<Object> {

    final GroupAvatarUploadCallback callback;

    GroupAvatarUpdatedCallback(GroupAvatarUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // The image is shown from the local Uri, so it does not have to be downloaded again.
        ImageLoader.getInstance().displayImage(callback.uri.toString(), callback.owner.activity.groupAvatar);

        callback.owner.activity.dao.getGroup(callback.owner.activity.groupId).setIcon(callback.file.getName());
        callback.owner.activity.dao.getGroup(callback.owner.activity.groupId).save();

        callback.dialog.dismiss();
        callback.owner.activity.showToast("修改成功");
    }
}
