/*
 * Logs the user out after the confirm dialog. It first stores a last-city value through dao, then
 * removes the QQ and Sina authorizations, logs out through dao, closes MainActivity and finishes
 * the settings screen.
 */
package com.teltalor.activity.mine;

import android.text.TextUtils;

import com.teltalor.activity.MainActivity;
import com.teltalor.view.dialog.ConfirmCallback2;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.OauthHelper;

class LogoutConfirmListener implements ConfirmCallback2 {
	final MineSettingsActivity activity;

	LogoutConfirmListener(MineSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		// 存储最后城市
		String fullname = activity.dao.getUser().getProvince();
		// Province is preferred. The city value is stored only when province is null or empty.
		if (TextUtils.isEmpty(fullname))
			activity.dao.setAccount(activity.dao.getUser().getCity());
		else
			activity.dao.setAccount(activity.dao.getUser().getProvince());

		OauthHelper.remove(activity, SHARE_MEDIA.QQ);// 腾讯取消授权接口
		OauthHelper.remove(activity, SHARE_MEDIA.SINA); // 新浪取消授权接口

		activity.dao.logout();

		MainActivity.finishInstance();

		activity.finish();
	}
}
