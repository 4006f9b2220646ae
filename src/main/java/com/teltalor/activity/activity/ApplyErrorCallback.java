package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.w;

class ApplyErrorCallback implements w {

    final ApplyConfirmListener owner;

    ApplyErrorCallback(ApplyConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(ac error) {
        // Every failure gets the same toast, and the screen stays open.
        owner.activity.showToast("报名失败");
    }
}
