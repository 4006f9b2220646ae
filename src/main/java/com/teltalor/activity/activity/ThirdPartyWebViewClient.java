/*
 * WebViewClient for the third-party screen that keeps every followed link in the same WebView. It
 * also ties that screen's loading dialog to each page load: the dialog is shown when a page starts
 * and dismissed when it finishes.
 */
package com.teltalor.activity.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the third-party sign-up pages inside the screen's WebView and shows its loading dialog
 * while a page loads.
 */
class ThirdPartyWebViewClient extends WebViewClient {

    final ActivityThirdActivity activity;

    ThirdPartyWebViewClient(ActivityThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the link here and returning true marks the URL as handled, so it is not passed
        // to a browser or another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Skipped while the activity is finishing, since its window may already be going away.
        if (!activity.isFinishing()) {
            activity.loadingDialog.show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Dismissed even while finishing, so a dialog shown earlier does not stay up.
        activity.loadingDialog.dismiss();
    }
}
