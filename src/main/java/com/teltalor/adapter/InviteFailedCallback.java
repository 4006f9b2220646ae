package com.teltalor.adapter;

import android.widget.Toast;

class InviteFailedCallback implements com.a.a.w {

    final InviteClickListener2 owner;

    InviteFailedCallback(InviteClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.a.a.ac error) {
        // Errors only show a toast. Nothing is saved and the row stays pending.
        Toast.makeText(owner.owner.context, "操作失败", Toast.LENGTH_SHORT).show();
    }
}
