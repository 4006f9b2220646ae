/*
 * After a successful bind, shows a success toast and dismisses the activity's loadingDialog
 * through dismissLoader. The response object is not read.
 */
package com.teltalor.activity.mine;

import com.android.volley.Response;

class ThirdPartyBindSuccessCallback implements Response.Listener<Object> {
	final ThirdPartyBindDataListener dataListener;
	
	ThirdPartyBindSuccessCallback(ThirdPartyBindDataListener dataListener) {
		this.dataListener = dataListener;
	}
	
	@Override
	public void onResponse(Object response) {
		dataListener.activity.showToast("绑定成功！");
		dataListener.activity.dismissLoader(dataListener.activity.loadingDialog);
	}
}
