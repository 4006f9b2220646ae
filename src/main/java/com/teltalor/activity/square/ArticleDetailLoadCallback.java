package com.teltalor.activity.square;

import java.util.ArrayList;

import com.a.a.x;
import com.teltalor.model.UserProfile;

class ArticleDetailLoadCallback implements x<ArrayList<UserProfile>> {
    final ArticleInfoLoadCallback parent;

    ArticleDetailLoadCallback(ArticleInfoLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void a(ArrayList<UserProfile> response) {
        // Only the first profile is used; an empty response throws before bindUserInfo runs.
        parent.activity.userInfo = response.get(0);// 保存作者的个人信息
        parent.activity.bindUserInfo();
    }
}
