/*
 * Loads one activity by id and lets the user share it through SocialShareManager to one of four
 * platforms, or close the page. onCreate wires the buttons, shows a loading dialog and requests
 * the detail. Its callbacks are built with this activity. onClick passes the activity field to the
 * share call, and this class never assigns that field itself.
 */
package com.teltalor.activity.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Activity2;
import com.teltalor.manager.SocialShareManager;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ActivityShareActivity extends BaseActivity implements OnClickListener {
	private TextView circleText,closeText,sinaText,wechatText,titleText,tencentText;
	private SocialShareManager shareHelper;
	Dialog loadingDialog;
	Activity2 activity;
	private int activityId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		shareHelper = SocialShareManager.getInstance();
		circleText = (TextView) findViewById(R.id.txt_circle);
		closeText = (TextView) findViewById(R.id.txt_back);
		tencentText = (TextView) findViewById(R.id.txt_tencent);
		titleText = (TextView) findViewById(R.id.title_text);
		sinaText = (TextView) findViewById(R.id.txt_sina);
		wechatText = (TextView) findViewById(R.id.txt_wechat);
		titleText.setText("约人");
		closeText.setText("关闭");
		closeText.setVisibility(View.VISIBLE);
		closeText.setOnClickListener(this);
		sinaText.setOnClickListener(this);
		circleText.setOnClickListener(this);
		wechatText.setOnClickListener(this);
		tencentText.setOnClickListener(this);
		// If the intent carries no "activityId" extra, 0 is used.
		activityId = getIntent().getIntExtra("activityId", 0);
		loadingDialog = LoadingDialogFactory.create(ActivityShareActivity.this, "信息加载中");
		loadingDialog.show();
		// Success and failure go to separate callback objects that hold this activity.
		executeRequest(ApiRequests.getActivityDetail(activityId, new ShareActivityLoadCallback(this),
				new ShareActivityErrorCallback(this)));
	}

	@Override
	public void onClick(View v) {
		// Each platform button starts the share and closes the page right away, without waiting
		// for the share result.
		switch (v.getId()) {
		case R.id.txt_wechat:
			shareHelper.shareActivity(activity, SHARE_MEDIA.WEIXIN, false);
			finish();
			break;
		case R.id.txt_circle:
			shareHelper.shareActivity(activity, SHARE_MEDIA.WEIXIN_CIRCLE, false);
			finish();
			break;
		case R.id.txt_tencent:
			shareHelper.shareActivity(activity, SHARE_MEDIA.TENCENT, false);
			finish();
			break;
		case R.id.txt_sina:
			shareHelper.shareActivity(activity, SHARE_MEDIA.SINA, false);
			finish();
			break;
		case R.id.txt_back:
			finish();
			break;
		}
	}
}
