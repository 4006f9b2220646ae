/*
 * Closes ThirdRegisterInfoActivity with RESULT_OK once the data load started by
 * RegisterDataCallback is ready.
 */
package com.teltalor.activity.login;

import android.app.Activity;
import com.teltalor.activity.BaseLoadListener;

class RegisterInitListener implements BaseLoadListener {

    final RegisterDataCallback parent;

    RegisterInitListener(RegisterDataCallback registerDataCallback) {
        parent=registerDataCallback;
    }

    @Override
    public void onReady() {
        parent.activity.loadingDialog.dismiss();
        parent.activity.setResult(Activity.RESULT_OK);
        parent.activity.finish();
    }

    /**
     * On a load error nothing runs: the loading dialog is not dismissed and the activity stays
     * open.
     */
    @Override
    public void onLoadError(boolean b) {

    }
}
