package com.teltalor.activity.sport;

import com.a.a.ac;
import com.a.a.w;

class SportUpdateErrorListener implements w {

    final MineSportActivity activity;

    SportUpdateErrorListener(MineSportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        activity.showToast("修改失败");
        activity.finish();
    }

}
