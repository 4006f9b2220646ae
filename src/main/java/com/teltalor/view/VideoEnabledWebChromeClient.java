/*
 * Swaps two parts of the activity's layout when a web page asks for fullscreen video.
 * onShowCustomView keeps the page's view and its callback, onHideCustomView undoes each step and
 * tells the callback, and handleBackPressed reuses that exit. A FullscreenListener, if one is set,
 * hears every change. Every method treats a non-null videoView as the sign that fullscreen is on.
 */
package com.teltalor.view;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Chrome client that plays a web video fullscreen: the page's video view is moved into
 * videoLayout while nonVideoLayout is hidden, and put back when the video leaves fullscreen or
 * back is pressed.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {
	private final View activityNonVideoView;
	private final ViewGroup activityVideoView;
	private final View loadingView;
	private FullscreenListener fullscreenListener;
	/**
	 * Non-null only between onShowCustomView and onHideCustomView, and cleared together with
	 * videoViewCallback.
	 */
	private View videoView;
	private CustomViewCallback videoViewCallback;

	/**
	 * @param webView the view this client is set on; it plays the video itself, so it is not kept
	 */
	public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView,
			VideoEnabledWebView webView) {
		this.activityNonVideoView = activityNonVideoView;
		this.activityVideoView = activityVideoView;
		this.loadingView = loadingView;
	}

	public void setFullscreenListener(FullscreenListener fullscreenListener) {
		this.fullscreenListener = fullscreenListener;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		videoView = view;
		videoViewCallback = callback;
		// The page content is hidden before the video is added, so only the video shows; INVISIBLE
		// keeps its place in the layout.
		activityNonVideoView.setVisibility(View.INVISIBLE);
		activityVideoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		activityVideoView.setVisibility(View.VISIBLE);
		if (fullscreenListener != null)
			fullscreenListener.onFullscreenChanged(true);
	}

	@Override
	public void onHideCustomView() {
		// A hide with no video shown stops here, before it can reach a null callback.
		if (videoView == null)
			return;
		activityVideoView.setVisibility(View.INVISIBLE);
		activityVideoView.removeView(videoView);
		activityNonVideoView.setVisibility(View.VISIBLE);
		// Tells the WebView that the host has dismissed the video view, before the references to
		// it are dropped.
		videoViewCallback.onCustomViewHidden();
		videoView = null;
		videoViewCallback = null;
		if (fullscreenListener != null)
			fullscreenListener.onFullscreenChanged(false);
	}

	@Override
	public View getVideoLoadingProgressView() {
		return loadingView;
	}

	/**
	 * Leaves fullscreen if a video is in it.
	 *
	 * @return true when back was used for that, false when the caller should handle it
	 */
	public boolean handleBackPressed() {
		if (videoView == null)
			return false;
		onHideCustomView();
		return true;
	}
}
