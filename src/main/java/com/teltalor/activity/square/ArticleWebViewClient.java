/*
 * Drives a progress dialog from WebView load events: it is shown when a page starts loading and
 * dismissed when the page finishes or when an image resource is requested.
 */
package com.teltalor.activity.square;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ArticleWebViewClient extends WebViewClient {
    private final ArticleActivity activity;
    private final Dialog dialog;

    ArticleWebViewClient(ArticleActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The dialog is not shown once the activity is finishing, so a late start event cannot
        // reopen it during teardown.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        dialog.dismiss();
    }

    // 开始加载 jpg/png 图片时即关闭对话框
    @Override
    public void onLoadResource(WebView view, String url) {
        // indexOf > 0 needs the extension after the first character, so "a/b.jpg?s=1" matches.
        if (url.indexOf(".jpg") > 0 || url.indexOf(".png") > 0) {
            dialog.dismiss();
        }
    }
}
