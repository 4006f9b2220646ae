/*
 * Turns a failed stadium-list request from AlreadyOrderFragment into one of three toasts, chosen
 * by whether a response came and its status.
 */
package com.teltalor.fragment2;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class AlreadyOrderInitError implements Response.ErrorListener {
    final AlreadyOrderFragment owner;

    AlreadyOrderInitError(AlreadyOrderFragment alreadyorderfragment) {
        owner = alreadyorderfragment;
    }

    @Override
    public void onErrorResponse(VolleyError networkerror) {
        // networkerror.networkResponse is tested for null first because the 502 check reads networkerror.networkResponse.statusCode.
        if (networkerror.networkResponse == null) {
            owner.showToast("\u65E0\u6CD5\u8FDE\u63A5\u81F3\u670D\u52A1\u5668");
            return;
        }
        // Only 502 has its own message; any other status, e.g. 404 or 500, gets the third one.
        if (networkerror.networkResponse.statusCode == 502) {
            owner.showToast("\u670D\u52A1\u5668\u9519\u8BEF");
            return;
        } else {
            owner.showToast("\u8BA2\u5355\u83B7\u53D6\u5931\u8D25");
            return;
        }
    }
}
