/*
 * Button callbacks for the delete ShareDialog. Both share buttons share the bound feed item, to
 * WeChat moments or Sina, passing false.
 */
package com.teltalor.adapter;

import com.umeng.socialize.bean.SHARE_MEDIA;

import com.teltalor.view.dialog.ShareCallback;

class DeleteShowDialogCallback implements ShareCallback {
	final DeleteShowClickListener listener;

	DeleteShowDialogCallback(DeleteShowClickListener listener) {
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
	 * The custom button passes the id and the item itself to confirmRemoveShow, which decides
	 * whether and how removal happens.
	 */
	@Override
	public void onMyButtonClick() {
		this.listener.adapter.confirmRemoveShow(this.listener.show.getId(), this.listener.show);
	}
}
