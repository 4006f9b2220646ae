/*
 * After the profile update succeeds, shows the picked image from its local URI, stores the
 * uploaded file name as the saved user's avatar, closes the dialog and reports success.
 */
package com.teltalor.activity.mine;

import com.teltalor.dao.user.User;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

/**
 * 头像上传成功
 */
class PersonalInfoAvatarUploadSuccessCallback implements com.android.volley.Response.Listener<ArrayList<UserProfile>> {
    
    PersonalInfoAvatarUploadSuccessCallback(PersonalInfoAvatarUploadCallback upload) {
        this.upload = upload;
    }
    
    /**
     * @param response 更新个人资料
     */
    @Override
    public void onResponse(ArrayList<UserProfile> response) {
        // The header image is loaded from the local picked URI rather than from a server URL.
        upload.outer.activity.imageLoader.displayImage(upload.uri.toString(), upload.outer.activity.headImage);
        User user = upload.outer.activity.dao.getUser();
        user.setAvatarUrl(upload.file.getName());
        user.save();
        upload.dialog.dismiss();
        upload.outer.activity.showToast("修改成功");
    }
    
    final PersonalInfoAvatarUploadCallback upload;
}
