package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

class AddFriendFromMobileConnectErrorCallback implements w {

    final AddFriendFromMobileActivity activity;

    AddFriendFromMobileConnectErrorCallback(AddFriendFromMobileActivity activity) {

        this.activity = activity;

    }

    /**
     * Only a null error.a shows a message; other errors stay silent.
     */
    @Override
    public void a(ac error) {

        if (error.a == null) {

            activity.showToast("无法连接至服务器");

        }

    }
}
