/*
 * Share listener for AddFriendFragment. Neither callback has a body, so the start of a share and
 * its completion code are not acted on.
 */
package com.teltalor.fragment;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class SharePostListener implements SnsPostListener {
    final AddFriendFragment owner;

    SharePostListener(AddFriendFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
    }
}
