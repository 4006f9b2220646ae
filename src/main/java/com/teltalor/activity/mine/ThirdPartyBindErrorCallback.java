package com.teltalor.activity.mine;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.OauthHelper;

class ThirdPartyBindErrorCallback implements Response.ErrorListener {
	final ThirdPartyBindDataListener dataListener;
	
	ThirdPartyBindErrorCallback(ThirdPartyBindDataListener dataListener) {
		this.dataListener = dataListener;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		
		dataListener.activity.dismissLoader(dataListener.activity.loadingDialog);
		NetworkResponse errorResponse = error.networkResponse;
		// A 409 with shareType 0 also clears the Sina authorization, so the next attempt starts
		// with a fresh authorization.
		if(errorResponse!=null){
			// 409: the account is already registered
			if (errorResponse.statusCode==409) {
				switch (dataListener.activity.shareType) {
				case 0: // Sina Weibo
					OauthHelper.remove(dataListener.activity, SHARE_MEDIA.SINA);
					break;
				}
				dataListener.activity.showToast("绑定失败,该账号已经注册过。");
			}else{
				dataListener.activity.showToast("绑定失败。");
			}
		}else{
			dataListener.activity.showToast("无法连接到服务器");
		}
	}
}
