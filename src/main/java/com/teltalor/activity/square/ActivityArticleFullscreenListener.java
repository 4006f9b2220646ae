/*
 * Switches ActivityArticleActivity's window between a video fullscreen mode and normal mode when
 * notified through FullscreenListener. Entering forces landscape, sets the fullscreen and
 * keep-screen-on window flags and dims the system bars. Leaving forces portrait and clears exactly
 * those two flags.
 */
package com.teltalor.activity.square;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.teltalor.view.FullscreenListener;

class ActivityArticleFullscreenListener implements FullscreenListener {
	final ActivityArticleActivity activity;

	ActivityArticleFullscreenListener(ActivityArticleActivity activity) {
		this.activity=activity;
	}
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onFullscreenChanged(boolean isFullscreen) {
		if (isFullscreen) {
			activity.setRequestedOrientation(
					ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

			// The flags are read, changed and written back, so any other window flags already set
			// stay as they are.
			WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			activity.getWindow().setAttributes(attrs);
			// SYSTEM_UI_FLAG_LOW_PROFILE exists only from API 14, so older devices get the window
			// flags but no bar dimming.
			if (Build.VERSION.SDK_INT >= 14) {
				activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
			}

		} else {
			activity.setRequestedOrientation(
					ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

			WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
			attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
			attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			activity.getWindow().setAttributes(attrs);
			if (Build.VERSION.SDK_INT >= 14) {
				activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			}
		}
	}
}
