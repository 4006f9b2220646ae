/*
 * Shows one article in a web view that can play video, chosen by the "articleId" intent extra.
 * onCreate closes with a toast when the id is missing, and otherwise loads the article page.
 * Before loading, it links a chrome client to the video and non-video layouts and gives it a
 * fullscreen listener. It also attaches a web view client that holds a loading dialog.
 */
package com.teltalor.activity.square;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.api.DateAdapter;
import com.teltalor.api.SqlDateAdapter;
import com.teltalor.api.TimeAdapter;
import com.teltalor.manager.SocialShareManager;
import com.teltalor.view.VideoEnabledWebChromeClient;
import com.teltalor.view.VideoEnabledWebView;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.sql.Date;
import java.sql.Time;

public class ActivityArticleActivity extends BaseActivity implements View.OnClickListener {
    private SocialShareManager appConfig;

    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(java.util.Date.class, new DateAdapter())
            .registerTypeAdapter(Date.class, new SqlDateAdapter("yyyy-MM-dd"))
            .registerTypeAdapter(Time.class, new TimeAdapter())
            .create();
    private VideoEnabledWebView webView;
    private VideoEnabledWebChromeClient videoChromeClient;
    private int articleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_activity);
        appConfig = SocialShareManager.getInstance();
        // getIntExtra falls back to 0, so a missing extra and an explicit 0 both count as no
        // article and take the finish branch.
        articleId = getIntent().getIntExtra("articleId", 0);
        if (articleId == 0) {
            Toast.makeText(this, "该草根谈不存在", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            final TextView titleText = (TextView)findViewById(R.id.title_text);
            titleText.setText("详情");
            webView = (VideoEnabledWebView)findViewById(R.id.webView);
            // Plugins are switched on before any URL is loaded, so the first page already runs
            // with this setting.
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            View nonVideoLayout = findViewById(R.id.nonVideoLayout);
            ViewGroup videoLayout = (ViewGroup)findViewById(R.id.videoLayout);
            // A new empty View is passed to the chrome client as its loading view.
            View loadingView = new View(this);
            // The chrome client needs both layouts and the web view so it can swap between page
            // content and fullscreen video.
            videoChromeClient = new ActivityArticleWebChromeClient(this, nonVideoLayout, videoLayout, loadingView, webView);

            videoChromeClient.setFullscreenListener(new ActivityArticleFullscreenListener(this));
            webView.setWebChromeClient(videoChromeClient);

            Dialog loadingDialog = LoadingDialogFactory.create(this, "加载中");
            // The web view client owns the loading dialog, and it is attached before loadUrl so it
            // receives the first page's events.
            webView.setWebViewClient(new ActivityArticleWebViewClient(this, loadingDialog));
            // For example, share host H and articleId 42 give
            // "H/articles/42.html?source=sportsapp".
            webView.loadUrl(String.format("%s/articles/%d.html?source=sportsapp", ApiRequests.getShareHost(), articleId));

        }
    }

    @Override
    public void onClick(View v) {
        // Every view id falls through to default, so clicks have no effect.
        switch (v.getId()) {
            default:
                break;
        }
    }
}
