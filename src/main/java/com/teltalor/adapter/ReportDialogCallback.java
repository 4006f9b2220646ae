/*
 * Handles the report dialog's buttons. The custom button only shows a NoticeDialog with a
 * confirmation message, and no request is made here. The share buttons hand the item to the
 * adapter's session, as DeleteDialogCallback does.
 */
package com.teltalor.adapter;

import com.teltalor.view.dialog.NoticeDialog;
import com.teltalor.view.dialog.ShareCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

final class ReportDialogCallback implements ShareCallback {
    final ReportClickListener owner;

    ReportDialogCallback(ReportClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onMyButtonClick() {
        // The notice dialog's confirm goes to ReportSuccessCallback, whose handler is empty.
        new NoticeDialog(owner.adapter.activity, "举报成功", "我们会尽快处理你的举报！", new ReportSuccessCallback(this)).show();
    }

    @Override
    public void onSinaShare() {
        owner.adapter.session.share(owner.item, SHARE_MEDIA.SINA, false);
    }

    @Override
    public void onWeixinShare() {
        owner.adapter.session.share(owner.item, SHARE_MEDIA.WEIXIN_CIRCLE, false);
    }
}
