/*
 * Callbacks for the ShareDialog opened with the report option. WEIXIN_CIRCLE and SINA share the
 * show through the activity's manager with false, and the extra button shows a NoticeDialog with a
 * title, a message and a ReportNoticeCallback.
 */
package com.teltalor.activity.square;

import com.teltalor.view.dialog.NoticeDialog;
import com.teltalor.view.dialog.ShareCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ReportMenuCallback implements ShareCallback {

    final ReportMenuClickListener menu;

    ReportMenuCallback(ReportMenuClickListener menu) {
        this.menu = menu;
    }

    @Override
    public void onWeixinShare() {
        menu.activity.manager.share(menu.activity.show, SHARE_MEDIA.WEIXIN_CIRCLE, false);
    }

    @Override
    public void onSinaShare() {
        menu.activity.manager.share(menu.activity.show, SHARE_MEDIA.SINA, false);
    }

    @Override
    public void onMyButtonClick() {
        NoticeDialog dialog = new NoticeDialog(menu.activity, "举报成功", "我们会尽快处理你的举报！",
                new ReportNoticeCallback(this));
        dialog.show();
    }
}
