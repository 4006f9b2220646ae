/*
 * Settings hub screen. It routes taps to personal info, about, feedback, password change and
 * update checks, and asks for confirmation before clearing the cache or logging out. On create it
 * shows the installed app version and hides the change-password entry for accounts that have no
 * password-based login. The actual clearing and logout work happens in the listener objects passed
 * to the confirmation dialogs.
 */
package com.teltalor.activity.mine;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.dao.user.NotifySetting;
import com.teltalor.util.UpdateChecker;
import com.teltalor.view.dialog.ConfirmDialog2;

public class MineSettingsActivity extends BaseActivity
		implements View.OnClickListener {

	private NotifySetting settings;

	private ImageView backImage;

	private TextView titleText;

	private TextView changePasswordText;

	private TextView cleanMemoryText;

	private TextView loginOutText;

	private TextView versionText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_settings);

		settings = dao.getNotifySetting();
		findViews();
		bindListeners();
		titleText.setText("设置");
		// A level other than 0 with an empty province field (the field used as the phone number
		// elsewhere) means an account with no phone to reset against, so the password row is
		// hidden.
		if (dao.getUser().getLevel() != 0 && TextUtils.isEmpty(dao.getUser().getProvince())) {
			findViewById(R.id.setting_change_password).setVisibility(View.GONE);
		} else {
			findViewById(R.id.setting_change_password).setVisibility(View.VISIBLE);
		}
		if (dao.getUser().getLevel() != 0 && TextUtils.isEmpty(dao.getUser().getProvince())) {
			findViewById(R.id.setting_change_password).setVisibility(View.GONE);
		} else {
			findViewById(R.id.setting_change_password).setVisibility(View.VISIBLE);
		}
		PackageManager manager = this.getPackageManager();
		PackageInfo info;
		try {
			// Flag 0 requests only basic package info, which is enough for versionName. If the
			// lookup fails, the version text keeps its layout default.
			info = manager.getPackageInfo(this.getPackageName(), 0);
			String version = info.versionName;
	        versionText.setText("动族" + version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        // These rows are looked up directly by id, unlike the fields wired in bindListeners.
        findViewById(R.id.feedback).setOnClickListener(this);
        findViewById(R.id.check_update).setOnClickListener(this);
        findViewById(R.id.personalInfo).setOnClickListener(this);
        findViewById(R.id.about_us).setOnClickListener(this);

	}

	private void findViews() {
		titleText = (TextView) findViewById(R.id.title_text);
		changePasswordText = (TextView) findViewById(R.id.setting_change_password);
		cleanMemoryText = (TextView) findViewById(R.id.setting_cleanMemory);
		loginOutText = (TextView) findViewById(R.id.setting_login_out);
		versionText = (TextView) findViewById(R.id.version);
		backImage = (ImageView) findViewById(R.id.img_back);
		backImage.setVisibility(View.VISIBLE);
	}

	private void bindListeners() {

		changePasswordText.setOnClickListener(this);
		cleanMemoryText.setOnClickListener(this);
		loginOutText.setOnClickListener(this);
		backImage.setOnClickListener(this);
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.personalInfo:

			startActivity(new Intent(this, MinePersonalInfoActivity.class));
			break;
		case R.id.about_us:

			startActivity(new Intent(this, MineSettingsAboutUsActivity.class));
			break;
		case R.id.check_update:
			// The true argument is passed through to the update checker on each manual tap from
			// this row.
			UpdateChecker.checkUpdate(this, true);
			break;
		case R.id.feedback:
			startActivity(new Intent(this, FeedbackActivity.class));
			break;
		case R.id.setting_change_password:
			startActivity(new Intent(this, MineChangePasswordActivity.class));
			break;
		case R.id.setting_cleanMemory:
			confirmClearCache();
			break;
		case R.id.setting_login_out:
			confirmLogout();
			break;
		}
	}

	public void confirmClearCache() {

		// The dialog only asks for confirmation; ClearCacheConfirmListener performs the clearing
		// when the user accepts.
		new ConfirmDialog2(this, "确认清空缓存",
				new ClearCacheConfirmListener(this)).show();
	}

	public void confirmLogout() {

		// Logout likewise runs inside LogoutConfirmListener only after the user confirms.
		new ConfirmDialog2(this, "确认退出当前登录用户吗",
				new LogoutConfirmListener(this)).show();
	}

}
