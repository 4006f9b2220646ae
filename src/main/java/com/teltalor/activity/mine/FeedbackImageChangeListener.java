/*
 * Whenever the fragment back stack changes, refreshes the feedback image grid and rewrites the
 * counter as the number of image paths out of 6.
 */
package com.teltalor.activity.mine;

/**
 * 图片变化后刷新图片列表与计数
 */
class FeedbackImageChangeListener implements android.support.v4.app.FragmentManager.OnBackStackChangedListener {
    FeedbackImageChangeListener(FeedbackActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onBackStackChanged() {
        activity.imageAdapter.notifyDataSetChanged();
        activity.imageCountText.setText(activity.imagePaths.size() + "/6");
    }
    
    final FeedbackActivity activity;
}
