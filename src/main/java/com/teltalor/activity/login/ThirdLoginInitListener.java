package com.teltalor.activity.login;

import com.teltalor.activity.BaseLoadListener;

/**
 * When the load that ThirdLoginDataCallback started is ready, calls activity.fetchUserInfo; a load
 * error does nothing, so that call is skipped.
 */
class ThirdLoginInitListener implements BaseLoadListener{

    final ThirdLoginDataCallback parent;

    ThirdLoginInitListener(ThirdLoginDataCallback thirdLoginDataCallback) {
        parent = thirdLoginDataCallback;
    }

    @Override
    public void onReady() {
        parent.activity.fetchUserInfo();
    }

    @Override
    public void onLoadError(boolean b) {
    }
}
