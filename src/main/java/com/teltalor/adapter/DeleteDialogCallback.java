/*
 * Routes ShareDialog buttons back to the DeleteClickListener that opened the dialog. The custom
 * button asks the adapter for a removal dialog keyed by the item id. The share buttons pass the
 * item to the adapter's session with SINA or WEIXIN_CIRCLE.
 */
package com.teltalor.adapter;

import com.teltalor.view.dialog.ShareCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

final class DeleteDialogCallback implements ShareCallback {
    final DeleteClickListener owner;

    DeleteDialogCallback(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onMyButtonClick() {
        owner.adapter.showRemoveDialog(owner.item.getId());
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
