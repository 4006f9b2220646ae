package com.teltalor.adapter;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.w;

/**
 * Failure shows a toast only; the accept and decline buttons stay in place.
 */
class AcceptInviteErrorCallback implements w {
    final AcceptInviteListener parent;

    AcceptInviteErrorCallback(AcceptInviteListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(ac error) {
        Toast.makeText(parent.adapter.context, "操作失败", Toast.LENGTH_SHORT).show();
    }
}
