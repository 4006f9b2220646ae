/*
 * Callbacks for the report dialog. The two share buttons hand the topic to the adapter's data
 * manager for WeChat circle or Sina, and the third button shows a notice saying the report
 * succeeded.
 */
package com.teltalor.adapter;

import com.teltalor.view.dialog.NoticeDialog;
import com.teltalor.view.dialog.ShareCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ReportTopicMenuListener implements ShareCallback {
    private final ReportTopicClickListener parent;

    ReportTopicMenuListener(ReportTopicClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onWeixinShare() {
        parent.owner.dataManager.share(parent.topic, SHARE_MEDIA.WEIXIN_CIRCLE, false);
    }

    @Override
    public void onSinaShare() {
        parent.owner.dataManager.share(parent.topic, SHARE_MEDIA.SINA, false);
    }

    @Override
    public void onMyButtonClick() {
        // This button only opens the notice, whose confirm goes to ReportSuccessDialogListener.
        new NoticeDialog(parent.owner.activity,
                "举报成功",
                "我们会尽快处理你的举报！",
                new ReportSuccessDialogListener(this)).show();
    }
}
