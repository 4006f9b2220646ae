/*
 * Continues a third-party login after the avatar upload that AvatarHandler starts. a(JSONObject)
 * records the uploaded file's name, and a(Exception) logs the error; both then call
 * submitThirdPartyLogin.
 */
package com.teltalor.activity.login;

import android.util.Log;

import java.io.File;

import org.json.JSONObject;

import com.f.a.d_2;

class AvatarUploadCallback extends d_2{

    final AvatarHandler parent;

    final File file;

    AvatarUploadCallback(AvatarHandler avatarHandler, File f) {
        parent = avatarHandler;
        file = f;
    }

    @Override
    public void a(JSONObject jsonObject) {
        parent.activity.placeholder = file.getName();
        Log.e("LoginActivity", file.getAbsolutePath() + "/" + file.getName());
        // Only the file name, not its path, goes under "avatar"; the jsonObject is not read.
        parent.activity.params.put("avatar", file.getName());
        parent.activity.submitThirdPartyLogin();
    }

    @Override
    public void a(Exception e) {
        Log.e("LoginActivity", "avatar upload failed", e);
        // Continue the login without the avatar rather than leaving it pending.
        parent.activity.submitThirdPartyLogin();
    }
}
