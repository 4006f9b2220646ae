package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.w;

class PicsLoadErrorCallback implements w {

    final ChoosePicActivity activity;

    PicsLoadErrorCallback(ChoosePicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
    }
}
