/*
 * Appends the next page of a non-event list to items, calls listView.d() and notifies adapter.
 */
package com.teltalor.handler.activitylist;

import com.android.volley.Response;
import com.teltalor.model.Activity2;

import java.util.List;

class LoadMoreListSuccessCallback implements Response.Listener<Object>{
	
	final ActivityListFragment owner;
	
	LoadMoreListSuccessCallback(ActivityListFragment owner){
		this.owner = owner;
	}

	@Override
	public void onResponse(Object tmpList) {
        // Raised before the response is inspected, so even an empty page advances it.
        owner.pageIndex++;
        List<Activity2> response = (List<Activity2>)tmpList;
        // Any size other than pageSize, such as 5 of 20, calls listView.c().
        if (response.size() < owner.pageSize || response.size() > owner.pageSize){
            owner.listView.c();
        }
        owner.items.addAll(response);
        owner.listView.d();
        owner.adapter.notifyDataSetChanged();		
	}
}
