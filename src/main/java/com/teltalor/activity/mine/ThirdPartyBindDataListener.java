/*
 * Turns the platform user data returned after authorization into a bind request. On status 200
 * with a map, it collects the token, account id, type and alias, then sends
 * ApiRequests.bindAccounts for the current user with callbacks that reach back through this
 * listener. Any other status, or a null map, removes the stored authorization for media and asks
 * the user to authorize again.
 */
package com.teltalor.activity.mine;

import android.widget.Toast;

import com.android.volley.Request;
import com.teltalor.api.ApiRequests;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.utils.OauthHelper;

import java.util.HashMap;
import java.util.Map;

class ThirdPartyBindDataListener implements UMDataListener {
	final MinePersonalInfoMyAccountActivity activity;
	final SHARE_MEDIA media;
	
	ThirdPartyBindDataListener(MinePersonalInfoMyAccountActivity activity, SHARE_MEDIA media) {
		this.activity = activity;
		this.media = media;
	}
	
	@Override
	public void onStart() {
	}
	
	@Override
	public void onComplete(int status, Map<String, Object> response) {
		if (status == 200 && response != null) {
			Map<String, Object> params = new HashMap<>();
			params.put("account_token", response.get("access_token").toString());
			// openid is preferred as account_id; uid is used only when openid is absent.
			if(response.get("openid")!=null){
				params.put("account_id", response.get("openid").toString());
			}else{
				params.put("account_id", response.get("uid").toString());
			}

			// Only shareType 0 sets account_type, to 1. Any other value sends no account_type.
			switch (activity.shareType) {
			case 0: // Sina Weibo
				params.put("account_type", 1);
				break;
			}
			
			params.put("account_alias", response.get("screen_name").toString());
			Request request = ApiRequests.bindAccounts(activity.dao.getUserId(), params
			,new ThirdPartyBindSuccessCallback(this)
			,new ThirdPartyBindErrorCallback(this));
			activity.executeRequest(request);
		}else{
			OauthHelper.remove(activity,media);
			Toast.makeText(activity, "授权过期，请重新授权", Toast.LENGTH_SHORT).show();
		}
	}
}
