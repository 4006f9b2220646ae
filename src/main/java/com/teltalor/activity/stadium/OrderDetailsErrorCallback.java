package com.teltalor.activity.stadium;

import com.a.a.ac;
import com.a.a.w;

class OrderDetailsErrorCallback implements w {
	final OrderDetailsActivity activity;

	OrderDetailsErrorCallback(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(ac error) {
		if (error.a == null) {
			activity.showToast("无法连接至服务器");
		} else if (error.a.a == 502) {
			activity.showToast("服务器错误");
		} else {
			activity.showToast("订单获取失败");
		}
		// Any failure dismisses the loading dialog and closes the screen. 502 and a missing
		// response get their own messages.
		activity.loadingDialog.dismiss();
		activity.finish();
	}
}
