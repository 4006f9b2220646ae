/*
 * Chrome client for the article WebView that passes its four views unchanged to the
 * VideoEnabledWebChromeClient constructor and keeps a reference to the activity.
 */
package com.teltalor.activity.square;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.teltalor.view.VideoEnabledWebChromeClient;
import com.teltalor.view.VideoEnabledWebView;

class ArticleWebChromeClient extends VideoEnabledWebChromeClient {
    private final ArticleActivity activity;

    ArticleWebChromeClient(final ArticleActivity activity,
                           final View activityNonVideoView,
                           final ViewGroup activityVideoView,
                           final View loadingVideoView,
                           final VideoEnabledWebView webView) {
        super(activityNonVideoView, activityVideoView, loadingVideoView, webView);
        this.activity = activity;
    }

    /**
     * The empty override means progress changes start no work in this client.
     */
    @Override
    public void onProgressChanged(final WebView view, final int progress) {
    }
}
