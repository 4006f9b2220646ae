/*
 * GuideCallback for the group selection screen. Its onKnow does nothing, so acknowledging the
 * guide triggers no action.
 */
package com.teltalor.activity.ground;

import com.teltalor.view.dialog.GuideCallback;

class SelectGroupCallback implements GuideCallback {

    final SelectGroupActivity activity;

    SelectGroupCallback(SelectGroupActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onKnow() {}
}
