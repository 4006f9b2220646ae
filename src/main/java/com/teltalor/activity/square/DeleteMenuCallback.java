/*
 * Callbacks for the ShareDialog opened with the delete option. WEIXIN_CIRCLE and SINA share the
 * current show through the activity's manager with false, and the extra button opens the delete
 * confirmation.
 */
package com.teltalor.activity.square;

import com.teltalor.view.dialog.ShareCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

class DeleteMenuCallback implements ShareCallback {

    final DeleteMenuClickListener menu;

    DeleteMenuCallback(DeleteMenuClickListener menu) {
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
        menu.activity.showDeleteDialog();
    }
}
