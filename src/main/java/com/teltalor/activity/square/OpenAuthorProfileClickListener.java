/*
 * Opens PersonalInfoActivity for the article's author and passes the author's id as the "userId"
 * int extra.
 */
package com.teltalor.activity.square;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;

class OpenAuthorProfileClickListener implements View.OnClickListener {
    private final ArticleActivity activity;

    OpenAuthorProfileClickListener(final ArticleActivity activity) { this.activity = activity; }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent();
        // userInfo must already be set by the article load or the author load, and the id is
        // narrowed to int.
        intent.putExtra("userId", (int) activity.userInfo.getId());
        intent.setClass(activity, PersonalInfoActivity.class);
        activity.startActivity(intent);
    }
}
