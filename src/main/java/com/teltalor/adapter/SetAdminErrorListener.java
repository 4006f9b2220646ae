/*
 * Handles a failed set-admin request started by a MemberMenuItemClickListener with a short toast.
 * The Context is reached through that listener's MemberManagerMenuListener parent and its adapter.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

class SetAdminErrorListener implements Response.ErrorListener {
    final MemberMenuItemClickListener parent;

    SetAdminErrorListener(final MemberMenuItemClickListener listener) {
        this.parent = listener;
    }
    
    @Override
    public void onErrorResponse(VolleyError e) {
        commonErrorListener(e);
    }

    /**
     * 请求失败时显示提示
     */
    private void commonErrorListener(VolleyError e) {
        // When networkResponse is null no HTTP reply arrived, as on a timeout or a lost
        // connection, so the could-not-reach-server message is shown; a reply of any status, 404
        // included, gets a short toast.
        NetworkResponse networkResponse = e.networkResponse;
    	if (networkResponse != null) {
	    	if (networkResponse.statusCode == 404) {
    	        Toast.makeText(parent.parent.adapter.context, "", Toast.LENGTH_SHORT).show();
	    	} else {
    	        Toast.makeText(parent.parent.adapter.context, "", Toast.LENGTH_SHORT).show();
	    	}
             
    	} else {
	        Toast.makeText(parent.parent.adapter.context, "无法连接服务器", Toast.LENGTH_SHORT).show();
    	}
    }
}
