/*
 * Handles the result of a third-party authorization for MinePersonalInfoMyAccountActivity. Only
 * onComplete acts, by asking the activity to fetch the platform's user info. Start, error and
 * cancel do nothing, so a failed or cancelled authorization shows no message.
 */
package com.teltalor.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class ThirdPartyAuthListener implements UMAuthListener {
	final MinePersonalInfoMyAccountActivity activity;
	
	ThirdPartyAuthListener(MinePersonalInfoMyAccountActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onStart(SHARE_MEDIA platform) {
		
	}
	
	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		
	}
	
	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		// Moves on to fetchPlatformInfo only when the bundle is non-null and carries a non-empty uid.
		if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
			activity.fetchPlatformInfo(platform);
		}
	}
	
	@Override
	public void onCancel(SHARE_MEDIA platform) {
		
	}
}
