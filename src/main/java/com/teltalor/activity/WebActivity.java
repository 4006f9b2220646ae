/*
 * Takes all its input from the launching intent: the title and URL at creation, the share flag
 * when deciding whether the action view appears, and eTitle only when a share target is picked.
 * Back and action clicks arrive in onClick. The action opens a two-item picker whose choice comes
 * back to onItemClick, which builds a bare Activity2 and hands it to SocialShareManager.
 */
package com.teltalor.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.manager.SocialShareManager;
import com.teltalor.model.Activity2;
import com.teltalor.view.dialog.ListPickerDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * A web page inside the app, such as the detail page of an event that a show links to. The
 * "title" and "url" extras give the title bar and the page. With "share" set, the title bar's
 * action shares the page's activity, named by "eTitle", to WeChat Moments or Sina Weibo.
 */
public class WebActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(this);
        // Without the share extra the action view keeps its layout visibility and gets no
        // listener, so the picker cannot be opened.
        if (getIntent().getBooleanExtra("share", false)) {
            TextView action = (TextView) findViewById(R.id.action);
            action.setText("分享");
            action.setVisibility(View.VISIBLE);
            action.setOnClickListener(this);
        }
        WebView webView = (WebView) findViewById(R.id.webView);
        // JavaScript is off by default in a WebView, so scripted pages need this setting.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.action:
                new ListPickerDialog(this, new String[]{"分享到朋友圈", "分享到新浪微博"}, this).show();
                break;
        }
    }

    /**
     * Position 0 shares to WeChat Moments, 1 to Sina Weibo.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Activity2 activity = new Activity2();
        activity.setName(getIntent().getStringExtra("eTitle"));
        // Only the name is set on the Activity2, so the share carries no other field of it. Any
        // position other than 0 goes to the SINA target.
        SocialShareManager.getInstance().shareActivity(activity,
                position == 0 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.SINA, false);
    }
}
