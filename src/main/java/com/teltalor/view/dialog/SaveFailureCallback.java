package com.teltalor.view.dialog;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.w;

/**
 * On failure only a toast is shown; the form stays open with its input intact.
 */
class SaveFailureCallback implements w {
    final SaveConfirmCallback owner;

    SaveFailureCallback(SaveConfirmCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(ac volleyError) {
        Toast.makeText(owner.dialog.context, "报名信息修改失败", Toast.LENGTH_SHORT).show();
    }
}
