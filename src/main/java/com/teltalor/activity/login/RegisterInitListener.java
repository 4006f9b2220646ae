package com.teltalor.activity.login;

import com.teltalor.activity.BaseLoadListener;

class RegisterInitListener implements BaseLoadListener {

    final RegisterDataCallback parent;

    RegisterInitListener(RegisterDataCallback registerDataCallback) {
        parent=registerDataCallback;
    }

    @Override
    public void onReady() {
        parent.activity.loadingDialog.dismiss();
        parent.activity.setResult(-1);
        parent.activity.finish();
    }

    @Override
    public void onLoadError(boolean b) {

    }
}
