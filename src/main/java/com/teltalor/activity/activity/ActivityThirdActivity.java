/*
 * Shows an external web page whose address and title come from the intent extras "url" and
 * "title". A notice names that title, and tapping it hides the notice. The title bar offers back
 * and a reload of the current page.
 */
package com.teltalor.activity.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.view.dialog.LoadingDialogFactory;

public class ActivityThirdActivity extends BaseActivity implements OnClickListener {
	private WebView webView;
	private TextView titleText,tipsText;
	private ImageView actionImage;
	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_third);
		loadingDialog = LoadingDialogFactory.create(ActivityThirdActivity.this, "");
		webView = (WebView) findViewById(R.id.webView);
		tipsText = (TextView) findViewById(R.id.txt_tips);
		tipsText.setOnClickListener(this);
		findViewById(R.id.img_back).setVisibility(View.VISIBLE);
		findViewById(R.id.img_back).setOnClickListener(this);
		actionImage = (ImageView) findViewById(R.id.image_action);
		actionImage.setVisibility(View.VISIBLE);
		actionImage.setImageResource(R.drawable.third_fresh);
		actionImage.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_text);
		// The title extra is read three times; if it is absent, string concatenation puts the text
		// "null" into the notice.
		titleText.setText(getIntent().getStringExtra("title"));
		tipsText.setText("你已经跳转到" + getIntent().getStringExtra("title")
				+ "，使用中遇到问题，请联系" + getIntent().getStringExtra("title") + "客服解决。");
		// 启用JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		// 加载需要显示的网页
		webView.loadUrl(getIntent().getStringExtra("url"));
		// 设置Web视图
		webView.setWebViewClient(new ThirdPartyWebViewClient(this));
	}

	@Override
	public void onClick(View v) {
		// Reload fetches whatever page the WebView currently shows, which may not be the starting
		// URL. Hiding the notice lasts only until this screen is created again.
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.image_action:
			webView.reload();
			break;
		case R.id.txt_tips:
			tipsText.setVisibility(View.GONE);
			break;
		}
	}
}
