/*
 * Chrome client for ActivityArticleActivity that hands the non-video, video, loading and web views
 * straight to VideoEnabledWebChromeClient's constructor and keeps the activity alongside.
 */
package com.teltalor.activity.square;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.teltalor.view.VideoEnabledWebChromeClient;
import com.teltalor.view.VideoEnabledWebView;

class ActivityArticleWebChromeClient extends VideoEnabledWebChromeClient {
	final ActivityArticleActivity activity;

	ActivityArticleWebChromeClient(ActivityArticleActivity activity, View activityNonVideoView, ViewGroup activityVideoView, View loadingView, VideoEnabledWebView webView) {
		super(activityNonVideoView, activityVideoView, loadingView, webView);

		this.activity=activity;
	}

	/**
	 * Empty override: page-load progress reports are dropped and the superclass version is not
	 * invoked.
	 */
	@Override
	public void onProgressChanged(WebView view, int progress) {
	}
}
