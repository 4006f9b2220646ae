package com.teltalor.adapter;

import android.widget.Toast;

/**
 * Error callback for the group invite request. It shows a network failure toast.
 */
class InviteErrorListener implements com.a.a.w {
    final ContactAdapter adapter;

    InviteErrorListener(ContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(com.a.a.ac error) {
        Toast.makeText(this.adapter.context, "添加失败，请检查网络！", Toast.LENGTH_LONG).show();
    }
}
