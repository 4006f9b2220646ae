/*
 * Fills the detail screen once the activity record arrives. It stores the first Activity2 on the
 * screen, closes the loading dialog, chooses the cover image array and shows or hides the comment
 * section. It then binds a CommentAdapter whose actions go through CommentActionHandler, and shows
 * the edit button only to the creator. It ends with fillData, so that call sees every field set
 * here.
 */
package com.teltalor.activity.activity;

import android.text.TextUtils;
import android.view.View;

import com.teltalor.adapter.CommentAdapter;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

class ActivityDetailCallback implements com.android.volley.Response.Listener<ArrayList<Activity2>> {
    final ActivityDetailActivity activity;

    ActivityDetailCallback(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Activity2> result) {
        // This is assigned first because every later step reads activity.
        activity.activity = result.get(0);
        //拉取Activity数据成功后关闭加载的对话框
        activity.loadingDialog.dismiss();

        // creatorId is compared with dao.getUserId() further down to decide whether editButton
        // shows.
        activity.creatorId = activity.activity.getCreatorId();
        //设置封面图片
        if (TextUtils.isEmpty(activity.getIntent().getStringExtra("cover_image"))) {
            //未传入封面图片
            //查看服务器返回的数据中是否存在多张图片
            if (activity.activity.getPic() != null) {
                //服务器返回的数据包含多张图片
                activity.coverImages = activity.activity.getPic();
            } else {
                //服务器返回的数据不包含多张照片
                String[] coverImages = new String[] {activity.activity.getCoverImage()};
                // A single cover still becomes a one-element array, so ImagePagerAdapter, which
                // counts pages by coverImages.length, gets one page.
                activity.coverImages = coverImages;
            }
        } else {
            //传入了封面图片
            //查看服务器返回的数据中是否存在多张图片
            if (activity.activity.getPic() != null) {
                //服务器返回的数据包含多张图片
                activity.coverImages = activity.activity.getPic();
            } else {
                //服务器返回的数据不包含多张照片
                String[] coverImages = new String[] {activity.activity.getCoverImage()};
                activity.coverImages = coverImages;
            }
        }
        //获取评论数据
        activity.comments = activity.activity.getComments();
        // Section rule: zero comments hide the header text and the list layout. More than three
        // also show commentWholeText; for example, 4 comments show it and 3 do not.
        // CommentDeleteCallback and CommentPostCallback apply the same rule after each change.
        if (activity.comments.size() == 0) {
            //如果评论数为0则评论区不可见
            activity.commentItemText.setVisibility(View.GONE);
            activity.commentItemLayout.setVisibility(View.GONE);
        } else {
            activity.commentItemText.setVisibility(View.VISIBLE);
            activity.commentItemLayout.setVisibility(View.VISIBLE);
            if (activity.comments.size() > 3) {
                activity.commentWholeText.setVisibility(View.VISIBLE);
            } else {
                activity.commentWholeText.setVisibility(View.GONE);
            }
        }

        //设置浏览数
        activity.viewText.setText(activity.activity.getViewNum() + "次浏览");
        //设置评论
        activity.commentAdapter = new CommentAdapter(
                activity,
                activity.comments,
                new CommentActionHandler(this),
                1
        );
        // The delete and post callbacks change activity.comments and then call
        // notifyDataSetChanged on this adapter.
        activity.commentList.setAdapter(activity.commentAdapter);
        activity.commentAdapter.notifyDataSetChanged();
        //仅允许创建活动的用户编辑活动信息
        if (activity.creatorId == activity.dao.getUserId()) {
            activity.editButton.setVisibility(View.VISIBLE);
        } else {
            activity.editButton.setVisibility(View.GONE);
        }
        // fillData runs last, once activity, coverImages and comments are in place.
        activity.fillData();
    }
}
