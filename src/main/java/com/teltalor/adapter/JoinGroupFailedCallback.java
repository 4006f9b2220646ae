package com.teltalor.adapter;

import android.widget.Toast;

class JoinGroupFailedCallback implements com.a.a.w {

    final JoinGroupClickListener owner;

    JoinGroupFailedCallback(JoinGroupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.a.a.ac error) {
        // Errors only show a toast, and the row stays pending.
        Toast.makeText(owner.owner.context, "操作失败", Toast.LENGTH_SHORT).show();
    }
}
