/*
 * Opens PersonalInfoActivity with the "userId" extra taken from the activity's userInfo, which is
 * the same profile the author views are bound from.
 */
package com.teltalor.activity.square;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;

class OpenCommenterProfileClickListener implements View.OnClickListener {
    private final ArticleActivity activity;

    OpenCommenterProfileClickListener(ArticleActivity activity) { this.activity = activity; }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent();
        // A null userInfo throws here, because it is set only by ArticleInfoLoadCallback or
        // ArticleDetailLoadCallback; the id is cast to int.
        intent.putExtra("userId", (int) activity.userInfo.getId());
        intent.setClass(activity, PersonalInfoActivity.class);
        activity.startActivity(intent);
    }
}
