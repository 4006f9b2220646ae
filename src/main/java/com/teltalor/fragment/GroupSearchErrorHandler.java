package com.teltalor.fragment;

class GroupSearchErrorHandler implements com.android.volley.Response.ErrorListener {
    final GroupSearchFragment owner;

    GroupSearchErrorHandler(GroupSearchFragment owner) {
        this.owner = owner;
    }

    /**
     * When error.networkResponse is set, 500 in its a field gets one toast and any other value a generic failure
     * toast. When error.networkResponse is null, a connection toast is shown.
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse response;
        if ( (response = error.networkResponse) != null ) {
            switch (response.statusCode) {
                case 500:
                    owner.showToast("服务器错误");
                    break;
                default:
                    owner.showToast("搜索失败");
                    break;
            }
        } else {
            owner.showToast("无法连接服务器");
        }
    }
}
