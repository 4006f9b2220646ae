package com.teltalor.activity.square;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;

class ClapErrorListener implements w {

    final ShowCommentActivity activity;

    ClapErrorListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        m response = error.a;
        // A 410 on clapping switches to unclapping. All other errors are silent.
        if (response != null && response.a == 410) {
            activity.unclapShow();
        }
    }
}
