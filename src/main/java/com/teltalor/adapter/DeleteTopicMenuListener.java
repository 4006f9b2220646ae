/*
 * Callbacks for the delete dialog opened by DeleteTopicClickListener. The two share buttons pass
 * the topic to the adapter's data manager with WeChat circle or Sina, and the third button asks
 * the adapter to show the delete confirmation for the topic's id.
 */
package com.teltalor.adapter;

import com.teltalor.view.dialog.ShareCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

class DeleteTopicMenuListener implements ShareCallback {
    private final DeleteTopicClickListener parent;

    DeleteTopicMenuListener(DeleteTopicClickListener parent) {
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
        parent.owner.showDeleteDialog(parent.topic.getId());
    }
}
