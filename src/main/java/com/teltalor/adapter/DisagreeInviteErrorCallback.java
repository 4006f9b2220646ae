package com.teltalor.adapter;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.w;

/**
 * Failure only shows a toast; the row and stored notice stay unchanged.
 */
class DisagreeInviteErrorCallback implements w {
    final DisagreeInviteListener parent;

    DisagreeInviteErrorCallback(DisagreeInviteListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(ac error) {
        Toast.makeText(parent.adapter.context, "操作失败", Toast.LENGTH_SHORT).show();
    }
}
