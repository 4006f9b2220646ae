/*
 * Handles a failed reset-mail request for the find-password screen, reached through
 * FindPasswordSuccessCallback2's activity field, and shows the same failure toast whatever the
 * error was.
 */
package com.teltalor.activity.login;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DismissErrorListener implements Response.ErrorListener {

    final FindPasswordSuccessCallback2 parent;

    DismissErrorListener(FindPasswordSuccessCallback2 parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        // The loading dialog is closed so that the user can try again.
        parent.activity.loadingDialog.dismiss();
        parent.activity.showToast("重置邮件发送失败");
    }
}
