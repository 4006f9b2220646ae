package com.teltalor.activity.stadium;

import com.teltalor.model.Stadium;

class StadiumEditLoadCallback implements com.a.a.x<Object> {
    final StadiumDetailsEditActivity activity;

    StadiumEditLoadCallback(StadiumDetailsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        // Only stores the loaded stadium; no form fields are filled from it here.
        activity.stadium = (Stadium) response;
        activity.loadingDialog.dismiss();
    }
}
