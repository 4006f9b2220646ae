/*
 * Handles the article-detail response by storing the first Topic on ArticleActivity. It then binds
 * the embedded creator directly, or fetches the author's profile by user id, with
 * ArticleDetailLoadCallback and ArticleInfoErrorCallback handling that result. It also fills in
 * the comment count and the publish time.
 */
package com.teltalor.activity.square;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import com.android.volley.Response;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Topic;

class ArticleInfoLoadCallback implements Response.Listener<ArrayList<Topic>> {
    /**
     * Shared with the two child callbacks, which reach the activity through this field.
     */
    final ArticleActivity activity;

    ArticleInfoLoadCallback(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Topic> response) {
        activity.articleInfo = response.get(0);
        //加载作者个人信息
        if (activity.articleInfo.getCreator() == null) {   //验证是否能找到作者(creator)
            // The fetch is asynchronous, so the author views fill in later while the count and
            // time below are set immediately.
            activity.executeRequest(ApiRequests.getUserInfo(activity.articleInfo.getUserId(),
                    new ArticleDetailLoadCallback(this),
                    new ArticleInfoErrorCallback(this)));
        } else {
            activity.userInfo = activity.articleInfo.getCreator();
            activity.bindUserInfo();
        }
        activity.commentCountText.setText(activity.articleInfo.getCommentNum() + "评论");
        //发布时间
        DateFormat format = new SimpleDateFormat("MMMM dd,yyyy", Locale.US);
        activity.timeText.setText(format.format(activity.articleInfo.getTime()));
    }
}
