/*
 * Ties one Dialog to the WebView's load cycle in ActivityArticleActivity. The dialog is shown when
 * a page starts unless the activity is finishing. It is dismissed when the page finishes or when
 * an image resource begins loading.
 */
package com.teltalor.activity.square;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a loading dialog while an article page loads in the WebView.
 */
class ActivityArticleWebViewClient extends WebViewClient {

    final ActivityArticleActivity activity;
    final Dialog dialog;

    ActivityArticleWebViewClient(ActivityArticleActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The loader is not shown while the activity is finishing.
        if (!activity.isFinishing()) {
            // Each new page or redirect calls onPageStarted again and shows the same dialog again.
            dialog.show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // This runs even if the dialog was never shown, for example when onPageStarted skipped it
        // during finishing.
        dialog.dismiss();
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // The loader is dismissed as soon as a resource with ".jpg" or ".png" past position 0
        // starts loading, even before the page finishes.
        if (url.indexOf(".jpg") > 0 || url.indexOf(".png") > 0) {
            dialog.dismiss();
        }
    }
}
