/*
 * Share listener for AddFriendFragment. Its start and completion methods both have empty bodies,
 * so the platform and status code are not acted on.
 */
package com.teltalor.fragment;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class SharePostCallback implements SnsPostListener {
    final AddFriendFragment owner;

    SharePostCallback(AddFriendFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
    }
}
