/*
 * Button callbacks for the report ShareDialog. The share buttons share the bound item to WeChat
 * moments or Sina, passing false.
 */
package com.teltalor.adapter;

import com.umeng.socialize.bean.SHARE_MEDIA;

import com.teltalor.view.dialog.NoticeDialog;
import com.teltalor.view.dialog.ShareCallback;

class ReportShowDialogCallback implements ShareCallback {
	final ReportShowClickListener listener;

	ReportShowDialogCallback(ReportShowClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onWeixinShare() {
		this.listener.adapter.shareManager.shareShow(this.listener.show, SHARE_MEDIA.WEIXIN_CIRCLE, false);
	}

	@Override
	public void onSinaShare() {
		this.listener.adapter.shareManager.shareShow(this.listener.show, SHARE_MEDIA.SINA, false);
	}

	/**
	 * The custom button only shows a notice dialog with a success title and a "we will handle your
	 * report soon" message; ReportSuccessCallback2 handles its confirm.
	 */
	@Override
	public void onMyButtonClick() {
		new NoticeDialog(this.listener.adapter.context, "举报成功", "我们会尽快处理你的举报！", new ReportSuccessCallback2(this)).show();
	}
}
