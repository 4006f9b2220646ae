/*
 * Closes the feedback screen when its back control is clicked, by finishing the activity it was
 * given.
 */
package com.teltalor.activity.mine;

import android.view.View;

/**
 * 返回键响应
 */
class FeedbackBackClickListener implements View.OnClickListener {
    
    FeedbackBackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.finish();
    }
    
    final FeedbackActivity activity;
}
