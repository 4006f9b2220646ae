/*
 * Continues the avatar change. Its JSONObject override sends an update-user request that sets the
 * avatar to the uploaded file's name, and its Exception override shows a failure toast and closes
 * the dialog.
 */
package com.teltalor.activity.mine;

import android.app.Dialog;
import android.net.Uri;

import com.teltalor.api.ApiRequests;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 头像文件上传完成后更新用户资料
 */
class PersonalInfoAvatarUploadCallback extends com.f.a.d_2 {
    
    PersonalInfoAvatarUploadCallback(PersonalInfoAvatarPickCallback outer, File file, Uri uri, Dialog dialog) {
        this.outer = outer;
        this.file = file;
        this.uri = uri;
        this.dialog = dialog;
    }
    
    @Override
    public void a(JSONObject jsonObject) {
        Map<String, String> params = new HashMap<String, String>();
        // Only the file name is sent as the avatar value, not a path.
        params.put("avatar", file.getName());
        com.android.volley.Request request = ApiRequests.updateUser(params, new PersonalInfoAvatarUploadSuccessCallback(this), new PersonalInfoAvatarUploadErrorCallback(this));
        outer.activity.executeRequest(request);
    }
    
    @Override
    public void a(Exception e) {
        outer.activity.showToast("上传失败");
        dialog.dismiss();
    }
    
    final PersonalInfoAvatarPickCallback outer;
    final File file;
    final Uri uri;
    /**
     * In the JSONObject path, the dialog stays open until the update request's success or error
     * listener dismisses it.
     */
    final Dialog dialog;
}
