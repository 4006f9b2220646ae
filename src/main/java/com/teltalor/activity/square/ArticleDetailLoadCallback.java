/*
 * Stores the first profile from a user-info response as the article author's details on the owning
 * ArticleActivity, then has the activity bind them into its views.
 */
package com.teltalor.activity.square;

import java.util.ArrayList;

import com.android.volley.Response;
import com.teltalor.model.UserProfile;

class ArticleDetailLoadCallback implements Response.Listener<ArrayList<UserProfile>> {
    final ArticleInfoLoadCallback parent;

    ArticleDetailLoadCallback(ArticleInfoLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(ArrayList<UserProfile> response) {
        // An empty response list makes get(0) throw, so bindUserInfo never runs.
        parent.activity.userInfo = response.get(0);// 保存作者的个人信息
        parent.activity.bindUserInfo();
    }
}
