/*
 * Error handler shared by every list request of ActivityListFragment. On each failure it calls
 * listView.d() and listView.a() with the current time, then treats a 404 as an empty result and
 * reports any other failure in a toast.
 */
package com.teltalor.handler.activitylist;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.Date;

class ActivityListErrorListener implements Response.ErrorListener {
	
	final ActivityListFragment owner;
	
	ActivityListErrorListener(ActivityListFragment owner){
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

        owner.listView.d();
        owner.listView.a(new Date());

        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null){
            // A 404 clears items and notifies adapter, leaving an empty list.
            if(networkResponse.statusCode == 404){
                owner.listView.c();

                owner.items.clear();
                owner.adapter.notifyDataSetChanged();
            }else{

                owner.showToast("服务器错误");
            }
        }else{
            // A null network response means no HTTP reply was received at all.
            owner.showToast("无法连接到服务器");
        }
	}
}
