package com.teltalor.activity.stadium;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;

import java.util.Date;

class PublishResponseRefreshErrorCallback implements w {
	final PublishResponseActivity activity;

	PublishResponseRefreshErrorCallback(PublishResponseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(ac error) {
		activity.loadingDialog.dismiss();
		activity.inquiryList.stopLoading();
		activity.inquiryList.setRefreshTime(new Date());

		m response = error.a;

		// Any response is reported as no inquiries, and only 404 also stops further paging. No
		// response means no connection.
		if (response != null) {
			activity.showToast("当前没有询场信息");
			if (response.a == 404) {
				activity.inquiryList.setNoMore();
			}
		} else {
			activity.showToast("无法连接至服务器");
		}
	}
}
